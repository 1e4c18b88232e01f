/*
 * Keeps the Bike Rush host screen's state in one coupon flow, which a repository call fills and
 * which is then mapped into several LiveData streams for the UI. fetchCouponData loads the data,
 * and handleCouponResult stores it and raises a dialog when a title or message is present.
 * setCouponBalance and applyFanusAttributes update the held coupon by copying it. Sound, tutorial
 * and onboarding settings are read and written through the user preference store.
 */
package mm.cws.telenor.app.game.bikerush

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import unnamed.orFalse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute
import unnamed.UserPrefDataStore
import unnamed.BikeRushRepository
import transfer.TransferCoinRequest
import transfer.TransferCoinResponse

class BikeRushHostViewModel(
    private val userPrefDataStore: UserPrefDataStore,
    private val bikeRushRepository: BikeRushRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Null until the first fetch returns; most streams mapped from it fall back to 0, empty text
     * or false while it is null.
     */
    private val _couponFlow = MutableStateFlow<BikeRushCouponData?>(null)
    val couponFlow: StateFlow<BikeRushCouponData?> = _couponFlow
    val soundOn = userPrefDataStore.soundOnFlow().asLiveData(ioDispatcher)

    /**
     * A null coupon or null total gives the string "0".
     */
    val totalCoins = couponFlow.map { (it?.totalCoins ?: 0).toString() }.asLiveData(ioDispatcher)

    // Info lines are shown as a single scrolling text
    val infoText = couponFlow.map { it?.infoText?.joinToString("     ") ?: "" }.asLiveData(ioDispatcher)
    val dailyBonusPopup = couponFlow.map { it?.isDailyBonusPopup.orFalse() }.asLiveData(ioDispatcher)
    val couponBalance = couponFlow.map { (it?.couponBalance ?: 0).toString() }.asLiveData(ioDispatcher)
    val currentPlayLevel = couponFlow.map { it?.currentPlayLevel }.asLiveData(ioDispatcher)
    /**
     * Only themeType 2 gives true; a null coupon gives false.
     */
    val isThemeTwo = couponFlow.map { it?.themeType == 2 }.asLiveData(Dispatchers.IO)

    private val _dialogLiveData = MutableLiveData<DialogData>()
    val dialogLiveData: LiveData<DialogData> = _dialogLiveData

    fun deleteHistoryDataIfRequired() {
        viewModelScope.launch {
            bikeRushRepository.deleteHistoryData()
        }
    }

    fun fetchCouponData() {
        viewModelScope.launch(Dispatchers.IO) {
            val call = bikeRushRepository.getCouponData()
            // The retry handler is this same method, so each retry launches a fresh request; the
            // callback ignores its second argument.
            call.enqueue(onRetry = ::fetchCouponData) { couponData, _ -> handleCouponResult(couponData) }
        }
    }

    private fun handleCouponResult(couponData: BikeRushCouponData?) {
        _couponFlow.tryEmit(couponData)
        // Either a non-empty title or a non-empty message is enough; a null coupon makes both
        // checks see null, so no dialog is posted.
        if (!couponData?.title.isNullOrEmpty() || !couponData?.message.isNullOrEmpty()) {
            _dialogLiveData.value = DialogData(couponData?.title, couponData?.message)
        }
    }

    /**
     * Because this is a getter, each read builds a new LiveData from the flow.
     */
    val buyLifeData: LiveData<BikeRushCouponData.PurchaseLife?>
        get() = _couponFlow.map { it?.purchaseLife }.asLiveData(ioDispatcher)
    val grandPrizeData: LiveData<BikeRushCouponData.GrandPrizeNLevelCompletion?>
        get() = _couponFlow.map { it?.grandPrizeNLevelCompletion }.asLiveData(ioDispatcher)
    val lifeCount = couponFlow.map { it?.purchaseLife?.lifeCount }.asLiveData(ioDispatcher)

    fun clearLifeCount() {
        // When no coupon is held, the copy yields null and the flow stays null.
        _couponFlow.tryEmit(_couponFlow.value?.copy(lifeCount = 0))
    }

    fun setCouponBalance(balance: Int) {
        // Does nothing while no coupon is held.
        _couponFlow.value?.also {
            _couponFlow.value = it.copy(couponBalance = balance)
        }
    }

    val tutorialShown: LiveData<Boolean>
        get() = userPrefDataStore.tutorialShownFlow().asLiveData()

    fun setOnBoardingCompleted() {
        viewModelScope.launch {
            userPrefDataStore.setOnBoardingCompleted()
        }
    }

    val sorryPurchaseLifePopupData: LiveData<BikeRushCouponData.PurchaseLife.Sorry?>
        get() = _couponFlow.map { it?.purchaseLife?.sorry }.asLiveData(ioDispatcher)

    fun setIsSoundOn(on: Boolean) {
        viewModelScope.launch {
            userPrefDataStore.setSoundOn(on)
        }
    }

    /**
     * Hands back the repository's LiveData as is; the result is not stored in the coupon flow.
     */
    fun transferCoin(transferCoinReq: TransferCoinRequest): LiveData<Stateful<TransferCoinResponse>> {
        return bikeRushRepository.transferCoin(transferCoinReq)
    }

    /**
     * grandTickets is only updated when the nested grand-prize object already exists; the other
     * three fields are always overwritten.
     */
    fun applyFanusAttributes(attribute: FanusBaseModelAttribute) {
        _couponFlow.value?.also {
            _couponFlow.value = it.copy(totalCoins = attribute.totalCoins, preCouponBalance = attribute.preCouponBalance,
                    grandPrizeNLevelCompletion = it.grandPrizeNLevelCompletion?.copy(grandTickets = attribute.grandTickets),
                    currentPlayLevel = attribute.currentPlayLevel)
        }
    }
}
