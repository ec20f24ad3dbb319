/*
 * Wraps a font weight from 1 to 1000 whose ordering, equality and hash depend only on that number,
 * so FontWeight(400) equals Normal.
 */
package app.font

class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Both bounds are inclusive: FontWeight(1000) is accepted, while FontWeight(0) throws
        // IllegalArgumentException.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    override fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    override fun hashCode(): Int = weight

    override fun toString(): String = "FontWeight(weight=$weight)"

    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        /**
         * Refers to the same instance as SemiBold.
         */
        val SemiBoldCompat = SemiBold
        val Bold = FontWeight(700)
        /**
         * Holds nine weights in ascending order, from 100 to 900.
         */
        val AllWeights = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900)
        )
    }
}
