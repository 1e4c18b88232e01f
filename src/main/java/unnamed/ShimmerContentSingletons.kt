/*
 * Builds a scrolling loading skeleton for a form: shimmering placeholder boxes, spacers, and
 * shared form-field and gender-section placeholders arranged in nested column and row layout
 * nodes. A single composable lambda, created once and stored in this object, holds the whole
 * layout. Every node follows the same sequence: gather its measure policy, locals, key hash and
 * modifier, then start the node, create or reuse it, apply those values, emit its children and end
 * it. Start and end calls must pair up exactly, because children attach to the most recently
 * started node.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

object ShimmerContentSingletons {

    /**
     * The PaddingValues argument is applied as the outermost padding, so the skeleton stays inside
     * whatever insets the caller hands in.
     */
    val content: Function3<PaddingValues, Composer, Int, Any?> = composableLambdaInstance(
        -1070488267,
        false,
    ) { pad: PaddingValues, composer: Composer, changed: Int ->
        var changed = changed
        if ((changed and 0xE) == 0) {
            // When the caller left these bits unset, pad is compared with its value from the last
            // composition, adding 4 if it changed and 2 if not.
            changed = changed or (if (composer.changed(pad)) 4 else 2)
        }
        // Worked example: the caller passes 16 and pad is unchanged, so changed becomes 18, and 18
        // and 0x5B is 18, letting a skipping composer skip. If pad changed, changed becomes 20, 20
        // and 0x5B is 16, and the skeleton recomposes.
        if ((changed and 0x5B) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1070488267,
                    changed,
                    -1,
                    ("mm.cws.telenor.app.features.kyc.editKyc.editProfile.ComposableSingletons" +
                            "\$ShimmerContentKt.lambda-1.<anonymous> (ShimmerContent.kt:50)")
                )
            }
            val modifier = Modifier
            // Padding from pad comes before fillMaxSize and verticalScroll, so the scroll area
            // sits inside the insets; the scroll state starts at offset 0.
            val scrollModifier = modifier.padding(pad).fillMaxSize()
                .verticalScroll(rememberScrollState(0, composer, 0, 1))
            // This padding follows verticalScroll, so the 20 dp side and 16 dp top and bottom
            // margins scroll along with the content.
            val modifier2 = scrollModifier.padding(horizontal = 20.dp, vertical = 16.dp)
            val arrangement = Arrangement
            val alignment = Alignment

            // Outer column holding the whole form skeleton
            val measurePolicy = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            // The key hash, current locals and materialized modifier are gathered first, then
            // applied to the node once it has been started or reused.
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(modifier2)
            val uiNode = ComposeUiNode.Companion
            val constructor = uiNode.Constructor
            // Reports an invalid applier instead of emitting a layout node through a composer
            // whose applier is not an Applier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            // On first composition a new layout node is built from the ComposeUiNode constructor;
            // on later passes the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, uiNode.SetMeasurePolicy)
            updater.set(localMap, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = uiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered value, so an unchanged recomposition skips that update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materializedModifier, uiNode.SetModifier)
            // Header placeholder, full width and 60 dp tall; the spacers that follow set the gaps,
            // 24 dp after the header and 20 dp between fields.
            Box(modifier.fillMaxWidth().height(60.dp).shimmerEffect(), composer, 0)
            Spacer(modifier.height(24.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            // Shared placeholder for the gender choice, placed between the second and third field
            // placeholders.
            showShimmerGenderSection(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)

            // Row with two equally weighted columns
            val rowModifier = modifier.fillMaxWidth()
            // Opens a full-width row whose children are spaced 12 dp apart and aligned to the top.
            val measurePolicy2 = rowMeasurePolicy(arrangement.spacedBy(12.dp), alignment.Top, composer, 6)
            val compositeKeyHash2 = currentCompositeKeyHash(composer, 0)
            val localMap2 = composer.currentCompositionLocalMap
            val materializedModifier2 = composer.materializeModifier(rowModifier)
            val constructor2 = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor2)
            } else {
                composer.useNode()
            }
            val updater2 = Updater<ComposeUiNode>(composer)
            updater2.set(measurePolicy2, uiNode.SetMeasurePolicy)
            updater2.set(localMap2, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash2 = uiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                composer.updateRememberedValue(compositeKeyHash2)
                composer.apply(compositeKeyHash2, setCompositeKeyHash2)
            }
            updater2.set(materializedModifier2, uiNode.SetModifier)
            val rowScope = RowScopeInstance

            // weight(1f) on both columns splits the row's width evenly after the gap; a 320 dp
            // row, for example, gives each column (320 − 12) / 2 = 154 dp.
            val weightModifier = with(rowScope) { modifier.weight(1f) }
            val measurePolicy3 = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val compositeKeyHash3 = currentCompositeKeyHash(composer, 0)
            val localMap3 = composer.currentCompositionLocalMap
            val materializedModifier3 = composer.materializeModifier(weightModifier)
            val constructor3 = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor3)
            } else {
                composer.useNode()
            }
            val updater3 = Updater<ComposeUiNode>(composer)
            updater3.set(measurePolicy3, uiNode.SetMeasurePolicy)
            updater3.set(localMap3, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash3 = uiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash3) {
                composer.updateRememberedValue(compositeKeyHash3)
                composer.apply(compositeKeyHash3, setCompositeKeyHash3)
            }
            updater3.set(materializedModifier3, uiNode.SetModifier)
            // A 60 dp by 16 dp label placeholder sits above a full-width, 56 dp tall input
            // placeholder; the second column repeats this with an 80 dp label.
            Box(modifier.width(60.dp).height(16.dp).shimmerEffect(), composer, 0)
            Spacer(modifier.height(8.dp), composer, 6)
            Box(modifier.fillMaxWidth().height(56.dp).shimmerEffect(), composer, 0)
            // Closes the first column, so the next node becomes the row's second child.
            composer.endNode()

            val weightModifier2 = with(rowScope) { modifier.weight(1f) }
            val measurePolicy4 = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val compositeKeyHash4 = currentCompositeKeyHash(composer, 0)
            val localMap4 = composer.currentCompositionLocalMap
            val materializedModifier4 = composer.materializeModifier(weightModifier2)
            val constructor4 = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor4)
            } else {
                composer.useNode()
            }
            val updater4 = Updater<ComposeUiNode>(composer)
            updater4.set(measurePolicy4, uiNode.SetMeasurePolicy)
            updater4.set(localMap4, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash4 = uiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash4) {
                composer.updateRememberedValue(compositeKeyHash4)
                composer.apply(compositeKeyHash4, setCompositeKeyHash4)
            }
            updater4.set(materializedModifier4, uiNode.SetModifier)
            Box(modifier.width(80.dp).height(16.dp).shimmerEffect(), composer, 0)
            Spacer(modifier.height(8.dp), composer, 6)
            Box(modifier.fillMaxWidth().height(56.dp).shimmerEffect(), composer, 0)
            // This call closes the second column and the next closes the row; dropping either
            // would nest all the following content inside the row.
            composer.endNode()
            composer.endNode()

            Spacer(modifier.height(20.dp), composer, 6)
            val measurePolicy5 = columnMeasurePolicy(arrangement.Top, alignment.Start, composer, 0)
            val compositeKeyHash5 = currentCompositeKeyHash(composer, 0)
            val localMap5 = composer.currentCompositionLocalMap
            // Uses the bare Modifier, so this column adds no padding, size or scroll of its own.
            val materializedModifier5 = composer.materializeModifier(modifier)
            val constructor5 = uiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor5)
            } else {
                composer.useNode()
            }
            val updater5 = Updater<ComposeUiNode>(composer)
            updater5.set(measurePolicy5, uiNode.SetMeasurePolicy)
            updater5.set(localMap5, uiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash5 = uiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash5) {
                composer.updateRememberedValue(compositeKeyHash5)
                composer.apply(compositeKeyHash5, setCompositeKeyHash5)
            }
            updater5.set(materializedModifier5, uiNode.SetModifier)
            Box(modifier.width(70.dp).height(16.dp).shimmerEffect(), composer, 0)
            Spacer(modifier.height(8.dp), composer, 6)
            // An 80 dp tall box under a 70 dp label, taller than the 56 dp input placeholders
            // elsewhere.
            Box(modifier.fillMaxWidth().height(80.dp).shimmerEffect(), composer, 0)
            composer.endNode()

            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(20.dp), composer, 6)
            showShimmerFormField(composer, 0)
            Spacer(modifier.height(32.dp), composer, 6)
            // A full-width 56 dp box after a 32 dp gap ends the form, followed by 16 dp of space
            // at the bottom.
            Box(modifier.fillMaxWidth().height(56.dp).shimmerEffect(), composer, 0)
            Spacer(modifier.height(16.dp), composer, 6)
            // Closes the outer column; it has to follow every child, or the last items would
            // attach to the wrong parent.
            composer.endNode()
            // Pairs with the traceEventStart above, so an open trace event is always closed before
            // the lambda returns.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
