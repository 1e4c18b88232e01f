/*
 * Turns repository flows and its own mutable state into four StateFlows that feed the purchase,
 * coupon, repack and booster screens. Public actions launch coroutines in viewModelScope, read the
 * balance and repositories, and emit into private MutableStateFlows, which the combined StateFlows
 * pick up. Two pieces of state are shared: alertState feeds both combined alert flows, and loading
 * feeds both purchaseState and rePurchaseState. clearAlert resets the local alert together with
 * each repository's alert.
 */
package mm.cws.telenor.app.game.united.purchase

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.Purchase
import mm.cws.telenor.app.game.united.data.model.RePurchase
import mm.cws.telenor.app.mvp.model.shop.Pack
import unnamed.GameAnalyticsEvent as AnalyticsEvent
import unnamed.BoosterUi
import unnamed.HomeCouponRepository
import unnamed.HomeSessionManager
import unnamed.PurchaseConfirmUi
import unnamed.ShopPackRepository
import unnamed.ShopRepository
import unnamed.CouponUiState
import unnamed.GameAnalytics
import unnamed.GameItemType as GameType
import unnamed.formatKyats

class PurchaseViewModel(
    private val gameRepo: HomeCouponRepository,
    private val purchaseRepo: ShopPackRepository,
    private val shopRepo: ShopRepository,
    private val dataManager: HomeSessionManager,
    private val cleverTapGameAnalytics: GameAnalytics,
) : ViewModel(), AlertCleaner {
    /**
     * Local alert; both combined alert flows below show it only while the repository alert is
     * null.
     */
    private val alertState = MutableStateFlow<Alert?>(null)
    private val combinedAlert: Flow<Alert?> = combine(
        purchaseRepo.alertFlow,
        alertState
    ) { repoAlert, localAlert ->
        repoAlert ?: localAlert
    }
    private val uiState = MutableStateFlow<RePurchaseState>(RePurchaseState.RepurchasePopup)
    private val shopAlert = combine(
        shopRepo.alertFlow(),
        alertState
    ) { repoAlert, localAlert -> repoAlert ?: localAlert }
    /**
     * Ids of repurchase entries that packState hides from the list.
     */
    private val selectedIds = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * Set to true by checkBalance when the balance is below the price; read by purchaseState and
     * rePurchaseState.
     */
    private val loading = MutableStateFlow(false)
    private val purchaseAlert = MutableStateFlow<Pack?>(null)
    private val balanceAlert = MutableStateFlow<Alert?>(null)
    private val counter = MutableStateFlow(0)
    private val pendingAlert = MutableStateFlow<Alert?>(null)

    /**
     * Returns `true` when the purchase must not go on: the balance or the price is unknown,
     * or the balance is lower than [price].
     */
    private suspend fun checkBalance(price: Number?): Boolean {
        // Any Number is compared as a Double, e.g. an Int price of 500 becomes 500.0.
        val amount = price?.toDouble()
        val balance = dataManager.getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance
        // A missing balance or price counts as failure: it posts a local error alert and blocks
        // the caller.
        if (balance == null || amount == null) {
            alertState.emit(Alert("Something went wrong"))
            return true
        }
        // An equal balance is enough: balance 500.0 and price 500.0 give false, so the purchase
        // goes on.
        val notEnoughBalance = balance < amount
        if (notEnoughBalance) {
            loading.emit(true)
        }
        return notEnoughBalance
    }

    /**
     * The id is hidden from packState only when fetchAlert returns an alert; that alert is posted
     * with code 200, or null is posted, and the popup state is reset.
     */
    fun selectPack(id: Int): Job = viewModelScope.launch {
        val alert =
            shopRepo.fetchAlert(id)
        if (alert != null) {
            // Adding to a Set ignores an id that is already there.
            selectedIds.emit(selectedIds.first() + id)
        }
        alertState.emit(alert?.copy(code = 200))
        uiState.emit(RePurchaseState.RepurchasePopup)
    }

    fun incrementCounter(): Job = viewModelScope.launch {
        counter.emit(counter.first() + 1)
    }

    /**
     * Drops selected ids from rePurchases, e.g. selected {3} and entries 1 and 3 leave only 1.
     * Loading is true while either source reports true. WhileSubscribed(5000) keeps the upstream
     * for five seconds after the last collector leaves. The initial value shows loading.
     */
    val packState: StateFlow<RePurchaseUi> = combine(
        uiState,
        gameRepo.purchaseFlow,
        selectedIds,
        combine(gameRepo.remoteCouponEvents, shopRepo.loadingFlow()) { couponLoading, shopLoading ->
            couponLoading || shopLoading
        },
        shopAlert
    ) { state, purchaseData, selected, loading, alert ->
        RePurchaseUi(
            state,
            purchaseData?.copy(rePurchases = purchaseData.rePurchases?.filter { selected.contains(it.id).not() }),
            loading,
            alert
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), RePurchaseUi(loading = true))

    val couponState: StateFlow<CouponUiState> = combine(
        gameRepo.couponDataFlow,
        gameRepo.purchaseFlow,
        gameRepo.remoteCouponEvents,
        gameRepo.remoteCouponState
    ) { couponData, purchaseData, loading, alert ->
        CouponUiState(
            couponData?.themeType,
            purchaseData,
            loading,
            alert
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CouponUiState(loading = true))

    /**
     * pack comes from loadPack, buySuccess from purchase, and the alert from combinedAlert, where
     * the repository alert wins.
     */
    val purchaseState: StateFlow<PurchaseConfirmUi> = combine(
        purchaseAlert,
        balanceAlert,
        purchaseRepo.purchaseFlow,
        combinedAlert,
        loading,
    ) { pack, buySuccess, purchasing, alert, loading ->
        PurchaseConfirmUi(
            pack, buySuccess, loading, purchasing, alert
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), PurchaseConfirmUi(loading = true))

    /**
     * count comes from incrementCounter and pending from checkBalanceAlert; the alert is the
     * purchase repository's only, without the local one.
     */
    val rePurchaseState: StateFlow<BoosterUi> = combine(
        counter,
        pendingAlert,
        loading,
        purchaseRepo.purchaseFlow,
        purchaseRepo.alertFlow,
    ) { count, pending, loading, purchasing, alert ->
        BoosterUi(
            count,
            pending,
            loading,
            purchasing,
            alert,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), BoosterUi(loading = true))

    /**
     * All four clears run before the results are OR-ed, so none is skipped. tryEmit on a
     * MutableStateFlow always succeeds, so the result is true.
     */
    override fun clearAlert(): Boolean {
        val state = alertState.tryEmit(null)
        val gameCleared = gameRepo.clearAlert()
        val purchaseCleared = purchaseRepo.clearAlert()
        val shopCleared = shopRepo.clearAlert()
        return state || gameCleared || purchaseCleared || shopCleared
    }

    /**
     * Only with enough balance does it fetch an alert, which goes into pendingAlert for
     * rePurchaseState.
     */
    fun checkBalanceAlert(price: Double?): Job = viewModelScope.launch {
        if (checkBalance(price)) {
        } else {
            val error = purchaseRepo.fetchAlert()
            if (error != null) {
                // isGame = true records the event as GameLife.
                trackPurchase(price, isGame = true, isSuccess = true)
            }
            pendingAlert.emit(error)
        }
    }

    /**
     * Processes a purchase request and updates the UI state accordingly.
     *
     * If the user's balance is insufficient, the method exits early.
     *
     * @param purchase The details of the purchase being made, including price.
     * @param isPack Passed on with the purchase request; `true` tracks the purchase as "GameLife",
     *               `false` as "GamePack".
     */
    fun purchase(purchase: Purchase, isPack: Boolean): Job = viewModelScope.launch {
        // A low or unknown balance stops here; checkBalance has already set loading or posted an
        // alert.
        if (checkBalance(purchase.price)) {
            return@launch
        }
        val error = purchaseRepo.fetchPurchaseAlert(purchase, isPack)
        if (error != null) {
            // A null price is tracked as 0.0.
            trackPurchase(purchase.price?.toDouble() ?: 0.0, isPack, true)
        }
        balanceAlert.emit(error)
        // The coupon is cleared whether or not an alert came back.
        gameRepo.clearCoupon()
    }

    fun purchaseWithBalance(purchase: Purchase, haveBalance: () -> Unit): Job = viewModelScope.launch {
        // The callback runs only when checkBalance allows the purchase.
        if (checkBalance(purchase.price)) {
        } else {
            haveBalance.invoke()
        }
    }

    fun repurchase(consumed: RePurchase?): Job = viewModelScope.launch {
        // Checks gameRepo.availableBalance, not the session balance. A null entry compares against
        // 0.0 and has no id, so nothing is emitted. Balance 1000 with price 1500 shows
        // LowBalancePopup.
        if (gameRepo.availableBalance < (consumed?.price ?: 0.0)) {
            uiState.emit(RePurchaseState.LowBalancePopup)
        } else if (consumed?.id != null) {
            // The confirm message carries the title, the price formatted by formatKyats and the
            // validity in days.
            uiState.emit(
                RePurchaseState.ConfirmPopup(
                    id = consumed.id,
                    msg = "You are purchasing ${consumed.title} with ${formatKyats(consumed.price)}" + "\nfor ${consumed.validity} days validity."
                )
            )
        }
    }
    fun refresh(): Job = viewModelScope.launch {
        gameRepo.clearCoupon()
    }

    fun loadPack(url: String?, packCode: String?): Job = viewModelScope.launch {
        // Both values are needed; if either is null, purchaseAlert is left unchanged.
        if (url == null || packCode == null) return@launch
        purchaseAlert.emit(
            purchaseRepo.loadPack(
                url,
                packCode
            )
        )
    }

    fun reportScreenExit() {
        cleverTapGameAnalytics.trackScreenExit()
    }

    /**
     * A null price is sent as 0.0; isGame chooses GameLife over GamePack.
     */
    fun trackPurchase(price: Double?, isGame: Boolean, isSuccess: Boolean) {
        cleverTapGameAnalytics.trackPurchaseEvent(
            AnalyticsEvent.GAME_UNITED_PLAY_CHANCE_PURCHASE,
            if (isGame) GameType.GameLife else GameType.GamePack,
            price ?: 0.0,
            isSuccess
        )
    }
}
