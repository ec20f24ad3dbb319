/*
 * Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as
 * the scrambled files name it (androidx.fragment.app.W_2, a merged contract class whose kind 2 is
 * StartActivityForResult, the only kind the app builds): the input Intent is started as is, and the
 * result is the result code with the returned Intent.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class W_2(kind: Int) : ActivityResultContract<Intent, ActivityResult>() {
    init {
        require(kind == 2) { "contract kind $kind is not StartActivityForResult" }
    }

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult = ActivityResult(resultCode, intent)
}
