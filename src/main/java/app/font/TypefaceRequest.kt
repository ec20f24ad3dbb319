/*
 * Serves as a value key for a typeface lookup. Equality and hashing cover all five fields, and
 * style and synthesis are compared through their helper objects rather than with plain int
 * equality.
 */
package app.font

import androidx.compose.ui.text.font.FontFamily
import hashing.HashMixer

class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false
        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (!FontStyleValues.areEqual(fontStyle, other.fontStyle)) return false
        if (!FontSynthesisValues.areEqual(fontSynthesis, other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        // Weight enters the hash as its number, which matches FontWeight equality. For example, a
        // null family with weight 400 gives (0*31+400)*31 = 12400 before style is mixed in.
        result = (result * 31 + fontWeight.weight) * 31
        result = HashMixer.mix(fontStyle, result, 31)
        result = HashMixer.mix(fontSynthesis, result, 31)
        return result + (resourceLoaderCacheKey?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // Only style values equal to 0 or 1 get a name, and any other value prints as Invalid;
        // synthesis text comes from FontSynthesisValues.describe.
        val fontStyleString = when {
            FontStyleValues.areEqual(fontStyle, 0) -> "Normal"
            FontStyleValues.areEqual(fontStyle, 1) -> "Italic"
            else -> "Invalid"
        }
        return "TypefaceRequest(" +
            "fontFamily=$fontFamily, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyleString, " +
            "fontSynthesis=${FontSynthesisValues.describe(fontSynthesis)}, " +
            "resourceLoaderCacheKey=$resourceLoaderCacheKey)"
    }
}
