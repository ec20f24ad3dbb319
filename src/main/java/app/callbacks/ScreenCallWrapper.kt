package app.callbacks

import androidx.compose.runtime.Composer
import app.queue.ComposeEffectsKt
import app.zaldevel.PremiumCode

/**
 * Re-invocation wrapper for showCompanionRow: holds the original arguments so the composer can
 * call it again on recomposition.
 */
class ScreenCallWrapper(
    val controller: PremiumCode,
    val index: Int,
    val enabled: Boolean,
    val content: () -> Unit,
    val block: () -> Unit,
    val footer: () -> Unit,
    val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is forced on before the flags are passed through ComposeEffectsKt.N, so the re-call always
        // carries it regardless of the captured value.
        val i = flags or 1
        showCompanionRow(controller, index, enabled, content, block, footer, composer, ComposeEffectsKt.N(i))
    }
}
