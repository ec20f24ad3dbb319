/*
 * Stand-in for androidx.activity's back-dispatch internals under the scrambled package app.back:
 * BackInvokerApi (OnBackPressedDispatcher's API 33 helper) reads the activity's system back
 * dispatcher.
 */
package app.back

import android.app.Activity
import android.window.OnBackInvokedDispatcher

class BackInvokerApi private constructor() {
    fun dispatcherOf(activity: Activity): OnBackInvokedDispatcher = activity.onBackInvokedDispatcher

    companion object {
        @JvmField val INSTANCE = BackInvokerApi()
    }
}
