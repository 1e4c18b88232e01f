package unnamed

import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_window_background

private fun completeProfileCardShimmer(composer: Composer2, changed: Int) {
    // This group key must stay distinct from the keys of the sibling shimmer functions, or their
    // groups could be mixed up on recomposition.
    val restarted = composer.startRestartGroup(-1116630111)
    // A changed value of 0 means the caller forced nothing. Skipping also needs the composer to
    // allow it, or the body runs.
    if (changed == 0 && restarted.skipping()) {
        restarted.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                -1116630111,
                changed,
                -1,
                "mm.cws.telenor.app.homepage.settings.components.CompleteProfileCardShimmer (SettingsShimmerLoading.kt:140)",
            )
        }
        val modifier = Modifier.Companion
        val fillWidth = androidx.compose.foundation.layout.t.h(modifier, 0.0f, 1, null)
        val spacing = 16f
        // The same spacing value of 16 feeds both padding calls around the card, so changing it
        // moves the card edge and its inner content together.
        val card = androidx.compose.foundation.layout.q.i(
            androidx.compose.foundation.b.c(
                androidx.compose.foundation.layout.q.k(fillWidth, Dp.of(spacing), 0.0f, 2, null),
                ComposeColorResources.colorResource(ColorIds.white, restarted, 0),
                RoundedCornerShapeHolder.rounded(Dp.of(5f)),
            ),
            Dp.of(spacing),
        )
        val alignment = Alignment2.Companion
        val boxPolicy = androidx.compose.foundation.layout.f.h(alignment.topStart(), false)
        val boxHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val boxLocals = restarted.currentCompositionLocalMap()
        val boxModifier = ComposedModifierKt.materializeModifier(restarted, card)
        val node = LayoutNodeListener.Companion
        val boxFactory = node.nodeFactory
        // Nodes can be emitted only where the composer has an applier. If not, invalidApplier
        // reports the error before any node is started.
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        // A new node is created only while inserting; on later passes the existing node is reused
        // and only its changed properties are set.
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(boxFactory)
        } else {
            restarted.useNode()
        }
        val boxUpdater = Updater.of(restarted)
        Updater.set(boxUpdater, boxPolicy, node.textStyleSetter)
        Updater.set(boxUpdater, boxLocals, node.shapeSetter)
        val boxHashSetter = node.indexSetter
        // The key hash is written to the node only when the node is new or the hash differs, which
        // avoids a redundant update on every pass.
        if (boxUpdater.inserting() || boxUpdater.rememberedValue() != boxHash) {
            boxUpdater.updateRememberedValue(boxHash)
            boxUpdater.applyToNode(boxHash, boxHashSetter)
        }
        Updater.set(boxUpdater, boxModifier, node.modifierSetter)
        val boxScope = androidx.compose.foundation.layout.h.a

        val centerVertically = alignment.centerVertically()
        // Row children are 16 apart and centred vertically, so the 24 circle and the 18-high bar
        // share one centre line.
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spacedBy(Dp.of(spacing)), centerVertically, restarted, 54)
        val rowHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val rowLocals = restarted.currentCompositionLocalMap()
        val rowModifier = ComposedModifierKt.materializeModifier(restarted, modifier)
        val rowFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(rowFactory)
        } else {
            restarted.useNode()
        }
        val rowUpdater = Updater.of(restarted)
        Updater.set(rowUpdater, rowPolicy, node.textStyleSetter)
        Updater.set(rowUpdater, rowLocals, node.shapeSetter)
        val rowHashSetter = node.indexSetter
        if (rowUpdater.inserting() || rowUpdater.rememberedValue() != rowHash) {
            rowUpdater.updateRememberedValue(rowHash)
            rowUpdater.applyToNode(rowHash, rowHashSetter)
        }
        Updater.set(rowUpdater, rowModifier, node.modifierSetter)
        val rowScope = RowScopeInstance.INSTANCE

        ShimmerEffectKt.ShimmerBox(
            androidx.compose.foundation.layout.t.p(modifier, Dp.of(24f)),
            RoundedCornerShapeHolder.circle(),
            restarted,
            6,
            0,
        )
        ShimmerEffectKt.ShimmerBox(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(modifier, Dp.of(200f)),
                Dp.of(18f),
            ),
            RoundedCornerShapeHolder.rounded(Dp.of(4f)),
            restarted,
            6,
            0,
        )

        // The row is closed before the box because they were opened in the opposite order.
        restarted.endNode()
        restarted.endNode()
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
    // endRestartGroup gives null when nothing read here can trigger a redraw. In that case no
    // restart lambda is registered.
    val scope = restarted.endRestartGroup()
    if (scope != null) {
        scope.setContent { composerx: Composer2, p1: Int ->
            showCompleteProfileCardShimmer(composerx, ChangedFlagsKt.updateChangedFlags(changed or 1))
        }
    }
}

private fun settingsCardShimmer(
    count: Int,
    composer: Composer2,
    changed: Int,
    default: Int,
) {
    var count = count
    var flags: Int = changed
    val defaultBit = default and 1
    val restarted = composer.startRestartGroup(1682730287)
    // Bit 0 of default means count was left out; setting 6 in flags lets the skip test below treat
    // the default as unchanging.
    if (defaultBit != 0) {
        flags = flags or 6
    } else if ((changed and 14) == 0) {
        flags = flags or (if (restarted.changed(count)) 4 else 2)
    }
    // The mask 11 keeps the force bit and the state bits of count; a result of exactly 2 means
    // count is unchanged and nothing forces a redraw, so the whole card may be skipped. With a
    // default count, 6 and 11 gives 2, so the card can still skip.
    if ((flags and 11) == 2 && restarted.skipping()) {
        restarted.skipToGroupEnd()
    } else {
        if (defaultBit != 0) {
            // The default of 1 is applied only after the skip test, so a skipped pass keeps
            // whatever was drawn before.
            count = 1
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1682730287,
                flags,
                -1,
                "mm.cws.telenor.app.homepage.settings.components.SettingsCardShimmer (SettingsShimmerLoading.kt:173)",
            )
        }
        val modifier = Modifier.Companion
        val fillWidth = androidx.compose.foundation.layout.t.h(modifier, 0.0f, 1, null)
        val spacing = 16f
        val card = androidx.compose.foundation.layout.q.i(
            androidx.compose.foundation.b.c(
                androidx.compose.foundation.layout.q.k(fillWidth, Dp.of(spacing), 0.0f, 2, null),
                ComposeColorResources.colorResource(ColorIds.white, restarted, 0),
                RoundedCornerShapeHolder.rounded(Dp.of(5f)),
            ),
            Dp.of(spacing),
        )
        val alignment = Alignment2.Companion
        val boxPolicy = androidx.compose.foundation.layout.f.h(alignment.topStart(), false)
        val boxHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val boxLocals = restarted.currentCompositionLocalMap()
        val boxModifier = ComposedModifierKt.materializeModifier(restarted, card)
        val node = LayoutNodeListener.Companion
        val boxFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(boxFactory)
        } else {
            restarted.useNode()
        }
        val boxUpdater = Updater.of(restarted)
        Updater.set(boxUpdater, boxPolicy, node.textStyleSetter)
        Updater.set(boxUpdater, boxLocals, node.shapeSetter)
        val boxHashSetter = node.indexSetter
        if (boxUpdater.inserting() || boxUpdater.rememberedValue() != boxHash) {
            boxUpdater.updateRememberedValue(boxHash)
            boxUpdater.applyToNode(boxHash, boxHashSetter)
        }
        Updater.set(boxUpdater, boxModifier, node.modifierSetter)
        val boxScope = androidx.compose.foundation.layout.h.a

        // The outer column puts 16 between items. Inside an item, the 16 spacer comes before the
        // divider, so each divider has 16 above it and 16 below it.
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.spacedBy(Dp.of(spacing)), alignment.start(), restarted, 6)
        val columnHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val columnLocals = restarted.currentCompositionLocalMap()
        val columnModifier = ComposedModifierKt.materializeModifier(restarted, modifier)
        val columnFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(columnFactory)
        } else {
            restarted.useNode()
        }
        val columnUpdater = Updater.of(restarted)
        Updater.set(columnUpdater, columnPolicy, node.textStyleSetter)
        Updater.set(columnUpdater, columnLocals, node.shapeSetter)
        val columnHashSetter = node.indexSetter
        if (columnUpdater.inserting() || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.applyToNode(columnHash, columnHashSetter)
        }
        Updater.set(columnUpdater, columnModifier, node.modifierSetter)
        val columnScope = ColumnScopeInstance.INSTANCE

        // The loop is wrapped in one replace group, so a change in count only replaces the rows
        // inside this group.
        restarted.startReplaceGroup(605367149)
        for (index in 0 until count) {
            val itemModifier = Modifier.Companion
            val arrangement = Arrangement.INSTANCE
            val top = arrangement.top()
            val itemAlignment = Alignment2.Companion
            val itemColumnPolicy = ColumnKt.columnMeasurePolicy(top, itemAlignment.start(), restarted, 0)
            val itemColumnHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
            val itemColumnLocals = restarted.currentCompositionLocalMap()
            val itemColumnModifier = ComposedModifierKt.materializeModifier(restarted, itemModifier)
            val itemNode = LayoutNodeListener.Companion
            val itemColumnFactory = itemNode.nodeFactory
            if (!(restarted.applier() is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }
            restarted.startReusableNode()
            if (restarted.inserting()) {
                restarted.createNode(itemColumnFactory)
            } else {
                restarted.useNode()
            }
            val itemColumnUpdater = Updater.of(restarted)
            Updater.set(itemColumnUpdater, itemColumnPolicy, itemNode.textStyleSetter)
            Updater.set(itemColumnUpdater, itemColumnLocals, itemNode.shapeSetter)
            val itemColumnHashSetter = itemNode.indexSetter
            if (itemColumnUpdater.inserting() || itemColumnUpdater.rememberedValue() != itemColumnHash) {
                itemColumnUpdater.updateRememberedValue(itemColumnHash)
                itemColumnUpdater.applyToNode(itemColumnHash, itemColumnHashSetter)
            }
            Updater.set(itemColumnUpdater, itemColumnModifier, itemNode.modifierSetter)
            val itemColumnScope = ColumnScopeInstance.INSTANCE

            val itemCenterVertically = itemAlignment.centerVertically()
            val itemRowPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy(Dp.of(spacing)), itemCenterVertically, restarted, 54)
            val itemRowHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
            val itemRowLocals = restarted.currentCompositionLocalMap()
            val itemRowModifier = ComposedModifierKt.materializeModifier(restarted, itemModifier)
            val itemRowFactory = itemNode.nodeFactory
            if (!(restarted.applier() is Applier<*>)) {
                ComposablesKt.invalidApplier()
            }
            restarted.startReusableNode()
            if (restarted.inserting()) {
                restarted.createNode(itemRowFactory)
            } else {
                restarted.useNode()
            }
            val itemRowUpdater = Updater.of(restarted)
            Updater.set(itemRowUpdater, itemRowPolicy, itemNode.textStyleSetter)
            Updater.set(itemRowUpdater, itemRowLocals, itemNode.shapeSetter)
            val itemRowHashSetter = itemNode.indexSetter
            if (itemRowUpdater.inserting() || itemRowUpdater.rememberedValue() != itemRowHash) {
                itemRowUpdater.updateRememberedValue(itemRowHash)
                itemRowUpdater.applyToNode(itemRowHash, itemRowHashSetter)
            }
            Updater.set(itemRowUpdater, itemRowModifier, itemNode.modifierSetter)
            val itemRowScope = RowScopeInstance.INSTANCE

            // The circle and the bar are drawn in the order they appear in the row.
            ShimmerEffectKt.ShimmerBox(
                androidx.compose.foundation.layout.t.p(itemModifier, Dp.of(24f)),
                RoundedCornerShapeHolder.circle(),
                restarted,
                6,
                0,
            )
            // Label widths cycle through these values per row
            val widths = listOf(
                Dp.box(Dp.of(140f)),
                Dp.box(Dp.of(160f)),
                Dp.box(Dp.of(180f)),
                Dp.box(Dp.of(150f)),
                Dp.box(Dp.of(170f)),
            )
            // Example: index 6 gives 6 % 5 = 1, so that row's label is 160 dp wide.
            ShimmerEffectKt.ShimmerBox(
                androidx.compose.foundation.layout.t.i(
                    androidx.compose.foundation.layout.t.u(itemModifier, widths[index % widths.size].unbox()),
                    Dp.of(18f),
                ),
                RoundedCornerShapeHolder.rounded(Dp.of(4f)),
                restarted,
                0,
                0,
            )

            // Content that is drawn only sometimes sits in its own replace group, so having it or
            // not doesn't shift the slots of the nodes after it.
            restarted.startReplaceGroup(-191974321)
            // Only the first row of a two-row card gets the trailing pill. Any other count,
            // including 1 or 4, draws plain rows only.
            if (index == 0 && count == 2) {
                Spacer.place(
                    RowScope.weight(itemRowScope, itemModifier, 1.0f, false, 2, null),
                    restarted,
                    0,
                )
                ShimmerEffectKt.ShimmerBox(
                    androidx.compose.foundation.layout.t.i(
                        androidx.compose.foundation.layout.t.u(itemModifier, Dp.of(75f)),
                        Dp.of(20f),
                    ),
                    RoundedCornerShapeHolder.rounded(Dp.of(50f)),
                    restarted,
                    6,
                    0,
                )
            }
            restarted.endReplaceGroup()
            // This closes the row of the current item. The divider below still belongs to the item
            // column, which the endNode after the divider group closes.
            restarted.endNode()

            restarted.startReplaceGroup(-1055950290)
            // A gap and a 1 dp divider go under every row but the last. A count of 1 gets no
            // divider, and a count of 0 or less draws an empty card because the loop never runs.
            if (index < count - 1) {
                Spacer.place(
                    androidx.compose.foundation.layout.t.i(itemModifier, Dp.of(spacing)),
                    restarted,
                    6,
                )
                // The divider is 1 dp high with a corner of 0.5, which rounds its ends fully.
                ShimmerEffectKt.ShimmerBox(
                    androidx.compose.foundation.layout.t.i(
                        androidx.compose.foundation.layout.t.h(itemModifier, 0.0f, 1, null),
                        Dp.of(1f),
                    ),
                    RoundedCornerShapeHolder.rounded(Dp.of(0.5f)),
                    restarted,
                    6,
                    0,
                )
            }
            restarted.endReplaceGroup()
            // This closes the item column. Each startReusableNode in the loop must meet an endNode
            // in the same pass, or the next item would nest inside this one.
            restarted.endNode()
        }
        // Closing order must mirror opening order: first the loop group, then the outer column,
        // then the card box.
        restarted.endReplaceGroup()
        restarted.endNode()
        restarted.endNode()

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
    val scope = restarted.endRestartGroup()
    if (scope != null) {
        // The restart lambda captures count after the default is applied, and it passes default on
        // unchanged, so a restarted pass takes the same branch again.
        val countValue = count
        scope.setContent { composerx: Composer2, p1: Int ->
            showSettingsCardShimmer(
                countValue,
                composerx,
                ChangedFlagsKt.updateChangedFlags(changed or 1),
                default,
            )
        }
    }
}

private fun settingsFooterShimmer(composer: Composer2, changed: Int) {
    val restarted = composer.startRestartGroup(1353268603)
    if (changed == 0 && restarted.skipping()) {
        restarted.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1353268603,
                changed,
                -1,
                "mm.cws.telenor.app.homepage.settings.components.SettingsFooterShimmer (SettingsShimmerLoading.kt:238)",
            )
        }
        val modifier = Modifier.Companion
        val footer = androidx.compose.foundation.layout.q.k(
            androidx.compose.foundation.layout.t.h(modifier, 0.0f, 1, null),
            Dp.of(16f),
            0.0f,
            2,
            null,
        )
        // spaceBetween pushes the two footer bars to opposite ends of the row.
        val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.spaceBetween(), Alignment2.Companion.centerVertically(), restarted, 54)
        val rowHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val rowLocals = restarted.currentCompositionLocalMap()
        val rowModifier = ComposedModifierKt.materializeModifier(restarted, footer)
        val node = LayoutNodeListener.Companion
        val rowFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(rowFactory)
        } else {
            restarted.useNode()
        }
        val rowUpdater = Updater.of(restarted)
        Updater.set(rowUpdater, rowPolicy, node.textStyleSetter)
        Updater.set(rowUpdater, rowLocals, node.shapeSetter)
        val rowHashSetter = node.indexSetter
        if (rowUpdater.inserting() || rowUpdater.rememberedValue() != rowHash) {
            rowUpdater.updateRememberedValue(rowHash)
            rowUpdater.applyToNode(rowHash, rowHashSetter)
        }
        Updater.set(rowUpdater, rowModifier, node.modifierSetter)
        val rowScope = RowScopeInstance.INSTANCE

        val firstWidth = androidx.compose.foundation.layout.t.u(modifier, Dp.of(110f))
        val lineHeight = 18f
        val first = androidx.compose.foundation.layout.t.i(firstWidth, Dp.of(lineHeight))
        val corner = 4f
        ShimmerEffectKt.ShimmerBox(first, RoundedCornerShapeHolder.rounded(Dp.of(corner)), restarted, 6, 0)
        ShimmerEffectKt.ShimmerBox(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(modifier, Dp.of(160f)),
                Dp.of(lineHeight),
            ),
            RoundedCornerShapeHolder.rounded(Dp.of(corner)),
            restarted,
            6,
            0,
        )

        restarted.endNode()
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
    val scope = restarted.endRestartGroup()
    if (scope != null) {
        scope.setContent { composerx: Composer2, p1: Int ->
            showSettingsFooterShimmer(composerx, ChangedFlagsKt.updateChangedFlags(changed or 1))
        }
    }
}

private fun settingsHeaderShimmer(composer: Composer2, changed: Int) {
    val restarted = composer.startRestartGroup(1671336557)
    if (changed == 0 && restarted.skipping()) {
        restarted.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                1671336557,
                changed,
                -1,
                "mm.cws.telenor.app.homepage.settings.components.SettingsHeaderShimmer (SettingsShimmerLoading.kt:87)",
            )
        }
        val modifier = Modifier.Companion
        val header = androidx.compose.foundation.b.b(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.h(modifier, 0.0f, 1, null),
                Dp.of(98f),
            ),
            Brush3.Factory.linearGradient(
                Brush3.Companion,
                listOf(
                    Color3.fromPacked(color_social_blue),
                    Color3.fromPacked(color_social_blue),
                ),
                0L,
                0L,
                0,
                14,
                null,
            ),
            null,
            0.0f,
            6,
            null,
        )
        val alignment = Alignment2.Companion
        val boxPolicy = androidx.compose.foundation.layout.f.h(alignment.topStart(), false)
        val boxHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val boxLocals = restarted.currentCompositionLocalMap()
        val boxModifier = ComposedModifierKt.materializeModifier(restarted, header)
        val node = LayoutNodeListener.Companion
        val boxFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(boxFactory)
        } else {
            restarted.useNode()
        }
        val boxUpdater = Updater.of(restarted)
        Updater.set(boxUpdater, boxPolicy, node.textStyleSetter)
        Updater.set(boxUpdater, boxLocals, node.shapeSetter)
        val boxHashSetter = node.indexSetter
        if (boxUpdater.inserting() || boxUpdater.rememberedValue() != boxHash) {
            boxUpdater.updateRememberedValue(boxHash)
            boxUpdater.applyToNode(boxHash, boxHashSetter)
        }
        Updater.set(boxUpdater, boxModifier, node.modifierSetter)
        val boxScope = androidx.compose.foundation.layout.h.a

        val fillSize = androidx.compose.foundation.layout.t.f(modifier, 0.0f, 1, null)
        val horizontalPadding = Dp.of(16f)
        val verticalPadding = 20f
        val content = androidx.compose.foundation.layout.q.j(fillSize, horizontalPadding, Dp.of(verticalPadding))
        val arrangement = Arrangement.INSTANCE
        val columnPolicy = ColumnKt.columnMeasurePolicy(arrangement.top(), alignment.start(), restarted, 0)
        val columnHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val columnLocals = restarted.currentCompositionLocalMap()
        val columnModifier = ComposedModifierKt.materializeModifier(restarted, content)
        val columnFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(columnFactory)
        } else {
            restarted.useNode()
        }
        val columnUpdater = Updater.of(restarted)
        Updater.set(columnUpdater, columnPolicy, node.textStyleSetter)
        Updater.set(columnUpdater, columnLocals, node.shapeSetter)
        val columnHashSetter = node.indexSetter
        if (columnUpdater.inserting() || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.applyToNode(columnHash, columnHashSetter)
        }
        Updater.set(columnUpdater, columnModifier, node.modifierSetter)
        val columnScope = ColumnScopeInstance.INSTANCE

        val title = androidx.compose.foundation.layout.t.i(
            androidx.compose.foundation.layout.t.u(modifier, Dp.of(200f)),
            Dp.of(22f),
        )
        val corner = 4f
        ShimmerEffectKt.ShimmerBox(title, RoundedCornerShapeHolder.rounded(Dp.of(corner)), restarted, 6, 0)
        // The gap below the title reuses corner, so changing the corner radius also changes this
        // gap from 4 dp.
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(corner)), restarted, 6)

        val centerVertically = alignment.centerVertically()
        val rowPolicy = RowKt.rowMeasurePolicy(arrangement.spacedBy(Dp.of(8f)), centerVertically, restarted, 54)
        val rowHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val rowLocals = restarted.currentCompositionLocalMap()
        val rowModifier = ComposedModifierKt.materializeModifier(restarted, modifier)
        val rowFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(rowFactory)
        } else {
            restarted.useNode()
        }
        val rowUpdater = Updater.of(restarted)
        Updater.set(rowUpdater, rowPolicy, node.textStyleSetter)
        Updater.set(rowUpdater, rowLocals, node.shapeSetter)
        val rowHashSetter = node.indexSetter
        if (rowUpdater.inserting() || rowUpdater.rememberedValue() != rowHash) {
            rowUpdater.updateRememberedValue(rowHash)
            rowUpdater.applyToNode(rowHash, rowHashSetter)
        }
        Updater.set(rowUpdater, rowModifier, node.modifierSetter)
        val rowScope = RowScopeInstance.INSTANCE

        // This box's height reuses verticalPadding, so changing the padding also changes this bar
        // from 20.
        ShimmerEffectKt.ShimmerBox(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(modifier, Dp.of(100f)),
                Dp.of(verticalPadding),
            ),
            RoundedCornerShapeHolder.rounded(Dp.of(corner)),
            restarted,
            6,
            0,
        )
        ShimmerEffectKt.ShimmerBox(
            androidx.compose.foundation.layout.t.i(
                androidx.compose.foundation.layout.t.u(modifier, Dp.of(110f)),
                Dp.of(24f),
            ),
            RoundedCornerShapeHolder.rounded(Dp.of(50f)),
            restarted,
            6,
            0,
        )

        restarted.endNode()
        restarted.endNode()
        restarted.endNode()

        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
    val scope = restarted.endRestartGroup()
    if (scope != null) {
        scope.setContent { composerx: Composer2, p1: Int ->
            showSettingsHeaderShimmer(composerx, ChangedFlagsKt.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Layout of the whole screen: a 20 top gap, then the header, a 16 gap, the profile card, then
 * cards of 2, 4, 4, 3 and 1 rows with 12 between them, then a 16 gap and the footer.
 */
fun settingsShimmerLoading(composer: Composer2, changed: Int) {
    val restarted = composer.startRestartGroup(807249604)
    if (changed == 0 && restarted.skipping()) {
        restarted.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                807249604,
                changed,
                -1,
                "mm.cws.telenor.app.homepage.settings.components.SettingsShimmerLoading (SettingsShimmerLoading.kt:37)",
            )
        }
        val modifier = Modifier.Companion
        val screen = androidx.compose.foundation.b.d(
            androidx.compose.foundation.layout.t.f(modifier, 0.0f, 1, null),
            color_window_background,
            null,
            2,
            null,
        )
        val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.top(), Alignment2.Companion.start(), restarted, 0)
        val columnHash = ComposablesKt.currentCompositeKeyHash(restarted, 0)
        val columnLocals = restarted.currentCompositionLocalMap()
        // The column takes the window background colour over the space it fills, so the area
        // behind the shimmers matches the screen.
        val columnModifier = ComposedModifierKt.materializeModifier(restarted, screen)
        val node = LayoutNodeListener.Companion
        val columnFactory = node.nodeFactory
        if (!(restarted.applier() is Applier<*>)) {
            ComposablesKt.invalidApplier()
        }
        restarted.startReusableNode()
        if (restarted.inserting()) {
            restarted.createNode(columnFactory)
        } else {
            restarted.useNode()
        }
        val columnUpdater = Updater.of(restarted)
        Updater.set(columnUpdater, columnPolicy, node.textStyleSetter)
        Updater.set(columnUpdater, columnLocals, node.shapeSetter)
        val columnHashSetter = node.indexSetter
        if (columnUpdater.inserting() || columnUpdater.rememberedValue() != columnHash) {
            columnUpdater.updateRememberedValue(columnHash)
            columnUpdater.applyToNode(columnHash, columnHashSetter)
        }
        Updater.set(columnUpdater, columnModifier, node.modifierSetter)
        val columnScope = ColumnScopeInstance.INSTANCE

        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(20f)), restarted, 6)
        // The parameterless sections get 0, so each one decides on its own whether it can skip.
        settingsHeaderShimmer(restarted, 0)
        val sectionGap = 16f
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(sectionGap)), restarted, 6)
        completeProfileCardShimmer(restarted, 0)
        val cardGap = 12f
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(cardGap)), restarted, 6)
        // Passing 6 as changed marks the literal count as static, so this card can skip on
        // recomposition. Passing 0 as default means count is supplied.
        settingsCardShimmer(2, restarted, 6, 0)
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(cardGap)), restarted, 6)
        settingsCardShimmer(4, restarted, 6, 0)
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(cardGap)), restarted, 6)
        settingsCardShimmer(4, restarted, 6, 0)
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(cardGap)), restarted, 6)
        settingsCardShimmer(3, restarted, 6, 0)
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(cardGap)), restarted, 6)
        settingsCardShimmer(1, restarted, 6, 0)
        Spacer.place(androidx.compose.foundation.layout.t.i(modifier, Dp.of(sectionGap)), restarted, 6)
        settingsFooterShimmer(restarted, 0)

        // This closes the root column opened above. Every section call must return with its own
        // nodes closed, or this would close the wrong node.
        restarted.endNode()
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
    }
    val scope = restarted.endRestartGroup()
    if (scope != null) {
        scope.setContent { composerx: Composer2, p1: Int ->
            settingsShimmerLoading(composerx, ChangedFlagsKt.updateChangedFlags(changed or 1))
        }
    }
}

/**
 * The restart lambdas call these public wrappers, so any change to a private shimmer's parameters
 * must be made here too.
 */
fun showCompleteProfileCardShimmer(composer: Composer2, n: Int) = completeProfileCardShimmer(composer, n)

/**
 * Argument order matches settingsCardShimmer: count first, then the composer, changed flags and
 * default mask.
 */
fun showSettingsCardShimmer(count: Int,composer: Composer2, n: Int,default: Int) = settingsCardShimmer(count,composer, n,default)

fun showSettingsFooterShimmer(composer: Composer2, n: Int) = settingsFooterShimmer(composer, n)

fun showSettingsHeaderShimmer(composer: Composer2, n: Int) = settingsHeaderShimmer(composer, n)
