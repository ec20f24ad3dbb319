/*
 * Stand-in for Play services common internals (com.google.android.gms.common.internal; not served
 * here): Objects.equal.
 */
package com.google.android.gms.common.internal

object Objects {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b
}
