/*
 * Stand-in for Jetpack Compose lazy lists (androidx.compose.foundation.lazy), headless: the list
 * content declares its items, then every item's content is composed in order (no windowing).
 */
package androidx.compose.foundation.lazy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitNode

interface LazyItemScope

/** What a LazyColumn's content declares; itemContent is compiled composable content. */
interface LazyListScope {
    /** count items; itemContent is (LazyItemScope, index, Composer, changed). */
    fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>)
}

private object ItemScope : LazyItemScope

private class ListContent : LazyListScope {
    val entries = ArrayList<Pair<Any?, (Composer) -> Unit>>()

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>) {
        for (i in 0 until count) entries.add(key?.invoke(i) to { c -> itemContent(ItemScope, i, c, 0) })
    }
}

/** LazyColumn: a "Column" node with each declared item composed in its own group. */
fun LazyColumn(modifier: Modifier?, content: (LazyListScope) -> Unit, composer: Composer) {
    val list = ListContent()
    content(list)
    composer.emitNode("Column", modifier) {
        // Duplicate keys pass here, where the library's lazy list throws for a key used twice.
        list.entries.forEachIndexed { index, (key, body) ->
            composer.startReplaceableGroup(key?.hashCode() ?: index)
            body(composer)
            composer.endReplaceableGroup()
        }
    }
}
