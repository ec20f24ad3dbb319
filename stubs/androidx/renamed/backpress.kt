/*
 * Stand-in for androidx.activity.OnBackPressedCallback under the scrambled name backpress.BackCallback
 * (the Java files read its cancellables). remove() cancels each registration, which takes the callback out
 * of its dispatcher.
 */
package backpress

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackCallback(enabled: Boolean) {
    @JvmField val cancellables = CopyOnWriteArrayList<cancellation.Cancellable>()
    internal var enabledChanged: (() -> Unit)? = null

    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChanged?.invoke()
        }

    abstract fun handleOnBackPressed()

    fun remove() {
        for (cancellable in cancellables) cancellable.cancel()
    }
}

