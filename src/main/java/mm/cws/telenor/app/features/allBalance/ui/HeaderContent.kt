/*
 * Composable lazy-list item that draws the balance header. It passes the header part of the stored
 * BalanceHeaderUiState, together with onEvent, to the fragment's BalanceHeader.
 */
package mm.cws.telenor.app.features.allBalance.ui

import kotlin.jvm.functions.Function1

import unnamed.BalanceHeaderUiState
import unnamed.LazyItemScope
import unnamed.Composer2
import unnamed.ComposerKt
import unnamed.ComposableFunction3

final class HeaderContent(private val fragment: AllBalanceFragment, private val balance: BalanceHeaderUiState, private val onEvent: Function1<AllBalanceAction, Unit>) : ComposableFunction3<LazyItemScope, Composer2, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer2, changed: Int) {
        // When the changed flags mark the inputs as unchanged and the composer allows skipping,
        // the previous output is kept and BalanceHeader is not called again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1984923539, changed, -1,
                        "mm.cws.telenor.app.features.allBalance.ui.AllBalanceFragment.AllScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AllBalanceFragment.kt:179)")
            }
            fragment.BalanceHeader(null, balance.header, onEvent, composer, 4096, 1)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
