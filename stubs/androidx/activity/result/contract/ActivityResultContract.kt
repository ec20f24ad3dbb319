/*
 * Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX, not served here):
 * how an input becomes the Intent to start, and how the finished activity's result becomes the output.
 */
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
