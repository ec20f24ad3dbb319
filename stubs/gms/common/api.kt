/*
 * Stand-in for Play services common API types (com.google.android.gms.common.api; not served here):
 * ApiException with its status, and the scrambled Api (i), Api.ClientKey (h_2) and Api.ApiOptions
 * (e_2) that the auth API declarations build. Plain: they hold what they are given.
 */
package com.google.android.gms.common.api

class ApiException(val statusCode: Int, val statusMessage: String?) : Exception("$statusCode: ${statusMessage ?: ""}")

/** Api: a named API with its client builder and client key. */
class i(val name: String, val clientBuilder: clients.ClientBuilder, val clientKey: h_2)

/** Api.ClientKey: identity only. */
class h_2

/** Api.ApiOptions: marker for an API's options. */
interface e_2
