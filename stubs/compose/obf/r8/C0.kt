/* Stand-in for Compose UI paragraph intrinsics under R8 names (package C0). */
package C0

/** A paragraph whose intrinsics are [b]. */
class c_2(@JvmField val b: Any)

/** AndroidParagraphIntrinsics: the font resolver [e] and the typeface tracker chain [j]. */
class d_2(@JvmField val e: Any) {
    @JvmField var j: A0.t_2? = null
}
