/* Stand-in for Compose UI text input values under R8 names (package A0). */
package A0

import androidx.compose.ui.text.AnnotatedString

/** TextFieldValue: text and selection (packed TextRange). */
class B(val text: AnnotatedString, @JvmField val b: Long)

/** TransformedText: the shown text. */
class J_2(@JvmField val a: AnnotatedString)

/** ImeAction. */
class q_2(val value: Int)

/** ImeOptions. */
open class r_2

/** OffsetMapping between original and transformed text. */
open class v_2

/** Tracks a resolved typeface that may still change; [c] is the typeface, [next] the older tracker. */
class t_2(result: Any, @JvmField val next: t_2?) {
    @JvmField val c: Any = (result as? z0.q_2)?.a ?: result
}
