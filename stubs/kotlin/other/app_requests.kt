/* Stand-in for a Jetpack Compose internal request type (SwitchLambda kind 20) under the scrambled name app.requests.Request (cast only). */
package app.requests

interface Request
