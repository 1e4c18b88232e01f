/*
 * Drives an all-balance screen by loading balance and rate-cutter data from the repository into
 * two nullable StateFlows. Their combination is turned into an ordered list of balance groups, and
 * that list is written into the UI state. Each fetch can also set a header or an error message.
 * `onEvent` takes user actions: it opens a confirmation dialog, runs an unsubscribe that clears
 * the cache and reloads, or sends a one-shot navigation effect through a channel.
 */
package mm.cws.telenor.app.features.allBalance.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.UiText
import unnamed.OfferRepository
import unnamed.AllBalanceType
import unnamed.AllBalanceUiState
import unnamed.ApiResult
import mm.cws.telenor.app.mvp.model.home.all_balance.AllBalanceDataAttribute
import unnamed.BalanceGroupUiState
import unnamed.BalanceSubItemUiState
import unnamed.CacheRegistry
import unnamed.ConfirmUnsubscribeDialog
import unnamed.HomeSessionManager
import unnamed.MessageDialogState
import unnamed.RateCutterData
import unnamed.buildHeader
import unnamed.buildSubItem
import unnamed.ifNotEmpty

class AllBalanceViewModel(
    private val repository: OfferRepository,
    private val dataManager: HomeSessionManager
) : ViewModel() {

    private val _state = MutableStateFlow(AllBalanceUiState())
    /**
     * Mirrors `_state`, with the same default as its initial value; the upstream stays active for
     * 5 seconds after the last subscriber leaves.
     */
    val state: StateFlow<AllBalanceUiState> = _state
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AllBalanceUiState()
        )

    /**
     * Capacity -1 is `Channel.CONFLATED`: only the latest unread effect is kept, so an effect sent
     * before collection starts can be replaced by a newer one.
     */
    private val _effects = Channel<AllBalanceNavigation>(-1)
    val effects: Flow<AllBalanceNavigation> = _effects.receiveAsFlow()

    /**
     * Both sources start at null, so `combine` emits at once with (null, null), which yields an
     * empty list.
     */
    private val _balanceData = MutableStateFlow<AllBalanceDataAttribute?>(null)
    private val _planData = MutableStateFlow<RateCutterData?>(null)

    /**
     * Recomputed whenever either source changes. Groups are added in a fixed order: Data, Voice,
     * SMS, ETT, special rates, VAS, then auto-renew. For example, balance with only data packs
     * plus a plan with VAS gives [Data, VAS].
     */
    private val allPlanList: Flow<List<BalanceGroupUiState>> = combine(
        _balanceData, _planData
    ) { balance, plan ->
        val list = mutableListOf<BalanceGroupUiState>()

        balance?.let { bal ->
            // Data, voice, SMS and ETT packs
            bal.packsPieData?.let { item ->
                item.data?.packsList?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.Data)) } }
                item.voice?.packsList?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.Voice)) } }
                item.sms?.packsList?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.Sms)) } }
                item.ett?.packsList?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.Ett)) } }
            }
        }

        plan?.let { p ->
            p.specialRates?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.SpecialRate)) } }
            p.vas?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.VAS)) } }
        }

        // Auto-renew is read in a separate pass over the balance so that it comes after the plan
        // groups.
        balance?.let { bal ->
            bal.packsPieData?.let { item ->
                item.autoRenew?.packsList?.let { ifNotEmpty(it) { sub -> list.add(buildSubItem(sub, AllBalanceType.AutoRenew)) } }
            }
        }

        // Returns a read-only copy, so the mutable builder is not handed to collectors.
        list.toList()
    }

    init {
        // Collect derived items into state
        viewModelScope.launch {
            // Each emission clears `isLoading` and replaces `items`, while leaving the header,
            // dialog and error as they are.
            allPlanList.collect { items ->
                _state.update { s -> s.copy(isLoading = false, items = items) }
            }
        }
        viewModelScope.launch { 
            loadBalance()
        }
    }

    /**
     * Runs the two fetches one after the other in one coroutine. A failed balance fetch does not
     * stop the rate-cutter fetch.
     */
    private fun loadBalance(): Job = viewModelScope.launch {
            _state.update { s -> s.copy(isLoading = true) }
            // Whether the session holds this key is passed into `buildHeader`.
            val isKyoThone = dataManager.hasKey("KyoThone")
           
            repository.fetchAllBalance().let { result ->
                if (result is ApiResult.ApiSuccess) {
                    // The header is applied only when `buildHeader` returns non-null; otherwise
                    // the previous header stays.
                    result.data?.let { balanceResponse ->
                        buildHeader(
                            balanceResponse,
                            dataManager.userType,
                            isKyoThone
                        )?.let { header ->
                            _state.update { s -> s.copy(isLoading = false, balanceHeader = header) }
                        }
                    }
                    // Assigned on any success, even when `data` is null, and this triggers a
                    // recompute of `allPlanList`.
                    _balanceData.value = result.data
                }
                // On failure the previous balance data is kept, so the groups shown so far remain.
                if (result is ApiResult.ApiFailure) {
                    _state.update { s -> s.copy(isLoading = false, errorMessage =
                        result.resolvedError
                    )  }
                }
            }

        // An error from this call overwrites any error message set by the balance fetch.
        repository.fetchRateCuter().let { result ->
            if (result is ApiResult.ApiSuccess) {
                _planData.value = result.data
            }
            if (result is ApiResult.ApiFailure) {
                _state.update { s -> s.copy(isLoading = false, errorMessage =
                    result.resolvedError
                )  }
            }
        }
    }

    private fun emitEffect(navigation: AllBalanceNavigation) {
        // The result of `trySend` is ignored.
        _effects.trySend(navigation)
    }

    private fun unsubscribe(item: BalanceSubItemUiState?, isAllVas: Boolean): Job =
        viewModelScope.launch {
            // Closing the dialog and showing loading happen before the request starts.
            _state.update { s -> s.copy(isLoading = true, dialog = null) }

            viewModelScope.launch {
                // "ALL" is used for an all-VAS request; a null item gives an empty offer id.
                val offerIdEffect = if (isAllVas) "ALL" else item?.offerId.orEmpty()
                    // All-VAS requests and items of type VAS go to `unsubscribeVas`, and
                    // everything else goes to the rate-cutter call. A null item with `isAllVas`
                    // false has a null type, which is not VAS, so it goes to the rate-cutter call
                    // with "".
                    val result = if (!isAllVas && item?.allBalanceType != AllBalanceType.VAS) repository.unsubscribeRateCuter(offerIdEffect)  else repository.unsubscribeVas(offerIdEffect, 0)

                    // `isLoading` is left true here; the updates made by the reload clear it.
                    if (result is ApiResult.ApiSuccess) {
                        _state.update { s ->
                            s.copy(info = MessageDialogState(result.data.data?.attribute?.title, result.data.data?.attribute?.message.orEmpty()))
                        }
                        // Keep the cache clear ahead of `loadBalance` so that the reload runs
                        // after it.
                        CacheRegistry.clearCache()
                        // Reload from API to get updated state
                        loadBalance()
                    }
                if (result is ApiResult.ApiFailure) {
                    _state.update { s -> s.copy(isLoading = false, errorMessage =
                        result.resolvedError
                    )  }
                }
                }
        }

    fun onEvent(event: AllBalanceAction) {
        when(event){
            is AllBalanceAction.RequestUnsubscribe -> {
                val hasTitle = event.item?.title != null
                // `isAllVas` is checked first, so it wins over `isAutoRenew` and the title.
                val message = when {
                    event.isAllVas -> UiText.StringResource(R.string.unsubscribe_all_vas_services_description)
                    hasTitle -> {
                        val resId = if (event.isAutoRenew) R.string.unsubscribe_auto_renew_confirm_parm else R.string.unsubscribe_rate_cutter_confirm_parm
                        // The `!!` relies on `hasTitle`. A title "Pack A" is passed as the format
                        // argument " Pack A?".
                        UiText.StringResource(resId, " ${event.item!!.title}?")
                    }
                    else -> {
                        val resId = if (event.isAutoRenew) R.string.unsubscribe_auto_renew_confirm else R.string.unsubscribe_rate_cutter_confirm
                        UiText.StringResource(resId)
                    }
                }

                // The dialog keeps the item and `isAllVas`, so they are available when the user
                // confirms.
                _state.update { s ->
                    s.copy(
                        dialog = ConfirmUnsubscribeDialog(
                            isAllVas = event.isAllVas,
                            message = message,
                            item = event.item
                        )
                    )
                }
            }

            is AllBalanceAction.ConfirmUnsubscribe -> {
                unsubscribe(event.item, event.isAllVas)
            }
            is AllBalanceAction.DismissDialog -> {
                // Dismissing clears the dialog, the info message and the error together.
                _state.update { s -> s.copy(dialog = null, info = null, errorMessage = null) }
            }
            is AllBalanceAction.BuyAgain -> {
                emitEffect(AllBalanceNavigation.NavigateToShop(event.type.shopId))
            }
            // Actions map to effects with different names: Cancel sends Back, Retry sends Cancel
            // and Back sends Dismiss.
            AllBalanceAction.Cancel -> {
                emitEffect(AllBalanceNavigation.Back)
            }
            AllBalanceAction.Retry -> {
                emitEffect(AllBalanceNavigation.Cancel)
            }
            AllBalanceAction.Refresh -> {
                // Reads the current month bill from the session's home balance. If any part of the
                // path is missing, the amount and currency are null.
                val cb = dataManager.getHomeBalance()?.data?.attribute?.currentMonthBill
                emitEffect(AllBalanceNavigation.NavigateToScan(cb?.amount, cb?.currency))
            }
            AllBalanceAction.Back -> {
                emitEffect(AllBalanceNavigation.Dismiss)
            }
        }
    }
}
