/*
 * Stand-in for a lazy-list prefetch request under the renamed package lazy.
 */
package lazy

class PrefetchHandle {
    var released = false
    fun release() { released = true }
}
