/*
 * Builds layout nodes directly on Compose's internal node API, which the file-wide suppression of
 * invisible-member errors makes reachable. MultiMeasureLayout emits a LayoutNode flagged so that
 * its measure policy may measure a child more than once per pass. combineAsVirtualLayouts wraps
 * each of several content lambdas in its own virtual node, so that they can be handed over as a
 * single content lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode

@Composable
fun MultiMeasureLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    measurePolicy: MeasurePolicy,
) {
    // The key hash, materialized modifier and composition locals are captured during composition.
    // Each set in update writes only when its value differs from the last one applied.
    val compositeKeyHash = currentCompositeKeyHash
    val materialized = currentComposer.materialize(modifier)
    val localMap = currentComposer.currentCompositionLocalMap
    ReusableComposeNode<LayoutNode, Applier<Any>>(
        factory = LayoutNode.Constructor,
        update = {
            set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            init { canMultiMeasure = true }
            set(materialized, ComposeUiNode.SetModifier)
            set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        },
        content = content
    )
}

/**
 * Each lambda gets its own virtual node, so the children it emits stay grouped by their index in
 * contents.
 */
fun combineAsVirtualLayouts(contents: List<@Composable () -> Unit>): @Composable () -> Unit = {
    for (index in contents.indices) {
        val virtualLayout = contents[index]
        val compositeKeyHash = currentCompositeKeyHash
        ReusableComposeNode<ComposeUiNode, Applier<Any>>(
            factory = ComposeUiNode.VirtualConstructor,
            update = {
                set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            },
            content = virtualLayout
        )
    }
}
