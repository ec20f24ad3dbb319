package theme

import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider

/**
 * The app's Material theme: its colour scheme and type styles, provided to the screens inside it.
 */
object AppTheme {
    /**
     * Every screen drawn inside content gets the light scheme and default type styles.
     */
    fun Theme(content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        // The mask 0xe drops bit 0 before the shift: changed 7 gives 6 shl 3 = 48.
        CompositionLocalProvider(
            arrayOf(LocalColorScheme provides lightColorScheme(), LocalTypography provides Typography()),
            content,
            composer,
            // The content's changed bits move to the provider's content slot.
            (changed and 0xe) shl 3,
        )
    }
}
