/* Stand-in for a toolkit consumer of requests under the scrambled name app.sinks.Sink. */
package app.sinks

import app.requests.Request

fun interface Sink {
    fun accept(request: Request)
}
