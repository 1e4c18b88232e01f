/*
 * Drives the game shop screen and its purchase dialogs. shopState merges the repository's loading,
 * item and alert flows, and loads the shop when the items flow is collected. purchaseUiState
 * merges loading and the repository alert with the popup and alert held here.
 * checkBalanceAndConfirm picks the popup, while purchaseItem and fetchAlert each emit their
 * outcome into alertState, which purchaseUiState exposes.
 */
package mm.cws.telenor.app.game.united.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.ProfileUpdate
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData
import unnamed.GameAnalyticsEvent as AnalyticsEvent
import unnamed.CleverTapGameAnalytics
import unnamed.HomeCouponRepository
import unnamed.ItemType
import unnamed.PopupState
import unnamed.ProfileRepository
import unnamed.PurchaseUiState
import unnamed.ShopRepository
import unnamed.ShopUiState

class ShopViewModel(
    private val repository: ShopRepository,
    private val profileRepository: ProfileRepository,
    private val gameRepository: HomeCouponRepository,
    private val cleverTapGameAnalytics: CleverTapGameAnalytics,
) : ViewModel(), AlertCleaner {


    /**
     * Which dialog the purchase UI shows; it starts at PURCHASE_POPUP and changes only through
     * showPopup.
     */
    private val popupState = MutableStateFlow(PopupState.PURCHASE_POPUP)

    /**
     * Outcome alert of the latest purchaseItem or fetchAlert call; it stays null until one of them
     * emits.
     */
    private val alertState = MutableStateFlow<Alert?>(null)


    /**
     * onStart calls loadShop each time the items flow is collected again, including after the
     * five-second WhileSubscribed timeout lapses with no subscribers. Until the first combined
     * value arrives, collectors see a loading state.
     */
    val shopState: StateFlow<ShopUiState> = combine(
        repository.loadingFlow(),
        repository.shopItemsFlow().onStart { repository.loadShop() },
        repository.alertFlow(),
    ) { loading, items, alert ->
        ShopUiState(loading, items, alert)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ShopUiState(isLoading = true))


    /**
     * The lambda names shadow fields: popupState is the popup value, and purchaseState is the
     * local alertState value, passed third. The repository alert is passed last. combine emits
     * only after all four flows have a value.
     */
    val purchaseUiState = combine(
        repository.loadingFlow(),
        repository.alertFlow(),
        popupState,
        alertState
    ) { loading, alert, popupState, purchaseState ->
        PurchaseUiState(popupState, loading, purchaseState, alert)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PurchaseUiState())


    /**
     * A null price counts as 0.0. The comparison is strict, so a balance of 500 with a price of
     * 500 shows the confirm popup, while a price of 800 shows the low-balance popup.
     */
    fun checkBalanceAndConfirm(shopPurchaseUiData: ShopPurchaseUiData) {
        val balance = gameRepository.availableBalance
        val price = shopPurchaseUiData.price ?: 0.0

        if (balance < price) {
            showPopup(PopupState.LOW_BALANCE_POPUP)
        } else {
            showPopup(PopupState.CONFIRM_PURCHASE_POPUP)
        }
    }

    fun trackPurchaseEvent(shopPurchaseUiData: ShopPurchaseUiData, isSuccess: Boolean) {
        // Any item type other than background or football, including null, is tracked as Jersey.
        val itemType = when (shopPurchaseUiData.itemType) {
            "background" -> ItemType.Background
            "football" -> ItemType.Football
            else -> ItemType.Jersey
        }
        val price = shopPurchaseUiData.price ?: 0.0
        cleverTapGameAnalytics.trackPurchase(
            AnalyticsEvent.GAME_UNITED_IN_APP_PURCHASE,
            itemType,
            price,
            isSuccess
        )
    }

    /**
     * Returns the launched Job. It does nothing if the id is null or no alert comes back;
     * otherwise it records a successful purchase, reloads the shop, then publishes the alert.
     */
    fun fetchAlert(shopPurchaseUiData: ShopPurchaseUiData) = viewModelScope.launch {
        val id = shopPurchaseUiData.id ?: return@launch
        val popupAlert = repository.fetchAlert(id) ?: return@launch
        trackPurchaseEvent(shopPurchaseUiData, true)
        repository.loadShop()
        alertState.emit(popupAlert)
    }

    /**
     * Emitting into a MutableStateFlow never suspends, and a value equal to the current state is
     * conflated, so collectors see no change.
     */
    fun showPopup(state: PopupState) = viewModelScope.launch {
        popupState.emit(state)
    }

    fun purchaseItem(shopPurchaseUiData: ShopPurchaseUiData) = viewModelScope.launch {
        // The success popup is requested without waiting for the update, and this method leaves it
        // in place when the update fails.
        showPopup(PopupState.SUCCESS_POPUP)

        when (val result = profileRepository.updateProfile(
            age = shopPurchaseUiData.id,
            editType = "in_use_shop"
        )) {
            is ProfileUpdate.Success -> {
                // On success the cached profile and coupon are cleared, and a null message becomes
                // an empty string.
                profileRepository.clearProfile()
                gameRepository.clearCoupon()
                alertState.emit(Alert(result.message ?: "", result.title))
            }

            is ProfileUpdate.Error -> {
                // Error alerts get a fixed title, with a null message turned into an empty string.
                alertState.emit(Alert(result.message ?: "", "Something went wrong"))
            }

            // Pending leaves both the popup and alertState as they are.
            ProfileUpdate.Pending -> {}
        }
    }

    /**
     * Clears only the repository alert; alertState keeps its last value.
     */
    override fun clearAlert() = repository.clearAlert()

}
