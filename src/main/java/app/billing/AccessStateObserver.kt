/*
 * Reports press state to a PressListener. For every event read in the initial pass, it passes true
 * unless Converters.isReleased reports that event as released.
 */
package app.billing

import pointer.EventPass
import pointer.InputScope
import support.Converters
import ui.PressListener

class AccessStateObserver(
    private val observer: PressListener
) {
    suspend fun observe(scope: InputScope) {
        scope.readEvents { eventScope ->
            var current = eventScope.nextEvent(EventPass.Initial)
            while (true) {
                observer.invoke(!Converters.isReleased(current))
                current = eventScope.nextEvent(EventPass.Initial)
            }
        }
    }
}
