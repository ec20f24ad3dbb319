/*
 * Holds several lambda bodies in one three-argument function class, with receiver and argument
 * carrying each body's captured values. Branch 0 resolves a typeface from a style and sets it as a
 * span on a Spannable range. The other branches take a Composer as p2 and return either an o.a0_2
 * or a Modifier. Those composer branches share one pattern: take the value from H, build a new one
 * only when it is Composer.Empty or an f check returns true, pass the new value to d0, and
 * otherwise keep what H gave.
 */
package app.ui.compose

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.font.FontWeight
import app.queue.ComposeEffectsKt
import app.queue.ObservableState
import app.queue.StateMarker
import kotlin.jvm.internal.Lambda
import runtime.DerivedState

// Several composed lambdas share this class; `kind` selects which one runs.
class StyledLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * Every parameter arrives as Any?, so each branch casts to the types it expects, and a
     * mismatched call fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // Here p1 is the style, p2 and p3 are the span's start and end, and receiver is the
        // Spannable being styled.
        0 -> {
            val target = receiver as Spannable
            val style = p1 as u0.s_2
            val start = (p2 as Number).toInt()
            val end = (p3 as Number).toInt()
            val family = style.f
            // A missing weight falls back to FontWeight.Normal, and missing style and synthesis
            // values fall back to 0 and 1.
            val weight = style.c ?: FontWeight.Normal
            val fontStyle = style.d?.a ?: 0
            val synthesis = style.e?.a ?: 1
            val paragraph = (argument as C0.c_2).b as C0.d_2
            val result = (paragraph.e as z0.e_2).b(family, weight, fontStyle, synthesis)
            // Results that are not fixed are tracked so later changes can be detected.
            val typeface = if (result !is z0.q_2) {
                // The new tracker is built from the value it replaces in paragraph.j.
                val tracker = A0.t_2(result, paragraph.j)
                paragraph.j = tracker
                tracker.c as Typeface
            } else {
                result.a as Typeface
            }
            // SPAN_EXCLUSIVE_EXCLUSIVE leaves text inserted at either end of start..end outside
            // the span.
            target.setSpan(
                x0.b_2(typeface, 1),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        1 -> {
            val composer = p2 as Composer
            // In every composer branch, each R call is matched by a later r(false) call, nested
            // like brackets, and the counts balance within the branch.
            composer.R(-353972293)
            val marker = receiver as o.X_2?
            val scoped = (marker ?: o.A.c).a(argument as q.l_2, composer)
            composer.R(1157296644)
            val changed = composer.f(scoped)
            var remembered = composer.H()
            // A fresh o.a0_2 wrapping scoped replaces the stored value when f reports a change for
            // scoped or nothing is stored yet.
            if (changed || remembered === Composer.Empty) {
                remembered = o.a0_2(scoped)
                composer.d0(remembered)
            }
            composer.r(false)
            val observed = remembered as o.a0_2
            composer.r(false)
            observed
        }

        2 -> {
            val composer = p2 as Composer
            composer.R(-102778667)
            composer.R(773894976)
            composer.R(-492369756)
            var rememberedScope = composer.H()
            val empty = Composer.Empty
            // The scope is created only when the slot is empty, with no change check, so later
            // calls reuse the first one.
            if (rememberedScope === empty) {
                val created = F.y_2(ComposeEffectsKt.w(composer))
                composer.d0(created)
                rememberedScope = created
            }
            composer.r(false)
            val scope = (rememberedScope as F.y_2).a
            composer.r(false)
            composer.R(-492369756)
            var rememberedTracker = composer.H()
            if (rememberedTracker === empty) {
                // The tracker is likewise created once, from null and StateMarker.e.
                rememberedTracker = ComposeEffectsKt.F(null, StateMarker.e)
                composer.d0(rememberedTracker)
            }
            composer.r(false)
            val tracker = rememberedTracker as ObservableState
            // latest is read on every call, not stored, and goes into x.k0_2 with scope, tracker
            // and source.
            val latest = ComposeEffectsKt.I(receiver as J0.h_2, composer)
            composer.R(-585649902)
            val trackerChanged = composer.f(tracker)
            val source = argument as q.l_2
            // Non-short-circuit or runs f on both tracker and source every time, and either change
            // rebuilds the effect.
            val changed = trackerChanged or composer.f(source)
            var rememberedEffect = composer.H()
            if (changed || rememberedEffect === empty) {
                rememberedEffect = x.e0_2(1, tracker, source)
                composer.d0(rememberedEffect)
            }
            val effect = rememberedEffect as (Any?) -> Any?
            composer.r(false)
            // Between changes to tracker or source, ComposeEffectsKt.d receives the same effect
            // instance on each call.
            ComposeEffectsKt.d(source, effect, composer)
            // A new x.k0_2 is built on every call and is not stored.
            val modifier = h0.w_2.a(Modifier, source, x.k0_2(scope, tracker, source, latest, null))
            composer.r(false)
            modifier
        }

        else -> {
            // Reached for any kind other than 0, 1 or 2. It derives a position from receiver and
            // builds an n.c_2 from it. It passes a provider over the n.c_2's c value to argument
            // and returns the result as the Modifier.
            val composer = p2 as Composer
            composer.R(759876635)
            composer.R(-1589795249)
            composer.R(-492369756)
            var rememberedPosition = composer.H()
            val empty = Composer.Empty
            if (rememberedPosition === empty) {
                rememberedPosition = ComposeEffectsKt.z(receiver as B2.V_2)
                composer.d0(rememberedPosition)
            }
            composer.r(false)
            val position = rememberedPosition as DerivedState
            composer.R(-492369756)
            var rememberedAnimation = composer.H()
            if (rememberedAnimation === empty) {
                // The initial value comes from position.value only when the slot is empty, so
                // later position changes do not rebuild the n.c_2.
                val initial = (position.value as W.c_2).a
                rememberedAnimation = n.c_2(W.c_2(initial), app.billing.B.b, W.c_2(app.billing.B.c), 8)
                composer.d0(rememberedAnimation)
            }
            composer.r(false)
            val animation = rememberedAnimation as n.c_2
            // ComposeEffectsKt.e gets Unit and a z.A built from position and animation on each
            // call.
            ComposeEffectsKt.e(composer, Unit, z.A(position, animation, null))
            val animatedState = animation.c
            composer.r(false)
            composer.R(1714568984)
            val changed = composer.f(animatedState)
            var rememberedProvider = composer.H()
            // The provider is rebuilt only when f reports a change for animation.c, so argument
            // otherwise receives the same provider.
            if (changed || rememberedProvider === empty) {
                rememberedProvider = n.T_2(animatedState, 2)
                composer.d0(rememberedProvider)
            }
            val provider = rememberedProvider as () -> Any?
            composer.r(false)
            // argument must return a Modifier; anything else fails the cast.
            val modifier = (argument as (Any?) -> Any?).invoke(provider) as Modifier
            composer.r(false)
            modifier
        }
    }
}
