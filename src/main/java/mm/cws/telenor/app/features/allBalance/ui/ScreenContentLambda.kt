/*
 * Renders the balance screen body within the given padding. This covers a lazy list, an optional
 * message dialog, a loading indicator and an optional unsubscribe dialog. A remembered Boolean
 * gates the message dialog. It is reset whenever the message changes, and it is handed to the
 * dialog's RetryAction and ReloadAction along with the message and onAction. The unsubscribe
 * dialog's two callbacks are remembered and rebuilt only when their inputs change.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.data.model.asAtomMessage
import unnamed.AllBalanceUiState
import unnamed.Strings
import unnamed.bd2
import unnamed.id8
import unnamed.jr4
import unnamed.pn4
import unnamed.xh3

/**
 * Holds the UI state, the event callback and the fragment that the body reads. It is invoked with
 * the padding, the composer and the changed flags.
 */
internal class ScreenContentLambda(
    private val state: AllBalanceUiState,
    private val onAction: (AllBalanceEvent) -> Unit,
    private val fragment: AllBalanceFragment
) : xh3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        this.renderContent(paddingValues, composer, changed)
    }

    fun renderContent(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var changedFlags = changed
        // If the caller left the padding bits unset, they are filled in from composer.changed: 4
        // when the padding differs from the last pass, 2 when it is equal.
        if ((changedFlags and 14) == 0) {
            changedFlags = changedFlags or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The body runs unless the flags ANDed with 91 equal 18 while the composer is skipping. In
        // that case the whole group is skipped.
        if ((changedFlags and 91 != 18) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1898893771, changedFlags, -1,
                    "mm.cws.telenor.app.features.allBalance.ui.AllBalanceFragment.AllScreenContent.<anonymous> (AllBalanceFragment.kt:164)"
                )
            }
            val isLoading = state.isLoading
            // state.message takes priority. The error is converted only when message is null, and
            // the conversion may itself yield null.
            val message = (state.message ?: state.error.asAtomMessage())
            val onAction = this.onAction
            composer.startReplaceableGroup(11436498)
            val lazyState = jr4.c(0, 0, composer, 0, 3)
            // Padding is applied to the list modifier, and LazyListContent builds the list from
            // the state, the fragment and onAction.
            pn4.a(q.h(Modifier, paddingValues), lazyState, null, false, null, null, null, false,
                LazyListContent(state, fragment, onAction), composer, 0, 252
            )
            composer.startReplaceableGroup(-1551062655)
            var retryState = composer.rememberedValue()
            // The flag lives in the composition, so it survives recomposition. It is created as
            // false only on the first pass.
            if (retryState == Composer.Companion.Empty) {
                retryState = mutableStateOf(false)
                composer.updateRememberedValue(retryState)
            }
            composer.endReplaceableGroup()
            val retryState5 = retryState as MutableState<Boolean>
            // Reopen the message dialog whenever the message changes
            bd2.g(message, {
                // True for a non-null message and false for null. For example, a new error message
                // sets it true and a cleared message sets it false.
                retryState5.value = message != null
            }, composer, 64)
            composer.startReplaceableGroup(-1551058648)
            // Both conditions are needed: a message whose flag has been cleared stays hidden until
            // the message value changes again.
            if (message != null && retryState5.value) {
                CommonMessageDialog(message.title, message.body, null, null,
                    RetryAction(message, retryState5, onAction),
                    ReloadAction(message, retryState5, onAction), null, composer, 0, 76
                )
            }
            composer.endReplaceableGroup()
            // The progress indicator is drawn independently of the list and the dialog, so it can
            // show together with either.
            if (isLoading) CenterProgress(composer, 0)
            composer.endReplaceableGroup()
            // The unsubscribe dialog is separate from the message dialog, and both can be shown at
            // once.
            val dialog = state.unsubscribeDialog
            if (dialog != null) {
                val unsubTitle = id8.a(Strings.unsubscribe, composer, 0)
                // Null dialog text falls back to an empty body.
                val unsubBody = dialog.text.asString(composer, 0) ?: ""
                composer.startReplaceableGroup(1487607959)
                // The non-short-circuit or evaluates both changed calls, so each input is recorded
                // on every pass. The cancel action is rebuilt when either input differs.
                val cancelCondition = composer.changed(onAction) or composer.changed(dialog)
                var cancelAction = composer.rememberedValue()
                if (cancelCondition || cancelAction == Composer.Companion.Empty) {
                    cancelAction = BalanceClickAction(onAction, dialog)
                    composer.updateRememberedValue(cancelAction)
                }
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1487604092)
                // The refresh action depends only on onAction, so a new unsubscribe dialog reuses
                // the remembered one.
                val cancelCondition2 = composer.changed(onAction)
                var refreshAction = composer.rememberedValue()
                if (cancelCondition2 || refreshAction == Composer.Companion.Empty) {
                    refreshAction = RefreshAction(onAction)
                    composer.updateRememberedValue(refreshAction)
                }
                composer.endReplaceableGroup()
                CommonMessageDialog(unsubTitle, unsubBody, null, null, cancelAction as () -> Unit,
                    refreshAction as () -> Unit, null, composer, 0, 76)
            }
            if (isTraceInProgress()) traceEventEnd()
        }
        else composer.skipToGroupEnd()
    }
}
