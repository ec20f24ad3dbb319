/* Stand-in for Compose UI vector building under R8 names (package b0): ImageVector.Builder and PathNode.VerticalTo. */
package b0

import androidx.compose.ui.graphics.vector.ImageVector

/** PathNode.VerticalTo(y). */
data class A(val y: Float)

/** ImageVector.Builder(name, size, viewport, tint, blend mode, auto-mirror, defaults mask); b() builds. */
class e_2(
    val name: String, val defaultWidth: Float, val defaultHeight: Float, val viewportWidth: Float,
    viewportHeight: Float, val tint: Long, val blendMode: Int, val autoMirror: Boolean, val defaults: Int,
) {
    val paths: MutableList<Pair<List<Any?>, Any?>> = mutableListOf()

    /** Builds the vector; headless, an icon is its name. */
    fun b(): ImageVector = ImageVector(name)

    companion object {
        /** addPath(nodes, fill brush). */
        @JvmStatic fun a(builder: e_2, nodes: List<Any?>, fill: Any?): e_2 {
            builder.paths.add(nodes.toList() to fill)
            return builder
        }
    }
}
