/*
 * Stand-in for Play services' Api.AbstractClientBuilder under the scrambled name
 * clients.ClientBuilder: a merged builder class whose kind (1 credentials, 2 Google sign-in, 3 proxy)
 * says which API client it builds. Plain: it holds the kind.
 */
package clients

class ClientBuilder(val kind: Int)
