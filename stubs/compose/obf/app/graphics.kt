/*
 * Stand-in for Compose UI graphics as compiled into the app: the colour box and colour helpers,
 * Path, outlines, and the graphics-layer attributes copied into a layer editor.
 */
package app.graphics

import app.colorspace.ColorSpace
import app.colorspace.ColorSpaces
import app.geometry.RoundRect

/** A colour as Compose packs it: for sRGB the ARGB int sits in the upper 32 bits. */
class SolidColor(val value: Long) {
    override fun equals(other: Any?): Boolean = other is SolidColor && other.value == value
    override fun hashCode(): Int = value.hashCode()

    companion object {
        /** Converts [color] to [space]; every colour here is sRGB, the only space there is. */
        fun convert(color: Long, space: ColorSpace): Long = color

        fun isEqual(a: Any?, b: Any?): Boolean = a == b
    }
}

object ColorConvertersKt {
    fun isUnset(value: Int): Boolean = value == 0

    fun path(): Path = Path()

    /** Packs red, green, blue and alpha (0..1) as an sRGB colour; Oklab lightness, a and b are converted first. */
    fun toColor(r: Float, g: Float, b: Float, alpha: Float, space: ColorSpace): Long {
        // Compose keeps an Oklab colour in Oklab; this stub turns it into sRGB here, so convert
        // has nothing left to do.
        if (space == ColorSpaces.Oklab) {
            val l = (r + 0.3963377774f * g + 0.2158037573f * b).let { it * it * it }
            val m = (r - 0.1055613458f * g - 0.0638541728f * b).let { it * it * it }
            val s = (r - 0.0894841775f * g - 1.2914855480f * b).let { it * it * it }
            fun gamma(v: Float) = if (v <= 0.0031308f) 12.92f * v else 1.055f * Math.pow(v.toDouble(), 1 / 2.4).toFloat() - 0.055f
            return toColor(gamma(4.0767416621f * l - 3.3077115913f * m + 0.2309699292f * s),
                gamma(-1.2684380046f * l + 2.6097574011f * m - 0.3413193965f * s),
                gamma(-0.0041960863f * l - 0.7034186147f * m + 1.7076147010f * s), alpha, ColorSpaces.Srgb)
        }
        // Out-of-range parts are clamped; Compose's Color() throws for them.
        fun c(v: Float) = (v.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        val argb = (c(alpha) shl 24) or (c(r) shl 16) or (c(g) shl 8) or c(b)
        return (argb.toLong() and 0xFFFFFFFFL) shl 32
    }
}

/** A drawing path on top of android.graphics.Path. */
class Path {
    val nativePath = android.graphics.Path()

    fun addRoundRect(r: RoundRect) {
        fun x(c: Long) = java.lang.Float.intBitsToFloat((c shr 32).toInt())
        fun y(c: Long) = java.lang.Float.intBitsToFloat((c and 0xFFFFFFFFL).toInt())
        val radii = floatArrayOf(x(r.topLeft), y(r.topLeft), x(r.topRight), y(r.topRight),
            x(r.bottomRight), y(r.bottomRight), x(r.bottomLeft), y(r.bottomLeft))
        nativePath.addRoundRect(android.graphics.RectF(r.left, r.top, r.right, r.bottom), radii, android.graphics.Path.Direction.CCW)
    }

    /** Sets this path to [a] combined with [b]; op 0 is difference. */
    fun op(a: Path, b: Path, op: Int): Boolean =
        nativePath.op(a.nativePath, b.nativePath, android.graphics.Path.Op.values()[op])
}

/** A rounded outline. */
class Outline(val roundRect: RoundRect)

/** A rectangular outline. */
class Rounded(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** Scope handed to an observed layer block. */
open class Scope

/** Graphics-layer attributes as set by a modifier. */
class Attributes {
    var style: Any? = null
    var stroke: Any? = null
    var strokeWidth: Float = 0f
    var alpha: Float = 1f
    var scale: Float = 1f
    var shape: Any? = null
    var tileMode: Int = 0
    var clip: Boolean = false
    var colorFilter: Any? = null
    var blend: Any? = null
}

/** The layer being edited; [flags] collects one bit per changed property. */
class Editor {
    var styleValue: Any? = null
    var strokeValue: Any? = null
    var strokeWidthValue: Float = 0f
    var shapeValue: Any? = null
    var alpha: Float = 1f
    var scale: Float = 1f
    var tileMode: Int = 0
    var clip: Boolean = false
    var colorFilter: Any? = null
    var blend: Any? = null
    var flags: Int = 0

    fun setStyle(v: Any?) { styleValue = v }
    fun setStroke(v: Any?) { strokeValue = v }
    fun setStrokeWidth(v: Float) { strokeWidthValue = v }
    fun setShape(v: Any?) { shapeValue = v }
}
