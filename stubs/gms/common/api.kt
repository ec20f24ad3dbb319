/*
 * Stand-in for Play services common API types (com.google.android.gms.common.api; not served here):
 * ApiException with its status, and Api with its ClientKey and ApiOptions, which the auth API
 * declarations build. Plain: they hold what they are given.
 */
package com.google.android.gms.common.api

class ApiException(val statusCode: Int, val statusMessage: String?) : Exception("$statusCode: ${statusMessage ?: ""}")

/** A named API with its client builder and client key. */
class Api(val name: String, val clientBuilder: clients.ClientBuilder, val clientKey: ClientKey) {
    /** Identity only. */
    class ClientKey

    /** Marker for an API's options. */
    interface ApiOptions
}
