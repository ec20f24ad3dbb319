/*
 * Stand-in for an R8-merged Function0 of Compose foundation (B2.V_2): kind 16 is a text field's
 * OnClick (asks for focus); the other kinds give the magnifier centre, unspecified here (no layout).
 */
package B2

class V_2(val kind: Int, val state: Any?, val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        16 -> {
            (target as V.j_2).requestFocus()
            true
        }
        else -> W.c_2(androidx.compose.ui.geometry.Offset.pack(Float.NaN, Float.NaN))
    }
}
