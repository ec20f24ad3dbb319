/* Stand-in for Compose UI DrawStyle: Fill and Stroke. */
package app.drawstyle

abstract class DrawStyle

class Fill private constructor() : DrawStyle() {
    companion object {
        @JvmField val INSTANCE = Fill()
    }
}

/** Stroke(width, miter, cap, join) with a default mask: bit 1 miter (4), bit 2 cap (butt), bit 3 join (miter). */
class Stroke(val width: Float, miter: Float, cap: Int, join: Int, mask: Int) : DrawStyle() {
    val miter: Float = if (mask and 2 != 0) 4f else miter
    val cap: Int = if (mask and 4 != 0) 0 else cap
    val join: Int = if (mask and 8 != 0) 0 else join
}
