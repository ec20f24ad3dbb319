/* Stand-in for a Compose host whose Content draws the composable it was given. */
package app.host

import androidx.compose.runtime.Composer

class ContentHost(val content: (Composer, Int) -> Unit) {
    fun Content(flags: Int, composer: Composer) = content(composer, flags)
}
