package lambdas

import android.content.Context
import androidx.compose.runtime.MutableState
import language.LocaleHelper

/**
 * Called with the language tag chosen in the language dialog ("" for the system language); the tag
 * is stored, and the screen's language state is set so the localized context follows.
 */
class LocaleCallback(
    private val kind: Int,
    private val context: Context,
    private val languageState: MutableState<*>,
) : (String) -> Unit {
    /**
     * The cast is unchecked: the state must accept a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(tag: String) {
        // The tag is stored before the state changes, so anything reading currentLanguage after
        // the change already sees it.
        LocaleHelper.saveLanguage(context, tag)
        (languageState as MutableState<Any?>).value = tag
    }
}
