/*
 * Stand-in for a Play services auth internal (com.google.android.gms.internal.auth_api.zbl) that the
 * auth API declarations create. Plain: no state.
 */
package com.google.android.gms.internal.auth_api

class zbl
