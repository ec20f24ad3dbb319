/*
 * Implements many one-argument callbacks as a single lambda class whose id picks the behaviour and
 * whose target holds the object that behaviour acts on. invoke casts the argument and target to
 * the types that id expects and returns Unit, a Boolean, a traversal decision, a built object or a
 * computed value. Branches cover disposal, frame-callback removal, recomposer shutdown, emitting,
 * filtering, cache recording, copying draw attributes with change flags, collection text, snapshot
 * commits, size propagation, border drawing and scroll consumption. No state is kept in the lambda
 * itself; each branch writes only into its target or argument.
 */
package app.callbacks

import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.IntSize
import animation.Animator
import app.actions.ActionHandler
import app.animation.Field
import app.animation.Lookup
import app.animation.Vector4
import app.channels.Channel
import app.collections.SetHolder
import app.colorspace.ColorSpace
import app.colorspace.ColorSpaces
import app.containers.CollectionView
import app.containers.MapView
import app.corners.Corners
import app.coroutines.newCancellationException
import app.draw.Canvas
import app.drawcache.Paint
import app.drawscope.DrawScope
import app.drawstyle.Fill
import app.drawstyle.Stroke
import app.effects.EffectOwner
import app.filters.Filter
import app.geometry.RoundRect
import app.geometry.Size
import app.geometry.SizeUtils
import app.graphics.Attributes
import app.graphics.ColorConvertersKt
import app.graphics.Editor
import app.graphics.Outline
import app.graphics.Rounded
import app.graphics.Scope
import app.graphics.SolidColor
import app.layout.LayoutUtils
import app.layout.Node
import app.layout.NodeCallbacks
import app.layout.Snapshot2
import app.layout.Tracker
import app.layout.TraversalResult
import app.math.Offsets
import app.measure.Entry
import app.measure.Event
import app.measure.Store
import app.motion.Cache2
import app.motion.StyledRect
import app.nodes.Holder
import app.nodes.Record
import app.observers.Observer
import app.observers.Snapshot
import app.platform.Flags
import app.platform.PlatformOwner
import app.queue.Emitter
import app.queue.FrameCallbackHolder
import app.queue.FrameClock
import app.requests.Request
import app.shapes.BackIconCache
import app.sinks.Sink
import app.sizing.Sizes
import app.snapshots.Cache
import app.tasks.TaskAwaiter
import app.units.FloatUtils
import app.util.MapUtils
import app.widgets.Drawable
import app.widgets.Holder2
import app.widgets.Key2
import app.widgets.Listener
import app.widgets.Paint2
import app.widgets.Paint4
import app.widgets.Painter
import app.widgets.Scroll
import app.widgets.Sized
import functions.ComposableCallback
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import platform.DisposeCallback
import runtime.DerivedState

/**
 * id is fixed at construction and must match the target's type, since each branch casts target
 * directly and throws ClassCastException on a mismatch; the arity 1 given to Lambda matches
 * invoke's single argument.
 */
class SwitchLambda(
    val id: Int,
    val target: Any?
) : Lambda<Any?>(1), ComposableCallback {

    /**
     * Every id from 0 to 28 has its own branch; any other id falls through to the scroll branch at
     * the end.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        22 -> {
            // Reads the field's current state value and converts its raw value, then hands both to
            // the updater; the secondary constructor builds this case.
            val enqueue = p1 as Field
            val value = enqueue.state.value
            val pojo = Lookup.convert(enqueue.rawValue)
            (target as Updater)(value, pojo)
            Unit
        }
        // Builds and returns a runnable instead of running anything, and ignores the argument.
        0 -> DispatchRunnable(target as EffectOwner, 0)
        1 -> {
            (target as DisposableHandle).dispose()
            Unit
        }
        2 -> {
            // Stops the frame callback held in target from receiving further choreographer frames;
            // the argument is ignored.
            FrameClock.choreographer.removeFrameCallback(target as FrameCallbackHolder)
            Unit
        }
        3 -> {
            val th = p1 as Throwable?
            val cancellationException = newCancellationException("Recomposer effect job completed", th)
            val recomposer = target as Recomposer
            // Under the recomposer lock, a held job moves state to ShuttingDown, is cancelled and
            // gets a completion handler; with no job the cause is stored and state goes straight
            // to ShutDown.
            synchronized(recomposer.lock) {
                val job = recomposer.job
                if (job != null) {
                    recomposer.state.set(null, Recomposer.State.ShuttingDown)
                    job.cancel(cancellationException)
                    recomposer.closed = null
                    (job as Job).subscribeEvents(false, true, ActionHandler(5, recomposer, th))
                } else {
                    recomposer.closeCause = cancellationException
                    recomposer.state.set(null, Recomposer.State.ShutDown)
                }
            }
            Unit
        }
        4 -> {
            (target as Emitter).emit(p1)
            Unit
        }
        5 -> {
            val test = target as Filter
            val predicate = test.predicate
            // A null predicate accepts every value, so the filter returns true.
            if (predicate != null) predicate.test(p1) else true
        }
        6 -> {
            val cacheUntil = target as Cache
            synchronized(cacheUntil.lock) {
                val currentMutableState = cacheUntil.current
                // Both the current state and its key must be non-null inside the lock;
                // checkNotNull throws otherwise.
                Intrinsics.checkNotNull(currentMutableState)
                val key = currentMutableState.key
                Intrinsics.checkNotNull(key)
                val length = currentMutableState.index
                var stateWithDispatcher = currentMutableState.set
                // The set holder is created lazily on first use and stored both on the state and
                // in its map under the current key, so later calls reuse the same holder.
                if (stateWithDispatcher == null) {
                    val setHolder = SetHolder()
                    currentMutableState.set = setHolder
                    currentMutableState.map.put(key, setHolder)
                    stateWithDispatcher = setHolder
                }
                currentMutableState.add(p1, length, key, stateWithDispatcher)
            }
            Unit
        }
        7 -> {
            val drawWithCache = p1 as Canvas
            drawWithCache.drawWithSkiaPicture(target as Paint<*>)
            // Returns TRUE after every draw.
            java.lang.Boolean.TRUE
        }
        8 -> {
            val editor = p1 as Editor
            val attributes = target as Attributes
            // Style, stroke, width and shape are set unconditionally; the other attributes are
            // copied only when they differ, and each change ORs its own bit into editor.flags, so
            // flags accumulates which properties changed.
            editor.setStyle(attributes.style)
            editor.setStroke(attributes.stroke)
            editor.setStrokeWidth(attributes.strokeWidth)
            val value = attributes.alpha
            if (editor.alpha != value) {
                editor.flags = editor.flags or 32
                editor.alpha = value
            }
            val value2 = attributes.scale
            if (editor.scale != value2) {
                editor.flags = editor.flags or 2048
                editor.scale = value2
            }
            val shape = null
            editor.setShape(attributes.shape)

            val tileMode = attributes.tileMode
            if (editor.tileMode != tileMode) {
                editor.flags = editor.flags or 8192
                editor.tileMode = tileMode
            }
            val clip = attributes.clip
            if (editor.clip != clip) {
                editor.flags = editor.flags or 16384
                editor.clip = clip
            }
            if (shape != null) {
                editor.flags = editor.flags or 131072
            }

            val colorFilter = attributes.colorFilter
            if (!SolidColor.isEqual(editor.colorFilter, colorFilter)) {
                editor.flags = editor.flags or 64
                editor.colorFilter = colorFilter
            }

            val blendMode = attributes.blend
            if (!SolidColor.isEqual(editor.blend, blendMode)) {
                editor.flags = editor.flags or 128
                editor.blend = blendMode
            }

            if (!ColorConvertersKt.isUnset(0)) {
                editor.flags = editor.flags or 32768
            }
            Unit
        }
        9 -> {
            val obj = p1
            // Prints a placeholder instead of recursing when an element is the collection itself.
            if (obj !== target as CollectionView) obj.toString() else "(this Collection)"
        }
        10 -> {
            val e = p1 as Map.Entry<*, *>
            val m = target as MapView
            val key = e.key
            // Key and value are each compared by identity with the map, so a value that is the map
            // prints as key=(this Map).
            val builder = StringBuilder().append(if (key !== m) key.toString() else "(this Map)").append('=')
            val obj = e.value
            builder.append(if (obj !== m) obj.toString() else "(this Map)").toString()
        }
        11 -> {
            val snapshot = p1 as Snapshot
            val observer = target as Observer
            // The observer's own commit handling runs before its optional commit callback, both
            // with the same snapshot.
            observer.onCommit(snapshot)
            val commitCallback = observer.commitCallback
            if (commitCallback != null) {
                (commitCallback as ComposableCallback).invoke(snapshot)
            }
            Unit
        }
        12 -> {
            val stateRecord = p1 as Record
            @Suppress("UNCHECKED_CAST")
            val objectRef = target as Ref.ObjectRef<Any?>
            val value = objectRef.element
            // Only the first sealed record is kept: once element is set, later records leave it
            // unchanged, and every record returns TRUE.
            if (value == null && stateRecord.sealed) {
                objectRef.element = stateRecord
            } else if (value != null) {
                stateRecord.javaClass
            }
            java.lang.Boolean.TRUE
        }
        13 -> {
            val stateRecord = p1 as Record
            // The first sealed record clears the flag and cancels the traversal; unsealed records
            // let it continue.
            if (stateRecord.sealed) {
                (target as Ref.BooleanRef).element = false
                TraversalResult.CancelTraversal
            } else {
                TraversalResult.ContinueTraversal
            }
        }
        14 -> {
            val th = p1 as Throwable?
            val holder = target as Holder
            // Resumes any waiting continuation with the throwable and then clears it, so a second
            // call resumes nothing.
            val continuation = holder.continuation
            if (continuation != null) {
                continuation.resumeWith(th)
            }
            holder.continuation = null
            Unit
        }
        15 -> {
            val objectRef = p1 as Map.Entry<*, *>
            val key = objectRef.key
            val value = objectRef.value as Entry
            val store = target as Store

            // Entries whose key index falls outside 0 until size are disposed and reported true;
            // with size 3, a key at index 5 or missing (-1) is disposed, one at index 2 is kept.
            val indexOf = store.index.indexOf(key)
            if (indexOf < 0 || indexOf >= store.size) {
                value.dispose()
                true
            } else {
                false
            }
        }
        16 -> {
            val key = p1
            // A key with no derived state yields packed value 0, a zero width and height.
            val providedState = (target as Cache2).map.get(key) as DerivedState?
            IntSize(if (providedState != null) (providedState.value as IntSize).packed else 0L)
        }
        17 -> {
            val hSVtoRGB = p1 as Vector4
            // The vector holds Oklab lightness, a, b and alpha: the first and last are clamped to 0..1
            // and the middle two to -0.5..0.5 before conversion to the target colour space.
            val constrain = MapUtils.constrain(hSVtoRGB.x, 0.0f, 1.0f)
            val constrain2 = MapUtils.constrain(hSVtoRGB.y, -0.5f, 0.5f)
            val constrain3 = MapUtils.constrain(hSVtoRGB.z, -0.5f, 0.5f)
            SolidColor(SolidColor.convert(ColorConvertersKt.toColor(constrain, constrain2, constrain3, MapUtils.constrain(hSVtoRGB.w, 0.0f, 1.0f), ColorSpaces.Oklab), target as ColorSpace))
        }
        18 -> {
            val value = p1 as Editor
            // Stroke width follows the animator's current value, which must be a Number.
            value.setStrokeWidth(((target as Animator).value.value as Number).toFloat())
            Unit
        }
        19 -> {
            val set = p1 as Snapshot2
            // Inactive snapshots are skipped; otherwise pending counts are added at the root, then
            // the loop climbs parents, re-adding each parent's counts until it reaches the owner's
            // root.
            if (set.isActive()) {
                if (set.current().dirty)
                    set.dispose()

                for ((key, value) in set.current().pending.entries) {
                    Tracker.add(target as Tracker, key, (value as Number).toInt(), set.root())
                }

                var parent = set.root().parent
                // Each parent on the climb must be non-null, so reaching the top before the
                // owner's root throws.
                Intrinsics.checkNotNull(parent)

                while (parent != ((target as Tracker).owner as Snapshot2).root()) {
                    for (key in (target as Tracker).keysFor(parent).keys) {
                        Tracker.add(target as Tracker, key, (target as Tracker).count(parent, key), parent)
                    }

                    parent = parent.parent
                    Intrinsics.checkNotNull(parent)
                }
            }
            Unit
        }
        20 -> {
            val weigh = p1 as Request
            (target as Sink).accept(weigh)
            // Passes the request to the sink and returns TRUE.
            java.lang.Boolean.TRUE
        }
        21 -> {
            val weighResult = p1 as Scope
            val node = target as Node
            val owner = node.owner
            // With an attached owner, the change is observed through the platform snapshot
            // observer and pending is cleared; a detached owner only sets pending.
            if (owner.isAttached()) {
                (LayoutUtils.platformOf(owner) as PlatformOwner).snapshotObserver.commitObservationWithSource(node, NodeCallbacks.onChanged, DeferredCall(9, node, weighResult))
                node.pending = false
            } else {
                node.pending = true
            }
            Unit
        }
        23 -> {
            DispatchRunnable(target as DisposeCallback, 5)
        }
        24 -> {
            // compareAndSet lets only the call that flips scheduled from false to true offer to
            // the channel; while the flag stays true, later calls return Unit without offering.
            val cas = Flags.scheduled.compareAndSet(false, true)
            val obj = Unit
            if (cas) {
                (target as Channel).offer(obj)
            }
            obj
        }
        25 -> {
            val intValue = (p1 as IntSize).packed
            val newSize = TaskAwaiter.toSize(intValue)
            val sized = target as Sized
            // Equality is checked against the old size before the new one overwrites it.
            val equals = SizeUtils.equals(newSize, sized.size)
            sized.size = TaskAwaiter.toSize(intValue)
            if (!equals) {
                // Upper half holds the width, lower half the height
                val width = (intValue shr 32).toInt()
                val height = (intValue and 4294967295L).toInt()
                // Horizontal edges take width then height while vertical edges take them swapped,
                // so for a packed 200 by 100 size the left and right edges get (100, 200).
                sized.topEdge.setSize(width, height)
                sized.bottomEdge.setSize(width, height)
                sized.leftEdge.setSize(height, width)
                sized.rightEdge.setSize(height, width)
                sized.topEdgeSecondary.setSize(width, height)
                sized.bottomEdgeSecondary.setSize(width, height)
                sized.leftEdgeSecondary.setSize(height, width)
                sized.rightEdgeSecondary.setSize(height, width)
            }
            // Effects are updated and the view invalidated only when the size actually changed.
            if (!equals) {
                sized.updateEffects()
                sized.invalidate()
            }
            Unit
        }
        26 -> {
            val drawScope = p1 as DrawScope
            val painter = target as Painter
            val elevation = painter.elevation
            // The border is drawn only when density times elevation is non-negative and the
            // smaller side is positive; otherwise an empty paint is drawn.
            if (drawScope.density() * elevation >= 0.0f && SizeUtils.minDimension(drawScope.drawContext.size()) > 0.0f) {
                // Thickness is 1 for zero elevation, else density times elevation rounded up,
                // capped at half the smaller side rounded up. With density 2, elevation 1.5 and a
                // 100 by 40 canvas: ceil(3) is 3, the cap ceil(20) is 20, so min2 is 3, f2 is 1.5,
                // the inset is (1.5, 1.5) and the inner size 97 by 37.
                val min = if (FloatUtils.equals(painter.elevation, 0.0f)) {
                    1.0f
                } else {
                    ceil((drawScope.density() * painter.elevation).toDouble()).toFloat()
                }
                val min2 = Math.min(min, ceil((SizeUtils.minDimension(drawScope.drawContext.size()) / 2).toDouble()).toFloat())
                val f = 2
                val f2 = min2 / f
                val drawRect = Offsets.of(f2, f2)
                val createSize = Sizes.of(SizeUtils.width(drawScope.drawContext.size()) - min2, SizeUtils.height(drawScope.drawContext.size()) - min2)
                // z is true when twice the thickness exceeds the smaller side; it then switches
                // the rect branch to a full fill and skips the inner cut-out in the path branch.
                val z = (f * min2 > SizeUtils.minDimension(drawScope.drawContext.size()))
                val icon = painter.shape
                val size = drawScope.drawContext.size()
                val layoutDirection = drawScope.drawContext.layoutDirection
                val density = drawScope
                var draw = icon.createOutline(size, layoutDirection, density)
                if (draw is Outline) {
                    val outline = draw
                    val style = painter.style
                    // Simple rounded rects are drawn as one stroked paint; other rounded rects go
                    // through a path.
                    if (BackIconCache.isSimple(outline.roundRect)) {
                        val graphicsLayerScopeImpl = Stroke(min2, 0.0f, 0, 0, 30)
                        density.drawWith(Paint2(z, style, outline.roundRect.topLeft, f2, min2, drawRect, createSize, graphicsLayerScopeImpl))
                    } else {
                        // The path holder and its path are created once and cached on the painter,
                        // then reset and refilled on every draw.
                        if (painter.pathCache == null) {
                            val converter = Holder2()
                            converter.path = null
                            painter.pathCache = converter
                        }
                        val converter2 = painter.pathCache
                        Intrinsics.checkNotNull(converter2)
                        var path = converter2.path
                        if (path == null) {
                            path = ColorConvertersKt.path()
                            converter2.path = path
                        }
                        path.nativePath.reset()
                        path.addRoundRect(outline.roundRect)
                        if (!z) {
                            // Cut out the inner rect so only the border ring is drawn
                            val path2 = ColorConvertersKt.path()
                            val roundRect = RoundRect(min2, min2, outline.roundRect.width() - min2, outline.roundRect.height() - min2, Corners.shrink(min2, outline.roundRect.topLeft), Corners.shrink(min2, outline.roundRect.topRight), Corners.shrink(min2, outline.roundRect.bottomRight), Corners.shrink(min2, outline.roundRect.bottomLeft))
                            path2.addRoundRect(roundRect)
                            path.op(path, path2, 0)
                        }
                        density.drawWith(ActionHandler(20, path, style))
                    }
                } else {
                    // An outline that is neither of the two handled kinds throws.
                    if (draw !is Rounded)
                        throw NoWhenBranchMatchedException()

                    val style2 = painter.style
                    density.drawWith(
                        StyledRect(
                            style2,
                            if (z) Size.ZERO else drawRect,
                            if (z) density.drawContext.size() else createSize,
                            if (z) Fill.INSTANCE else Stroke(min2, 0.0f, 0, 0, 30),
                            1
                        )
                    )
                }
            } else {
                drawScope.drawWith(Paint4.EMPTY)
            }
        }
        27 -> {
            val center = (p1 as Size).packed
            val bounds = target as Drawable
            // The action runs only while the drawable is enabled.
            if (bounds.enabled) {
                bounds.action.invoke()
            }
            Unit
        }
        28 -> {
            val ev = p1 as Event
            val job = target as Listener
            // The second enabled check means a handler that disables the listener during onEvent
            // also suppresses the callback looked up under Key2.
            if (job.enabled) {
                job.onEvent.invoke(ev)
                val callback = if (job.enabled) {
                    job.lookup(Key2.INSTANCE) as ComposableCallback?
                } else {
                    null
                }
                callback?.invoke(ev)
            }
            Unit
        }
        else -> {
            // Adds delta and the carried remainder to position, clamps to 0..maxValue, applies
            // only the whole-pixel step, and returns the full delta when unclamped or the clamped
            // distance otherwise. With position 10, remainder 0.3, delta 5.4 and max 100: value
            // 15.7, step 5.7 rounds to 6, position becomes 16, remainder -0.3, and 5.4 is
            // returned.
            val delta2 = (p1 as Number).toFloat()
            val scrollState = target as Scroll
            val value = scrollState.position.floatValue() + delta2 + scrollState.remainder
            val coerceIn = MapUtils.constrain(value, 0.0f, scrollState.maxValue.floatValue())
            val equals = value == coerceIn
            val valueOf = scrollState.position.floatValue()
            val roundToInt = Offsets.roundToInt(coerceIn - valueOf)

            val scalarState = scrollState.position
            scalarState.setFloatValue(scalarState.floatValue() + roundToInt)

            // Keep the sub-pixel part for the next delta
            scrollState.remainder = (coerceIn - valueOf) - roundToInt.toFloat()
            if (equals) delta2 else coerceIn - valueOf
        }
    }

    /**
     * Builds the id 22 case, which passes field state to the updater.
     */
    constructor(converter: Updater) : this(22, converter)
}
