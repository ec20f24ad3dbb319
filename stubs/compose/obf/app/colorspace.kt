/* Stand-in for Compose UI colour spaces: only sRGB is used. */
package app.colorspace

open class ColorSpace(val name: String) {
    override fun toString(): String = name
}

object ColorSpaces {
    @JvmField val Srgb: ColorSpace = ColorSpace("sRGB IEC61966-2.1")
}
