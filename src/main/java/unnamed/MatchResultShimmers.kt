/*
 * Builds the loading placeholders for a match results list. ResultsShimmer creates one alpha
 * state, labelled shimmerAlpha, that moves between 1.0 and 0.4, and emits itemCount items (4 by
 * default) through ShimmerItemContent, so every card reads that same state. Each MatchCardShimmer
 * draws a base-coloured card holding a row with a TeamShimmer, a two-block score section and a
 * second TeamShimmer, followed by a full-width highlight strip. All three composables fold their
 * parameters into dirty bits, skip when allowed, and register a restart lambda with the resolved
 * arguments.
 */
package unnamed

/**
 * The base colour paints the card body; the highlight colour paints every inner block through
 * withShimmerBackground and also the bottom strip.
 */
private val shimmerBaseColor: Long = ew0.c(4279179092L)
private val shimmerHighlightColor: Long = ew0.c(4280431494L)

// Card placeholder: a row of two team placeholders around the score placeholders, then a bottom bar.
internal fun MatchCardShimmer(modifier: ci5?, alpha: Float, composer: m51, changed: Int, defaults: Int) {
    // dirty keeps one slot per parameter, bits 1 to 3 (mask 0xe) for modifier and bits 4 to 6
    // (mask 0x70) for alpha; a slot already set in changed is kept and not rechecked.
    var dirty = changed
    var cardAlpha = alpha
    val group = composer.h(1876710399)
    val modifierDefaulted = defaults and 1
    var currentModifier = modifier
    // A defaulted modifier writes 6 into its slot; otherwise the slot gets 4 when
    // group.S(modifier) returns true and 2 when it returns false.
    if (modifierDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (group.S(modifier)) 4 else 2) or changed
    }
    val alphaDefaulted = 2 and defaults
    // The alpha slot uses the same scheme four bits higher: 0x30 when defaulted, else 32 or 16
    // from group.b(cardAlpha). The skip test needs bits 1 and 4 set and bits 0, 3 and 6 clear, so
    // defaulted slots pass it: with defaults 3 and changed 0, dirty is 0x36, and 0x36 and 0x5b
    // gives 0x12, which is 18.
    if (alphaDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.b(cardAlpha)) 32 else 16)
    }
    // Skip when nothing changed and the composer allows skipping.
    if ((dirty and 0x5b) == 18 && group.i()) {
        group.K()
    } else {
        // Defaults are resolved only on this path; after a skip the restart lambda captures the
        // raw arguments, and since defaults is passed on unchanged they are resolved on the next
        // run.
        if (modifierDefaulted != 0) {
            currentModifier = ci5.a_4
        }
        if (alphaDefaulted != 0) {
            cardAlpha = 1.0f
        }
        if (q51.H()) {
            q51.Q(
                1876710399, dirty, -1,
                "com.example.app.features.fifaGuessWin.ui.screen.results.component.FifaMatchResultCardShimmer (FifaMatchResultCardShimmer.kt:70)"
            )
        }
        val cardModifier = q9.a(
            androidx.compose.foundation.b.d(
                bu0.a(androidx.compose.foundation.layout.t.h(currentModifier, 0.0f, 1, null), rd7.c(t52.m(10f))),
                shimmerBaseColor, null, 2, null
            ),
            cardAlpha
        )
        val arrangement = oq.a
        val topArrangement = arrangement.h()
        val alignment = t8.a_4
        val cardPolicy = vy0.a(topArrangement, alignment.k(), group, 0)
        val cardKeyHash = q41.a(group, 0)
        val cardLocals = group.p()
        val cardMaterialized = l51.e(group, cardModifier)
        val node = i51.C
        val cardFactory = node.a()
        if (group.j() !is bq) {
            q41.c()
        }
        // Each group.G() in this function has a matching group.u() further down in reverse order
        // (card, content, row and score open; score, row, content and card close), so reordering
        // them changes which section later children join.
        group.G()
        if (group.f()) {
            group.J(cardFactory)
        } else {
            group.q()
        }
        val cardUpdater = rb9.a(group)
        rb9.c(cardUpdater, cardPolicy, node.c())
        rb9.c(cardUpdater, cardLocals, node.e())
        val cardKeySetter = node.b()
        // The key hash is written only when cardUpdater.f() is true or cardUpdater.B() differs
        // from cardKeyHash; every section below repeats this check.
        if (cardUpdater.f() || cardUpdater.B() != cardKeyHash) {
            cardUpdater.r(cardKeyHash)
            cardUpdater.n(cardKeyHash, cardKeySetter)
        }
        rb9.c(cardUpdater, cardMaterialized, node.d())
        val columnScope = zy0.a
        val base = ci5.a_4
        val contentModifier = androidx.compose.foundation.layout.q.j(
            androidx.compose.foundation.layout.t.h(base, 0.0f, 1, null),
            t52.m(32f), t52.m(12f)
        )
        val contentPolicy = androidx.compose.foundation.layout.f.h(alignment.o(), false)
        val contentKeyHash = q41.a(group, 0)
        val contentLocals = group.p()
        val contentMaterialized = l51.e(group, contentModifier)
        val contentFactory = node.a()
        if (group.j() !is bq) {
            q41.c()
        }
        group.G()
        if (group.f()) {
            group.J(contentFactory)
        } else {
            group.q()
        }
        val contentUpdater = rb9.a(group)
        rb9.c(contentUpdater, contentPolicy, node.c())
        rb9.c(contentUpdater, contentLocals, node.e())
        val contentKeySetter = node.b()
        if (contentUpdater.f() || contentUpdater.B() != contentKeyHash) {
            contentUpdater.r(contentKeyHash)
            contentUpdater.n(contentKeyHash, contentKeySetter)
        }
        rb9.c(contentUpdater, contentMaterialized, node.d())
        val boxScope = androidx.compose.foundation.layout.h.a
        val rowModifier = androidx.compose.foundation.layout.t.h(base, 0.0f, 1, null)
        val rowPolicy = ie7.b(oq.a.a.d(), alignment.i(), group, 54)
        val rowKeyHash = q41.a(group, 0)
        val rowLocals = group.p()
        val rowMaterialized = l51.e(group, rowModifier)
        val rowFactory = node.a()
        if (group.j() !is bq) {
            q41.c()
        }
        group.G()
        if (group.f()) {
            group.J(rowFactory)
        } else {
            group.q()
        }
        val rowUpdater = rb9.a(group)
        rb9.c(rowUpdater, rowPolicy, node.c())
        rb9.c(rowUpdater, rowLocals, node.e())
        val rowKeySetter = node.b()
        if (rowUpdater.f() || rowUpdater.B() != rowKeyHash) {
            rowUpdater.r(rowKeyHash)
            rowUpdater.n(rowKeyHash, rowKeySetter)
        }
        rb9.c(rowUpdater, rowMaterialized, node.d())
        val rowScope = ne7.a
        // One team placeholder comes before the score section and one after its closing u(),
        // giving the order team, score, team.
        TeamShimmer(null, group, 0, 1)
        val centerAlignment = alignment.g()
        val scorePolicy = vy0.a(arrangement.h(), centerAlignment, group, 48)
        val scoreKeyHash = q41.a(group, 0)
        val scoreLocals = group.p()
        val scoreMaterialized = l51.e(group, base)
        val scoreFactory = node.a()
        if (group.j() !is bq) {
            q41.c()
        }
        group.G()
        if (group.f()) {
            group.J(scoreFactory)
        } else {
            group.q()
        }
        val scoreUpdater = rb9.a(group)
        rb9.c(scoreUpdater, scorePolicy, node.c())
        rb9.c(scoreUpdater, scoreLocals, node.e())
        val scoreKeySetter = node.b()
        if (scoreUpdater.f() || scoreUpdater.B() != scoreKeyHash) {
            scoreUpdater.r(scoreKeyHash)
            scoreUpdater.n(scoreKeyHash, scoreKeySetter)
        }
        rb9.c(scoreUpdater, scoreMaterialized, node.d())
        // Score section: a 48 by 22 block and a 64 by 14 block, separated by a 4-sized k18.a
        // spacer and aligned with alignment.g().
        androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(base, t52.m(48f)), t52.m(22f)
            ).withShimmerBackground(),
            group, 0
        )
        k18.a(androidx.compose.foundation.layout.t.i(base, t52.m(4f)), group, 6)
        androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(base, t52.m(64f)), t52.m(14f)
            ).withShimmerBackground(),
            group, 0
        )
        group.u()
        TeamShimmer(null, group, 0, 1)
        group.u()
        group.u()
        // This strip follows the third group.u(), so it sits in the card section after the padded
        // content and not in the row; it is painted directly in shimmerHighlightColor, without the
        // shape that withShimmerBackground adds.
        androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.b.d(
                androidx.compose.foundation.layout.t.i(
                    androidx.compose.foundation.layout.t.h(base, 0.0f, 1, null), t52.m(44f)
                ),
                shimmerHighlightColor, null, 2, null
            ),
            group, 6
        )
        group.u()
        if (q51.H()) {
            q51.P()
        }
    }
    // When group.k() returns a scope, scope.a gets a lambda that calls this function again with
    // the resolved modifier and alpha, the same defaults, and c37.a(changed or 1); when it returns
    // null, nothing is registered.
    val scope = group.k()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalAlpha = cardAlpha
        scope.a { nextComposer: m51, _: Int ->
            MatchCardShimmer(finalModifier, finalAlpha, nextComposer, c37.a(changed or 1), defaults)
        }
    }
}

/**
 * The modifier and itemCount slots follow the scheme MatchCardShimmer uses, with group.c(count)
 * choosing 32 or 16.
 */
fun ResultsShimmer(modifier: ci5?, itemCount: Int, composer: m51, changed: Int, defaults: Int) {
    var dirty = changed
    var count = itemCount
    val group = composer.h(1294099400)
    val modifierDefaulted = defaults and 1
    var currentModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (group.S(modifier)) 4 else 2) or changed
    }
    val countDefaulted = defaults and 2
    if (countDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (group.c(count)) 32 else 16)
    }
    if ((dirty and 0x5b) == 18 && group.i()) {
        group.K()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = ci5.a_4
        }
        // An omitted itemCount becomes 4; any passed value, including 0, goes to dr4.b unchanged.
        count = if (countDefaulted != 0) 4 else count
        if (q51.H()) {
            q51.Q(
                1294099400, dirty, -1,
                "com.example.app.features.fifaGuessWin.ui.screen.results.component.FifaResultsShimmer (FifaMatchResultCardShimmer.kt:42)"
            )
        }
        // Alpha pulsing between 1.0 and 0.4, shared by all placeholder cards.
        val alpha = h74.a(
            h74.c("shimmerPulse", group, 6, 0), 1.0f, 0.4f,
            pj.e(pj.l(1000, 0, null, 6, null), a87.Reverse, 0L, 4, null), "shimmerAlpha", group,
            g74.f or 0x61b0 or (f74.d shl 9), 0
        )
        // The value 16 sets both content padding values and the gap between items.
        val listModifier = androidx.compose.foundation.layout.t.f(currentModifier, 0.0f, 1, null)
        val spacing = 16f
        val contentPadding = androidx.compose.foundation.layout.q.b(t52.m(spacing), t52.m(spacing))
        val verticalArrangement = oq.a.o(t52.m(spacing))
        val horizontalAlignment = t8.a_4.g()
        group.T(-2045445844)
        // 32 in the count slot means group.c(count) returned true; a defaulted count (0x30) does
        // not count as changed here.
        val countChanged = (dirty and 0x70) == 32
        val invalid = group.S(alpha) or countChanged
        // The list lambda is stored in the group and rebuilt only when group.S(alpha) is true, the
        // count changed, or the stored value is the m51.a_4.a() marker; otherwise the stored
        // lambda, with the count it captured, is reused. The non-short-circuit or still calls
        // group.S(alpha) when the count has changed.
        var listContent = group.B()
        if (invalid || listContent === m51.a_4.a()) {
            val finalCount = count
            val block: (er4) -> Unit = { listScope ->
                dr4.b(listScope, finalCount, null, null, e21.c(1466746699, true, ShimmerItemContent(alpha)), 6, null)
            }
            listContent = block
            group.r(listContent)
        }
        @Suppress("UNCHECKED_CAST")
        val content = listContent as (er4) -> Unit
        // Pairs with group.T(-2045445844) above; the cache read and store sit between the two.
        group.N()
        pn4.a(listModifier, null, contentPadding, false, verticalArrangement, horizontalAlignment, null, false, content, group, 221568, 202)
        if (q51.H()) {
            q51.P()
        }
    }
    val scope = group.k()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalCount = count
        scope.a { nextComposer: m51, _: Int ->
            ResultsShimmer(finalModifier, finalCount, nextComposer, c37.a(changed or 1), defaults)
        }
    }
}

/**
 * Converts the state's value to Float; a value that is not a Number throws ClassCastException.
 */
internal fun shimmerAlpha(state: y88): Float {
    return (state.getValue_2() as Number).toFloat()
}

/**
 * A 45-sized block in shape rd7.f() above a 56 by 12 bar with an 8-sized spacer between them,
 * aligned with t8.a_4.g().
 */
private fun TeamShimmer(modifier: ci5?, composer: m51, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val group = composer.h(-2124251667)
    val modifierDefaulted = defaults and 1
    val dirty: Int
    if (modifierDefaulted != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (group.S(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Only the modifier slot is tested: 0xb with result 2 needs bit 1 set and bits 0 and 3 clear,
    // so both 2 and 6 allow a skip, while 4 does not.
    if ((dirty and 0xb) == 2 && group.i()) {
        group.K()
    } else {
        if (modifierDefaulted != 0) {
            currentModifier = ci5.a_4
        }
        if (q51.H()) {
            q51.Q(
                -2124251667, dirty, -1,
                "com.example.app.features.fifaGuessWin.ui.screen.results.component.ResultTeamShimmer (FifaMatchResultCardShimmer.kt:124)"
            )
        }
        val centerAlignment = t8.a_4.g()
        val columnPolicy = vy0.a(oq.a.b(), centerAlignment, group, 54)
        val keyHash = q41.a(group, 0)
        val locals = group.p()
        val materialized = l51.e(group, currentModifier)
        val node = i51.C
        val factory = node.a()
        if (group.j() !is bq) {
            q41.c()
        }
        group.G()
        if (group.f()) {
            group.J(factory)
        } else {
            group.q()
        }
        val updater = rb9.a(group)
        rb9.c(updater, columnPolicy, node.c())
        rb9.c(updater, locals, node.e())
        val keySetter = node.b()
        if (updater.f() || updater.B() != keyHash) {
            updater.r(keyHash)
            updater.n(keyHash, keySetter)
        }
        rb9.c(updater, materialized, node.d())
        val columnScope = zy0.a
        val base = ci5.a_4
        androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.layout.t.p(base, t52.m(45f)).withShimmerBackground(rd7.f()),
            group, 0
        )
        k18.a(androidx.compose.foundation.layout.t.i(base, t52.m(8f)), group, 6)
        androidx.compose.foundation.layout.f.a(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(base, t52.m(56f)), t52.m(12f)
            ).withShimmerBackground(),
            group, 0
        )
        group.u()
        if (q51.H()) {
            q51.P()
        }
    }
    val scope = group.k()
    if (scope != null) {
        val finalModifier = currentModifier
        scope.a { nextComposer: m51, _: Int ->
            TeamShimmer(finalModifier, nextComposer, c37.a(changed or 1), defaults)
        }
    }
}

/**
 * The same shape goes to bu0.a and to the fill with shimmerHighlightColor; it defaults to rd7.c
 * with 8, and TeamShimmer passes rd7.f() instead.
 */
private fun ci5.withShimmerBackground(shape: ns7 = rd7.c(t52.m(8f))): ci5 {
    return androidx.compose.foundation.b.c(bu0.a(this, shape), shimmerHighlightColor, shape)
}
