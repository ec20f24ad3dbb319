/*
 * Holds the arguments of one card call so Compose can run that call again when its scope is
 * invalidated. The two public constructors fix the argument types, and invoke casts them back
 * according to kind.
 */
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.signin.SignInUiState
import app.zaldevel.PremiumDevice
import lambdas.LocaleCallback

/**
 * Restart lambda of the two card functions: kind 0 calls showCodeDetails again (a device card),
 * kind 1 showCodeSection (the sign-in screen).
 */
class CardRestart private constructor(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    constructor(device: PremiumDevice, onOutlined: () -> Unit, onFilled: () -> Unit, changed: Int, kind: Int) :
        this(kind, device, onOutlined, onFilled, changed)

    constructor(
        state: SignInUiState,
        onSignIn: ActionCallback,
        onLanguageSelected: LocaleCallback,
        changed: Int,
        kind: Int,
    ) : this(kind, state, onSignIn, onLanguageSelected, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Adds the lowest bit, the force bit of Compose's changed flags, to the flags captured at
        // the first call, so the rerun recomposes instead of skipping; the flags passed to invoke
        // are not used.
        val flags = updateChangedFlags(this.changed or 1)
        when (kind) {
            0 -> showCodeDetails(first as PremiumDevice, second as () -> Unit, third as () -> Unit, composer, flags)
            else -> showCodeSection(
                first as SignInUiState, second as ActionCallback, third as LocaleCallback, composer, flags,
            )
        }
    }
}
