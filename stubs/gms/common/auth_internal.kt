/*
 * Stand-in for a Play services auth internal (com.google.android.gms.internal.auth.zzbt) that the
 * proxy API declaration creates. Plain: no state.
 */
package com.google.android.gms.internal.auth

class zzbt
