/* Stand-in for Compose UI colour spaces: sRGB, and Oklab for animated colours. */
package app.colorspace

open class ColorSpace(val name: String) {
    override fun toString(): String = name
}

object ColorSpaces {
    @JvmField val Srgb: ColorSpace = ColorSpace("sRGB IEC61966-2.1")
    @JvmField val Oklab: ColorSpace = ColorSpace("Oklab")
}
