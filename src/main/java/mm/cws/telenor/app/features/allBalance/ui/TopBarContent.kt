/*
 * Composable top-bar slot that shows the all-balances title and a back button. The button is wired
 * to onEvent through a BackAction kept in the composer's remembered slot.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import mm.cws.telenor.app.composeCommon.AtomTopBarKt

import unnamed.StringResources
import unnamed.Composer2
import unnamed.ComposerKt
import unnamed.StringResourceIds

final class TopBarContent(private val onEvent: Function1<AllBalanceAction, Unit>) : Function2<Composer2, Int, Unit> {
    override fun invoke(composer: Composer2, changed: Int) {
        // If the changed flags report no input change and the composer may skip, the previous bar
        // is reused and no string lookup or top-bar call happens.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1932215012, changed, -1,
                        "mm.cws.telenor.app.features.allBalance.ui.AllBalanceFragment.AllScreenContent.<anonymous> (AllBalanceFragment.kt:155)")
            }
            val title = StringResources.stringResource(StringResourceIds.str_all_balances, composer, 0)
            composer.startReplaceGroup(1177230622)
            // The callback is rebuilt only when onEvent changes, so AtomTopBar receives the same
            // onBack object across recompositions.
            val invalid = composer.changed(onEvent)
            var backAction = composer.rememberedValue()
            if (invalid || backAction === Composer2.Companion.getEmpty()) {
                backAction = BackAction(onEvent)
                composer.updateRememberedValue(backAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onBack = backAction as Function0<Unit>
            composer.endReplaceGroup()
            AtomTopBarKt.AtomTopBar(null, title, onBack, false, 0.0f, 0L, 0L, 0L, composer, 0, 249)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
