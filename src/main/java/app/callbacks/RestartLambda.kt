package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.summary.CompanionSummary
import composables.ComposableLambda
import lambdas.LocaleCallback

/**
 * Restart lambda of the dialog functions: kind 0 calls showExpiryLabel again, kind 1 showSection
 * and kind 2 showWithContext, with the arguments of the first call.
 */
class RestartLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 0 is expected here: the summary is stored first and onDismiss second.
     */
    constructor(summary: CompanionSummary, changed: Int, kind: Int, onDismiss: () -> Unit) :
        this(kind, summary, onDismiss, changed)

    /**
     * The caller picks the kind, and it must be 1 for these arguments or the casts in invoke fail.
     */
    constructor(onDismiss: () -> Unit, content: ComposableLambda, changed: Int, kind: Int) :
        this(kind, onDismiss, content, changed)

    /**
     * The kind must be 2 here, or any other value besides 0 and 1, so invoke reaches
     * showWithContext.
     */
    constructor(onDismiss: () -> Unit, onLanguageSelected: LocaleCallback, changed: Int, kind: Int) :
        this(kind, onDismiss, onLanguageSelected, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on so the re-call recomposes whatever the first call's flags were.
        val flags = updateChangedFlags(this.changed or 1)
        // Every kind other than 0 and 1 falls through to showWithContext.
        when (kind) {
            0 -> showExpiryLabel(first as CompanionSummary, second as () -> Unit, composer, flags)
            1 -> showSection(first as () -> Unit, second as ComposableLambda, composer, flags)
            else -> showWithContext(first as () -> Unit, second as LocaleCallback, composer, flags)
        }
    }
}
