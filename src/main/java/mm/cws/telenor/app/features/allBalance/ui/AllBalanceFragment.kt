/*
 * Renders the all-balance screen in Compose from the view model's state and sends user actions
 * back as AllBalanceAction values. ComposeView collects the state and, in one LaunchedEffect, the
 * view model's effects, which navigate turns into a deep link, the QR scanner or a step back.
 * AllScreenContent lays out the top bar and a lazy list: the header, one card per non-empty group,
 * then a spacer. Over the list it puts the message dialog, the progress indicator and the
 * unsubscribe dialog.
 */
package mm.cws.telenor.app.features.allBalance.ui

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularTextStyle
import mm.cws.telenor.app.composeCommon.color_bright_slate
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.asAtomMessage
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity
import unnamed.AllBalanceType
import unnamed.AllBalanceUiState
import unnamed.BalanceButtonAction
import unnamed.BalanceGroupUiState
import unnamed.BalanceHeaderUiState
import unnamed.BalanceSubItemUiState
import unnamed.BaseComposeBindingFragment

/**
 * The all-balance screen (the dashboard graph's all-balance link): the main balance, the packs by
 * type, special rates, VAS and auto-renewing packs, each unsubscribed after a confirmation.
 */
class AllBalanceFragment : BaseComposeBindingFragment() {

    /**
     * LazyThreadSafetyMode.NONE adds no synchronization, so this is expected to be first read on
     * one thread. The same lazy owner feeds the view model's store, creation extras and factory
     * providers below.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    private val balanceViewModel: AllBalanceViewModel by createViewModelLazy(
        AllBalanceViewModel::class, ViewModelStoreProvider(owner),
        CreationExtrasProvider(null, owner), ViewModelFactoryProvider(this, owner)
    )

    @Composable
    override fun ComposeView() {
        // collectAsState recomposes the screen on each state the flow emits.
        val state by balanceViewModel.state.collectAsState()
        val onEvent = remember { EventForwarder(balanceViewModel) }
        // Keyed on Unit, the collection starts once when this enters composition, is not restarted
        // by recomposition, and is cancelled when the composable leaves.
        LaunchedEffect(Unit) {
            balanceViewModel.effects.collect { navigate(it) }
        }
        AllScreenContent(state, onEvent)
    }

    private fun navigate(navigation: AllBalanceNavigation) {
        // Shop opens a deep link whose tab parameter carries the pack type, Scan starts the QR
        // scanner activity, and Back, Cancel and Dismiss all pop one destination with navigateUp.
        when (navigation) {
            is AllBalanceNavigation.NavigateToShop ->
                findNavController().navigate("https://store.example/shop-tag?tab=${navigation.type}".toUri())
            is AllBalanceNavigation.NavigateToScan ->
                startActivity(Intent(requireContext(), QrCodeScannerActivity::class.java))
            AllBalanceNavigation.Back, AllBalanceNavigation.Cancel, AllBalanceNavigation.Dismiss ->
                findNavController().navigateUp()
        }
    }

    /** The top bar, the list, the message and unsubscribe dialogs and the loading indicator. */
    @Composable
    fun AllScreenContent(state: AllBalanceUiState, onEvent: (AllBalanceAction) -> Unit = EventHandler) {
        // Box stacks its children, so the dialogs and the progress indicator declared after the
        // Column draw over the list.
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                AtomTopBar(title = stringResource(R.string.str_all_balances), onBackClick = BackAction(onEvent))
                LazyColumn(Modifier.fillMaxSize()) {
                    // Always the first item, so the list keeps its top when the balance arrives.
                    item(key = "header") { state.balanceHeader?.let { header -> BalanceHeader(null, header, onEvent) } }
                    val groups = state.items
                    // LazyColumn requires the keys from ItemKeyProvider to be unique across the
                    // whole list, including "header" and "bottom_padding", or it throws.
                    items(groups.size, ItemKeyProvider(GroupNameMapper, groups), ItemContentTypeProvider(NullKeySelector, groups)) { index ->
                        val group = groups[index]
                        // Empty groups still take a list slot but draw nothing, not even their
                        // title row or the VAS link.
                        if (group.items.isNotEmpty()) {
                            BalanceGroup(null, group) { items ->
                                items.forEachIndexed { i, item ->
                                    BalanceItem(item, ItemClickAction(onEvent, item), RenewClickAction(onEvent, group, item), null)
                                    // Dividers go only between rows: a group of three rows draws
                                    // two, a single row none.
                                    if (i != items.size - 1) Divider(color = color_bright_slate)
                                }
                            }
                            // Only the VAS group gets the unsubscribe-all link under its card.
                            if (group.type == AllBalanceType.VAS) {
                                Text(
                                    text = stringResource(R.string.unsubscribe_all_vas_services),
                                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp, end = 16.dp)
                                        .clickable(onClick = UnsubscribeAllAction(onEvent)),
                                    style = atomVisCfBoldTextStyle.copy(color = color_social_blue, fontSize = 14.sp,
                                        textDecoration = TextDecoration.Underline, textAlign = TextAlign.Center)
                                )
                            }
                        }
                    }
                    item(key = "bottom_padding") { Spacer(Modifier.height(24.dp)) }
                }
            }
            // state.info takes precedence: the error becomes a dialog only when info is null and
            // asAtomMessage yields a message.
            val message = state.info ?: state.errorMessage.asAtomMessage()?.let { unnamed.MessageDialogState(it.title, it.message) }
            if (message != null) {
                // OK and dismissing both send DismissDialog, so the state, not the dialog, decides
                // when it closes.
                CommonMessageDialog(title = message.title, message = message.message,
                    onOkClick = { onEvent(AllBalanceAction.DismissDialog) },
                    onDismissRequest = { onEvent(AllBalanceAction.DismissDialog) })
            }
            if (state.isLoading) CenterProgress()
            // As the last child it draws above everything else. A null message shows as empty
            // text, and only OK runs the confirm action.
            state.dialog?.let { dialog ->
                CommonMessageDialog(title = stringResource(R.string.unsubscribe), message = dialog.message.asString() ?: "",
                    onOkClick = BalanceClickAction(onEvent, dialog),
                    onDismissRequest = { onEvent(AllBalanceAction.DismissDialog) })
            }
        }
    }

    /** The main balance. */
    @Composable
    fun BalanceHeader(modifier: Modifier?, header: BalanceHeaderUiState, onEvent: (AllBalanceAction) -> Unit) {
        // A null modifier falls back to a plain Modifier; BalanceGroup and BalanceItem do the
        // same.
        Column((modifier ?: Modifier).fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.all_balance_main), style = atomVisCfRegularTextStyle.copy(color = color_deep_blue, fontSize = 14.sp))
            // Amount and currency are joined with one space and no formatting, so an amount of
            // 1500 shows as 1500 followed by the currency.
            Text("${header.amount} ${header.currency}", style = atomVisCfBoldTextStyle.copy(color = color_deep_blue, fontSize = 24.sp))
        }
    }

    /** A group's card: its tinted title row with the icon, then its rows. */
    @Composable
    fun BalanceGroup(modifier: Modifier?, group: BalanceGroupUiState, content: @Composable (List<BalanceSubItemUiState>) -> Unit) {
        Column((modifier ?: Modifier).fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().background(color_pale_breeze_blue).padding(horizontal = 16.dp, vertical = 16.5.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically
            ) {
                // The type's title string is both the icon's content description and the visible
                // title.
                Icon(painterResource(group.type.icon), stringResource(group.type.titleRes), Modifier.size(24.dp), tint = color_social_blue)
                Text(stringResource(group.type.titleRes), Modifier.padding(start = 5.dp),
                    style = atomVisCfBoldTextStyle.copy(color = color_deep_blue, fontSize = 16.sp))
            }
            content(group.items)
        }
    }

    /** One pack: its title, what is left and until when, and its buy-again or unsubscribe button. */
    @Composable
    fun BalanceItem(item: BalanceSubItemUiState, onClick: () -> Unit, onRenewClick: () -> Unit, modifier: Modifier?) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the text column all the width the button leaves, so long titles
            // wrap instead of pushing the button out.
            Column(Modifier.weight(1f)) {
                Text(item.title.orEmpty(), style = atomVisCfBoldTextStyle.copy(color = color_deep_blue, fontSize = 14.sp))
                // trim drops the edge space when amount or unit is empty: with only an amount of 5
                // the line reads 5, and with neither it is empty.
                Text("${item.amount.asString().orEmpty()} ${item.unit.asString().orEmpty()}".trim(),
                    style = atomVisCfRegularTextStyle.copy(color = color_deep_blue, fontSize = 14.sp))
                Text(item.validityText.asString().orEmpty(),
                    style = atomVisCfRegularTextStyle.copy(color = if (item.isValidityExpired) color_bright_slate else color_deep_blue, fontSize = 12.sp))
            }
            // Rows whose action is NONE show no button; ActionDispatcher receives the item and
            // both callbacks.
            if (item.buttonAction != BalanceButtonAction.NONE) {
                Text(item.buttonText.asString().orEmpty(),
                    Modifier.clickable(onClick = ActionDispatcher(item, onClick, onRenewClick)).padding(8.dp),
                    style = atomVisCfBoldTextStyle.copy(color = color_social_blue, fontSize = 14.sp, textDecoration = TextDecoration.Underline))
            }
        }
    }
}
