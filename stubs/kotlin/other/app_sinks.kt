/* Stand-in for a Jetpack Compose internal consumer of requests (SwitchLambda kind 20) under the scrambled name app.sinks.Sink. */
package app.sinks

import app.requests.Request

fun interface Sink {
    fun accept(request: Request)
}
