/*
 * Stand-in for the int range of visible lazy items under the renamed package ranges.
 */
package ranges

open class IndexRange(val first: Int, val last: Int)
