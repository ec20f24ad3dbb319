/*
 * Stand-in for Compose lazy-layout key maps under the renamed package keys.
 */
package keys

class RangeKeyIndexMap(val range: ranges.IndexRange, val content: lists.ListContent)
