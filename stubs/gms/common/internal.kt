/*
 * Stand-in for Play services common internals as the scrambled files name them
 * (com.google.android.gms.common.internal.G_2: Objects.equal as l).
 */
package com.google.android.gms.common.internal

object G_2 {
    @JvmStatic
    fun l(a: Any?, b: Any?): Boolean = a == b
}
