/*
 * Stand-in for Compose lazy-list internals under renamed packages (lists, keys, lazy, lazylayout,
 * ranges): plain values the list item provider is built from.
 */
package lists

import keys.RangeKeyIndexMap

open class ItemScope
open class ListContent

class ScrollPosition(@JvmField val nearestRange: Any?)

class ListState(@JvmField val scrollPosition: ScrollPosition)

class ListItemProvider(val state: ListState, val content: ListContent, val scope: ItemScope, val keyIndexMap: RangeKeyIndexMap)
