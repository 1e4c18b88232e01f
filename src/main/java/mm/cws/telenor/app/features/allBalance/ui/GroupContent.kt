/*
 * Composable body that draws a balance group's sub-items as a column of BalanceItem rows with
 * dividers between them. For each item it opens a replace group and caches the buy-again callback
 * in the composer's remembered slot. The same ItemClickAction object is then reused across
 * recompositions until onEvent or that item changes. The renew callback, a RenewClickAction bound
 * to the group and item, is built fresh on every pass.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

import mm.cws.telenor.app.composeCommon.AtomThemeKt

import unnamed.BalanceGroupUiState
import unnamed.Composer2
import unnamed.ComposerKt
import unnamed.BalanceSubItemUiState
import unnamed.ComposableFunction3
import unnamed.Dividers

final class GroupContent(private val fragment: AllBalanceFragment, private val onEvent: Function1<AllBalanceAction, Unit>, private val group: BalanceGroupUiState) : ComposableFunction3<List<BalanceSubItemUiState>, Composer2, Int, Unit> {
    override fun invoke(items: List<BalanceSubItemUiState>, composer: Composer2, changed: Int) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1131584312, changed, -1,
                    "mm.cws.telenor.app.features.allBalance.ui.AllBalanceFragment.AllScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AllBalanceFragment.kt:193)")
        }
        items.forEachIndexed { index, item ->
            composer.startReplaceGroup(-132426824)
            // A change in either input forces a new callback, so a click never reaches a stale
            // onEvent or item.
            val invalid = composer.changed(onEvent) or composer.changed(item)
            var clickAction = composer.rememberedValue()
            // Empty marks a slot being filled for the first time at this position.
            if (invalid || clickAction === Composer2.Companion.getEmpty()) {
                clickAction = ItemClickAction(onEvent, item)
                composer.updateRememberedValue(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as Function0<Unit>
            composer.endReplaceGroup()
            fragment.BalanceItem(item, onClick, RenewClickAction(onEvent, group, item), null, composer, 32768, 8)
            // The divider gets its own replace group, so showing or dropping it for the last row
            // does not shift the slots of the following rows.
            composer.startReplaceGroup(1148491761)
            // Divider between items, none after the last one
            if (items.size - 1 != index) {
                Dividers.divider(null, AtomThemeKt.getColor_bright_slate(), 0.0f, 0.0f, composer, 48, 13)
            }
            composer.endReplaceGroup()
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }
}
