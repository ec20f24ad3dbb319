package lambdas

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import language.LocaleHelper

/**
 * Initial state of a saveable value: kind 3 reads the stored language from the context, other
 * kinds hold the given value.
 */
class ValueInitializer(
    private val value: Any?,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kind 3 requires value to be a Context; any other value makes the cast throw.
     */
    override fun invoke(): Any? = when (kind) {
        3 -> mutableStateOf(LocaleHelper.currentLanguage(value as Context))
        else -> mutableStateOf(value)
    }
}
