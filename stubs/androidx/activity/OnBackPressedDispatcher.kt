/*
 * Stand-in for androidx.activity's OnBackPressedDispatcher, OnBackPressedCallback,
 * OnBackPressedDispatcherOwner and Cancellable (AndroidX, not served here), with the scrambled names
 * the files use for them: backpress.BackCallback, OnBackPressedDispatcherOwner,
 * cancellation.Cancellable, OnBackPressedDispatcher (invoker, updateRegistration, hasCallbacks),
 * app.back.BackInvokerApi and Activity. A back press goes to the last added enabled
 * callback, else to the fallback. Once an OnBackInvokedDispatcher (API 33+) is given, the dispatcher
 * registers with it while enabled callbacks exist, so system back reaches it too.
 */
package androidx.activity

import android.app.Activity
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

typealias OnBackPressedCallback = backpress.BackCallback

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()
    private var invokedCallback: OnBackInvokedCallback? = null
    private var registered = false

    /** The system back dispatcher of the window, set when the activity is created. */
    var invoker: OnBackInvokedDispatcher? = null

    /** Whether an enabled callback is waiting for back presses. */
    val hasCallbacks: Boolean
        get() = callbacks.any { it.isEnabled }

    /** Registers with the system back dispatcher, or leaves it, to match shouldRegister. */
    fun updateRegistration(shouldRegister: Boolean) {
        val dispatcher = invoker ?: return
        val callback = invokedCallback ?: OnBackInvokedCallback { onBackPressed() }.also { invokedCallback = it }
        if (shouldRegister && !registered) {
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback)
            registered = true
        } else if (!shouldRegister && registered) {
            dispatcher.unregisterOnBackInvokedCallback(callback)
            registered = false
        }
    }

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.addLast(callback)
        callback.cancellables.add(cancellation.Cancellable {
            callbacks.remove(callback)
            callback.enabledChanged = null
            updateRegistration(hasCallbacks)
        })
        callback.enabledChanged = { updateRegistration(hasCallbacks) }
        updateRegistration(hasCallbacks)
    }

    fun onBackPressed() {
        val callback = callbacks.lastOrNull { it.isEnabled }
        if (callback != null) callback.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }
}
