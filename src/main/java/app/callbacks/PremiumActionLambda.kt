/*
 * Runs one of seven callback behaviors chosen by the integer kind, using three untyped fields that
 * each branch casts to the types it expects. The secondary constructors set kind 1, 0 or 6, and
 * the other kinds are reached only through the primary constructor. If a field does not hold the
 * type its branch casts to, invoke fails with a ClassCastException. Kind 5 returns a new list item
 * provider, the last branch returns bounds or null, and every other branch returns Unit.
 */
package app.callbacks

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import app.queue.ObservableState
import app.zaldevel.PremiumCode
import app.zaldevel.PremiumDevice
import collections.VectorList
import functions.ComposableAction
import functions.ComposableCallback
import geometry.Bounds
import handlers.ContainerListener
import keys.RangeKeyIndexMap
import lambdas.LocaleCallback
import layout.Coordinates
import lazylayout.RangeState
import lists.ItemScope
import lists.ListContent
import lists.ListItemProvider
import lists.ListState
import nodes.Coordinator
import nodes.MeasuredNode
import nodes.NodeLayoutDelegate
import nodes.PlacementDelegate
import platform.AttachListener
import platform.HostView
import pooling.ListenerHolders
import ranges.IndexRange
import runtime.DerivedState
import viewport.BringIntoViewNode

/**
 * The kind value decides how owner, argument and delegate are read when invoke runs.
 */
class PremiumActionLambda(
    private val owner: Any?,
    private val argument: Any?,
    private val delegate: Any?,
    private val kind: Int,
) : ComposableAction {
    /**
     * Builds the kind 1 action: the callback later receives the device id after the state is
     * cleared.
     */
    constructor(
        delegate: (String) -> Unit,
        owner: PremiumDevice,
        argument: ObservableState,
    ) : this(owner, argument, delegate, kind = 1)

    constructor(
        owner: ClipboardManager,
        argument: PremiumCode,
        delegate: ComposableAction,
    ) : this(owner, argument, delegate, kind = 0)

    constructor(
        owner: BringIntoViewNode,
        argument: Coordinates,
        delegate: ComposableAction,
    ) : this(owner, argument, delegate, kind = 6)

    /**
     * Dispatches on kind, so kinds outside 0 to 5, including 6 from the last constructor, all take
     * the bounds branch.
     */
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // Puts the code's text on the clipboard, then reports the copy.
                val text = AnnotatedString((argument as PremiumCode).code)
                (owner as ClipboardManager).setText(text)
                (delegate as ComposableAction).invoke()
                return Unit
            }

            // The state is cleared before the callback runs, so the callback already sees a null
            // value.
            1 -> {
                (argument as ObservableState).value = null
                val deviceId = (owner as PremiumDevice).id
                (delegate as ComposableCallback).invoke(deviceId)
                return Unit
            }

            2 -> {
                (owner as LocaleCallback).invoke(argument as String)
                (delegate as ComposableAction).invoke()
                return Unit
            }

            3 -> {
                val placement = owner as PlacementDelegate
                val layoutDelegate = placement.layoutDelegate
                // Restarting the counter at 0 lets children placed in this pass get place orders
                // counted from zero.
                layoutDelegate.nextPlaceOrder = 0
                // Remembers each child's last place order and resets it for this pass.
                val children = layoutDelegate.node.t()
                for (index in 0 until children.size) {
                    val child = (children.content[index] as LayoutNode).B.placementDelegate!!
                    child.previousPlaceOrder = child.placeOrder
                    // Int.MAX_VALUE stands for not placed yet; a child placed again later in this
                    // pass gets a real order.
                    child.placeOrder = Int.MAX_VALUE
                    if (child.usageState == 2) {
                        child.usageState = 3
                    }
                }
                val ownLayoutDelegate = placement.layoutDelegate
                val ownChildren = ownLayoutDelegate.node.t()
                for (index in 0 until ownChildren.size) {
                    val child = (ownChildren.content[index] as LayoutNode).B.placementDelegate!!
                    // Cleared before placement so the copy at the end records only what this pass
                    // sets.
                    child.alignments.usedInLayout = false
                }
                val lookahead = placement.coordinator().lookahead
                val measuredDelegate = delegate as NodeLayoutDelegate
                // While children are placed, each child lookahead node copies this node's
                // placingForAlignment flag; the flag is set back to false after placement.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val nodes = measuredDelegate.node.m() as VectorList
                    val count = nodes.vector.size
                    for (index in 0 until count) {
                        val childLookahead =
                            ((nodes.get(index) as LayoutNode).A.d as Coordinator).lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (argument as MeasuredNode).placementResult().placeChildren()
                if (placement.coordinator().lookahead != null) {
                    val nodes = measuredDelegate.node.m() as VectorList
                    val count = nodes.vector.size
                    for (index in 0 until count) {
                        val childLookahead =
                            ((nodes.get(index) as LayoutNode).A.d as Coordinator).lookaheadNode()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val node = ownLayoutDelegate.node
                // Children that were not placed again in this pass are marked as not placed.
                val placedChildren = node.t()
                for (index in 0 until placedChildren.size) {
                    val child = (placedChildren.content[index] as LayoutNode).B.placementDelegate!!
                    val previousPlaceOrder = child.previousPlaceOrder
                    val placeOrder = child.placeOrder
                    // A child with previous order 2 that still holds Int.MAX_VALUE is marked not
                    // placed; one whose previous order was already Int.MAX_VALUE is skipped.
                    if (previousPlaceOrder != placeOrder && placeOrder == Int.MAX_VALUE) {
                        child.markNotPlaced()
                    }
                }
                val updatedChildren = node.t()
                for (index in 0 until updatedChildren.size) {
                    val child = (updatedChildren.content[index] as LayoutNode).B.placementDelegate!!
                    val alignments = child.alignments
                    // Saves this pass's flag so the next pass can compare against it.
                    alignments.previouslyUsedInLayout = alignments.usedInLayout
                }
                return Unit
            }

            4 -> {
                // Both removals use the same view: first the attach listener, then the container
                // listener from the holder for that view.
                val view: View = owner as HostView
                view.removeOnAttachStateChangeListener(argument as AttachListener)
                val listener = delegate as ContainerListener
                ListenerHolders.holderOf(view).listeners.remove(listener)
                return Unit
            }

            5 -> {
                val content = (owner as DerivedState).value as ListContent
                val listState = argument as ListState
                // The key index map covers only the nearest range, read from the scroll position
                // at the moment of the call.
                val range = (listState.scrollPosition.nearestRange as RangeState).value as IndexRange
                val keyIndexMap = RangeKeyIndexMap(range, content)
                return ListItemProvider(listState, content, delegate as ItemScope, keyIndexMap)
            }

            else -> {
                val coordinates = argument as Coordinates
                val boundsProvider = delegate as ComposableAction
                val node = owner as BringIntoViewNode
                // A null result from localBounds makes the whole branch return null.
                val rect: Bounds? = BringIntoViewNode.localBounds(node, coordinates, boundsProvider)
                return if (rect != null) {
                    val layoutCoordinates = node.layoutCoordinates
                    // A size of zero means the node has no layout yet, so the request fails
                    // instead of using an empty frame.
                    if (IntSize.areEqual(layoutCoordinates.size, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    val offset = layoutCoordinates.positionOf(rect, layoutCoordinates.size)
                    // The bounds are shifted by the negated offset: an offset of (10, 20) moves
                    // them by (-10, -20).
                    rect.translate(Offset.pack(-Offset.xOf(offset), -Offset.yOf(offset)))
                } else {
                    null
                }
            }
        }
    }
}
