/* Stand-in for Compose UI Modifier and Alignment under R8 names (package R). */
package R

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Alignment constants: n = Start, f = Top. */
object a_2 {
    @JvmField val n: Alignment.Horizontal = Alignment.Start
    @JvmField val f: Alignment.Vertical = Alignment.Top
}

/** Modifier's companion (the empty modifier) as a = Modifier. */
object i {
    @JvmField val a: Modifier = Modifier
}

