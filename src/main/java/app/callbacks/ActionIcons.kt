/*
 * Renders small Compose UI pieces, mostly icons and string-resource texts, from one Function2
 * class whose index field picks the body that invoke runs. Callers use the fifteen shared
 * companion instances, which cover indices 0 to 14. For indices 0 to 13 they pass a Composer and
 * an Int of change flags. Index 14 instead reads a PremiumCode out of an IndexedValue and returns
 * its code. Several branches draw vector icons that are built on first use and then kept in static
 * fields, so later calls reuse the same object, and index 4 emits a column node by hand through
 * the composer before adding its three children.
 */
package app.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.font.FontWeight
import app.queue.ComposeEffectsKt
import app.zaldevel.PremiumCode
import graphics.SolidColor
import kotlin.jvm.internal.Lambda

/**
 * Several composable lambdas merged into one class; [index] selects which body [invoke] runs.
 */
class ActionIcons(
    arity: Int,
    @JvmField val index: Int,
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Both arity and flag are ignored: every instance made here gets arity 2 and differs from the
     * others only by index.
     */
    constructor(arity: Int, flag: Boolean, index: Int) : this(2, index)

    /**
     * Fifteen shared instances with indices 0 to 14, one per branch of invoke that has a fixed
     * purpose. No instance here uses index 15 or higher, so those branches are reached only
     * through an instance built elsewhere.
     */
    companion object {
        // Index 0: draws the Material Filled.Language icon at its default size, with a string
        // resource as content description.
        @JvmField
        val emptyState = ActionIcons(2, 0)

        // Index 1: a single Text showing a string resource, with every style argument left at its
        // default.
        @JvmField
        val textBlock = ActionIcons(2, 1)

        // Index 2: draws the cached Filled.Search vector at 20.dp with no content description.
        @JvmField
        val searchIcon = ActionIcons(2, 2)

        // Index 3: themed Text with 18.dp padding, whose colour and style are read from the
        // current color scheme and typography.
        @JvmField
        val titleText = ActionIcons(2, 3)

        // Index 4: a padded column holding a themed info icon, a semi-bold title and a body text.
        @JvmField
        val infoRow = ActionIcons(2, 4)

        // Index 5: the Material Filled.Edit icon at 20.dp with a string-resource content
        // description.
        @JvmField
        val settingsTitle = ActionIcons(2, 5)

        // Index 6: the cached Filled.ContentCopy vector at 20.dp with a content description.
        @JvmField
        val copyIcon = ActionIcons(2, 6)

        // Index 7: the Material Filled.Refresh icon at default size with a content description.
        @JvmField
        val shareLabel = ActionIcons(2, 7)

        // Index 8: plain default-styled Text of a string resource, built the same way as indices
        // 1, 9 and 10.
        @JvmField
        val deleteLabel = ActionIcons(2, 8)

        // Index 9: plain default-styled Text of another string resource.
        @JvmField
        val editLabel = ActionIcons(2, 9)

        // Index 10: plain default-styled Text of a third string resource from this group.
        @JvmField
        val moreIcon = ActionIcons(2, 10)

        // Index 11: the same Language icon and description as index 0, but fixed at 21.dp.
        @JvmField
        val refreshIcon = ActionIcons(2, 11)

        // Index 12: the cached AutoMirrored.Filled.Logout vector at 21.dp with a content
        // description.
        @JvmField
        val logoutIcon = ActionIcons(2, 12)

        // Index 13: the cached AutoMirrored.Filled.ArrowBack vector at default size with a content
        // description.
        @JvmField
        val backIcon = ActionIcons(2, 13)

        // Index 14: not a UI piece. It returns the code of the PremiumCode inside an IndexedValue,
        // for use as a list key.
        @JvmField
        val listHeader = ActionIcons(2, 14)
    }

    /**
     * For indices 0 to 13, p1 must be the Composer and p2 a Number holding change flags. Index 14
     * ignores p1 and needs p2 to be an IndexedValue wrapping a PremiumCode. Index 15 and any other
     * value use only p1. A wrong argument type fails with a ClassCastException at the cast. All
     * branches return Unit except index 14, which returns the code.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // The body is skipped only when the flags masked with 0xb equal exactly 2 and the
                // composer reports skipping. For example, p2 = 2 gives 2 and 0xb = 2, so it skips
                // if allowed, while p2 = 3 gives 3 and falls through to draw. Every composable
                // branch below repeats this check.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    // Skipping leaves the previously emitted content in place instead of
                    // recomposing it.
                    composer.skipToGroupEnd()
                } else {
                    // The null modifier and the trailing int arguments leave size and tint to
                    // Icon's defaults.
                    Icon(Icons.Filled.Language, stringResource(2131492978, composer), null, 0L, composer, 0, 12)
                }
                // Returning Unit keeps each composable branch's value consistent with the Any?
                // result of invoke.
                Unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(2131493074, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(
                        o3.a_2.b ?: run {
                            // This block runs only while o3.a_2.b is null. It builds the
                            // Filled.Search vector on a 24 by 24 viewport, stores the result in
                            // that field through also, and from then on the cached object is
                            // returned without rebuilding.
                            val modifier = b0.e_2("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            // Each builder call below appends to the builder's list in order, so
                            // reordering them changes the drawn shape.
                            val pathBuilder = F.m0_2(5)
                            pathBuilder.k(15.5f, 14.0f)
                            pathBuilder.h(-0.79f)
                            pathBuilder.j(-0.28f, -0.27f)
                            pathBuilder.e(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                            pathBuilder.e(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                            pathBuilder.l(3.0f, 5.91f, 3.0f, 9.5f)
                            pathBuilder.l(5.91f, 16.0f, 9.5f, 16.0f)
                            pathBuilder.f(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                            pathBuilder.j(0.27f, 0.28f)
                            pathBuilder.q(0.79f)
                            pathBuilder.j(5.0f, 4.99f)
                            pathBuilder.i(20.49f, 19.0f)
                            pathBuilder.j(-4.99f, -5.0f)
                            // This closes the outer shape before the inner contour starts, giving
                            // two separate subpaths in one list.
                            pathBuilder.d()
                            pathBuilder.k(9.5f, 14.0f)
                            pathBuilder.e(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f)
                            pathBuilder.l(7.01f, 5.0f, 9.5f, 5.0f)
                            pathBuilder.l(14.0f, 7.01f, 14.0f, 9.5f)
                            pathBuilder.l(11.99f, 14.0f, 9.5f, 14.0f)
                            pathBuilder.d()
                            // The finished list is added with a black SolidColor fill built from
                            // Color.Black.value.
                            b0.e_2.a(modifier, pathBuilder.b, SolidColor(Color.Black.value))
                            modifier.b().also {
                                o3.a_2.b = it
                            }
                        },
                        null,
                        Modifier.size(20.dp),
                        0L,
                        composer,
                        432,
                        8,
                    )
                }
                Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Colour and style come from composer.consume of LocalColorScheme and
                    // LocalTypography, so the text follows whatever theme an enclosing provider
                    // supplies.
                    Text(
                        stringResource(2131493043, composer),
                        Modifier.padding(18.dp),
                        (composer.consume(LocalColorScheme) as ColorScheme).s,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer.consume(LocalTypography) as Typography).k,
                        composer, 48, 0, 65528,
                    )
                }
                Unit
            }
            4 -> {
                val composer1 = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer1.skipping) {
                    composer1.skipToGroupEnd()
                } else {
                    // Column holding the info icon, a title and a body text
                    val arrangement = r.f_2(12)
                    // The 22.dp padding is applied to the column node itself through the
                    // materializer built from this modifier.
                    val columnModifier = Modifier.padding(22.dp)
                    composer1.startReplaceableGroup(-483455358)
                    // The measure policy combines the arrangement above with Alignment.Start, so
                    // the icon, title and body are aligned to the start edge.
                    val measurePolicy = r.s_2.a(arrangement, Alignment.Start, composer1)
                    composer1.startReplaceableGroup(-1323940314)
                    // The key hash and composition-local map are read before the node starts,
                    // because both are written onto the node once it exists.
                    val keyHash = composer1.compoundKeyHash
                    val localMap = composer1.currentCompositionLocalMap
                    val factory = ComposeUiNode.Constructor
                    val skippableContent = modifierMaterializerOf(columnModifier)
                    // A reusable node is opened so the same layout node can be kept across
                    // recompositions instead of being recreated.
                    composer1.startReusableNode()
                    // While inserting, a new node is created from ComposeUiNode.Constructor.
                    // Otherwise the node already in the slot table is reused with useNode.
                    if (composer1.inserting) {
                        composer1.createNode(factory)
                    } else {
                        composer1.useNode()
                    }
                    // The measure policy and resolved locals are handed on with their
                    // ComposeUiNode setters right after the node is created or reused, before any
                    // child is emitted.
                    ComposeEffectsKt.M(composer1, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeEffectsKt.M(composer1, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is handed on only when inserting a new node or when the
                    // remembered value differs from the current compoundKeyHash. An unchanged node
                    // is therefore not updated again on each recomposition.
                    if (composer1.inserting || composer1.rememberedValue() != keyHash) {
                        q1.a_2.u(keyHash, composer1, keyHash, setKeyHash)
                    }
                    // The materializer for the padded modifier, wrapped together with the composer
                    // in a SkippableUpdater, is handed on before the children below are emitted
                    // into this node.
                    q1.a_2.v(0, skippableContent, SkippableUpdater(composer1), composer1, 2058660585)
                    Icon(
                        V1.e_2.d ?: run {
                            // Like the search icon, this vector is built only while V1.e_2.d is
                            // null and is cached there afterwards. It uses a 24 by 24 viewport and
                            // is named Filled.Info.
                            val modifier = b0.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val pathBuilder = F.m0_2(5)
                            pathBuilder.k(12.0f, 2.0f)
                            pathBuilder.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                            pathBuilder.m(4.48f, 10.0f, 10.0f, 10.0f)
                            pathBuilder.m(10.0f, -4.48f, 10.0f, -10.0f)
                            pathBuilder.l(17.52f, 2.0f, 12.0f, 2.0f)
                            pathBuilder.d()
                            // The second and third subpaths start after the outer contour closes,
                            // and each is closed before the next begins.
                            pathBuilder.k(13.0f, 17.0f)
                            pathBuilder.h(-2.0f)
                            pathBuilder.q(-6.0f)
                            pathBuilder.h(2.0f)
                            pathBuilder.q(6.0f)
                            pathBuilder.d()
                            pathBuilder.k(13.0f, 9.0f)
                            pathBuilder.h(-2.0f)
                            pathBuilder.i(11.0f, 7.0f)
                            pathBuilder.h(2.0f)
                            pathBuilder.q(2.0f)
                            pathBuilder.d()
                            b0.e_2.a(modifier, pathBuilder.b, SolidColor(Color.Black.value))
                            modifier.b().also {
                                V1.e_2.d = it
                            }
                        },
                        null,
                        null,
                        (composer1.consume(LocalColorScheme) as ColorScheme).a,
                        composer1,
                        48,
                        4,
                    )
                    // Title line. It uses a different style entry from the body text below, plus
                    // the FontWeight.SemiBold parameter.
                    Text(
                        stringResource(2131493042, composer1),
                        null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer1.consume(LocalTypography) as Typography).h,
                        composer1, 196608, 0, 65502,
                    )
                    // The body text takes the same colour-scheme and typography entries as the
                    // index 3 text, so both read alike.
                    Text(
                        stringResource(2131493041, composer1),
                        null,
                        (composer1.consume(LocalColorScheme) as ColorScheme).s,
                        0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        (composer1.consume(LocalTypography) as Typography).k,
                        composer1, 0, 0, 65530,
                    )
                    // This call comes after the three children, so they are emitted between the
                    // node setup above and this point.
                    q1.a_2.w(composer1, false, true, false, false)
                }
                Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(
                        Icons.Filled.Edit,
                        stringResource(2131493062, composer),
                        Modifier.size(20.dp),
                        0L,
                        composer,
                        384,
                        8,
                    )
                }
                Unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This vector is cached in o3.a_2.a_3 on first build, alongside the search
                    // icon's cache in the same object.
                    Icon(
                        o3.a_2.a_3 ?: run {
                            // The Filled.ContentCopy vector is built from three closed subpaths,
                            // each started again after the previous one closes.
                            val modifier = b0.e_2("Filled.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val pathBuilder = F.m0_2(5)
                            pathBuilder.k(16.0f, 1.0f)
                            pathBuilder.i(4.0f, 1.0f)
                            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            pathBuilder.q(14.0f)
                            pathBuilder.h(2.0f)
                            pathBuilder.i(4.0f, 3.0f)
                            pathBuilder.h(12.0f)
                            pathBuilder.i(16.0f, 1.0f)
                            pathBuilder.d()
                            pathBuilder.k(19.0f, 5.0f)
                            pathBuilder.i(8.0f, 5.0f)
                            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            pathBuilder.q(14.0f)
                            pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            pathBuilder.h(11.0f)
                            pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            pathBuilder.i(21.0f, 7.0f)
                            pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            pathBuilder.d()
                            pathBuilder.k(19.0f, 21.0f)
                            pathBuilder.i(8.0f, 21.0f)
                            pathBuilder.i(8.0f, 7.0f)
                            pathBuilder.h(11.0f)
                            pathBuilder.q(14.0f)
                            pathBuilder.d()
                            b0.e_2.a(modifier, pathBuilder.b, SolidColor(Color.Black.value))
                            modifier.b().also {
                                o3.a_2.a_3 = it
                            }
                        },
                        stringResource(2131492939, composer),
                        Modifier.size(20.dp),
                        0L,
                        composer,
                        384,
                        8,
                    )
                }
                Unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The null modifier leaves this icon at Icon's default size, unlike the 20.dp
                    // and 21.dp icons in other branches.
                    Icon(Icons.Filled.Refresh, stringResource(2131493061, composer), null, 0L, composer, 0, 12)
                }
                Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(2131492957, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                Unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(2131492956, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                Unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        stringResource(2131492958, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070,
                    )
                }
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same icon and description resource as index 0. Only the fixed 21.dp size and
                    // the matching trailing int arguments differ.
                    Icon(
                        Icons.Filled.Language,
                        stringResource(2131492978, composer),
                        Modifier.size(21.dp),
                        0L,
                        composer,
                        384,
                        8,
                    )
                }
                Unit
            }
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(
                        V1.e_2.c ?: run {
                            // This entry and the ArrowBack one pass true as the eighth argument,
                            // while Filled.Search, Filled.Info and Filled.ContentCopy pass false.
                            val modifier = b0.e_2(
                                "AutoMirrored.Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                            )
                            val pathBuilder = F.m0_2(5)
                            pathBuilder.k(17.0f, 7.0f)
                            pathBuilder.j(-1.41f, 1.41f)
                            pathBuilder.i(18.17f, 11.0f)
                            pathBuilder.g(8.0f)
                            pathBuilder.q(2.0f)
                            pathBuilder.h(10.17f)
                            pathBuilder.j(-2.58f, 2.58f)
                            pathBuilder.i(17.0f, 17.0f)
                            pathBuilder.j(5.0f, -5.0f)
                            pathBuilder.d()
                            pathBuilder.k(4.0f, 5.0f)
                            pathBuilder.h(8.0f)
                            // The builder's list is held here because two entries from b0.A are
                            // appended onto it directly between builder calls. Their place among
                            // the calls sets their order in the path.
                            val nodes = pathBuilder.b
                            nodes.add(b0.A(3.0f))
                            pathBuilder.g(4.0f)
                            pathBuilder.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            pathBuilder.q(14.0f)
                            pathBuilder.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            pathBuilder.h(8.0f)
                            pathBuilder.q(-2.0f)
                            pathBuilder.g(4.0f)
                            nodes.add(b0.A(5.0f))
                            pathBuilder.d()
                            // The same list, holding both the builder's entries and the directly
                            // appended ones, is added with the black fill. The result is cached in
                            // V1.e_2.c.
                            b0.e_2.a(modifier, nodes, SolidColor(Color.Black.value))
                            modifier.b().also {
                                V1.e_2.c = it
                            }
                        },
                        stringResource(2131493081, composer),
                        Modifier.size(21.dp),
                        0L,
                        composer,
                        384,
                        8,
                    )
                }
                Unit
            }
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This vector is cached in T1.a_2.c, which is shared with whatever other code
                    // reads that field.
                    Icon(
                        T1.a_2.c ?: run {
                            val modifier = b0.e_2(
                                "AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                            )
                            // The arrow is one closed subpath, traced from its right end through
                            // the tip and back.
                            val pathBuilder = F.m0_2(5)
                            pathBuilder.k(20.0f, 11.0f)
                            pathBuilder.g(7.83f)
                            pathBuilder.j(5.59f, -5.59f)
                            pathBuilder.i(12.0f, 4.0f)
                            pathBuilder.j(-8.0f, 8.0f)
                            pathBuilder.j(8.0f, 8.0f)
                            pathBuilder.j(1.41f, -1.41f)
                            pathBuilder.i(7.83f, 13.0f)
                            pathBuilder.g(20.0f)
                            pathBuilder.q(-2.0f)
                            pathBuilder.d()
                            b0.e_2.a(modifier, pathBuilder.b, SolidColor(Color.Black.value))
                            modifier.b().also {
                                T1.a_2.c = it
                            }
                        },
                        stringResource(2131492900, composer),
                        null,
                        0L,
                        composer,
                        0,
                        12,
                    )
                }
                Unit
            }
            // key of a list item
            14 -> ((p2 as IndexedValue<*>).value as PremiumCode).code
            // Index 15 and the fallback have no skip check and never read p2. They only call their
            // placeholder functions with the composer, and any index outside 0 to 15 ends up in
            // the fallback.
            15 -> {
                showLoadingPlaceholder(ComposeEffectsKt.N(1), p1 as Composer)
                Unit
            }
            else -> {
                // Any index below 0 or above 15 reaches this branch, so an instance built with an
                // unexpected index shows this placeholder instead of failing.
                showEmptyPlaceholder(ComposeEffectsKt.N(1), p1 as Composer)
                Unit
            }
        }
}
