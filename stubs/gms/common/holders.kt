/*
 * Stand-in for a Play services two-slot options builder under the scrambled name
 * holders.RenameCodeContinuation (a merged class: constructor kind and flag, slots first and second).
 * Plain: first starts as the flag, second as null.
 */
package holders

class RenameCodeContinuation(val kind: Int, flag: Boolean) {
    @JvmField var first: Any? = flag
    @JvmField var second: Any? = null
}
