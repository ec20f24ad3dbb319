/*
 * Stand-in for androidx.core.view's ViewCompat.setOnApplyWindowInsetsListener and
 * ViewCompat.setWindowInsetsAnimationCallback with WindowInsetsAnimationCompat's API level, under
 * the scrambled names views.ViewInsetsCompat and views.InsetsAnimationCompat: they hand on to the
 * platform View calls.
 */
package views

import android.os.Build
import android.view.View
import android.view.WindowInsetsAnimation

object InsetsAnimationCompat {
    @JvmField val apiLevel: Int = Build.VERSION.SDK_INT

    /**
     * Unlike androidx, no fallback below API 30.
     */
    @JvmStatic
    fun setCallback(view: View, callback: WindowInsetsAnimation.Callback?) = view.setWindowInsetsAnimationCallback(callback)
}

object ViewInsetsCompat {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) =
        view.setOnApplyWindowInsetsListener(listener)
}
