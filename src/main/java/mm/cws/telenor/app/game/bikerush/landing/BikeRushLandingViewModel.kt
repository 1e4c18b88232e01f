/*
 * Collects a flow of coupon data on the IO dispatcher and splits each emission into three image
 * LiveData streams: the grand prize button, the seasonal button and the header logo. Nothing is
 * posted until setCouponData is called. Null emissions and null images are skipped, so each stream
 * keeps its last posted image.
 */
package mm.cws.telenor.app.game.bikerush.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.UserPrefDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import unnamed.BikeRushRepository

class BikeRushLandingViewModel(
    private val userPrefDataStore: UserPrefDataStore,
    private val bikeRushRepository: BikeRushRepository
) : ViewModel() {

    private val _grandPrizeButtonData = MutableLiveData<BikeRushCouponData.Image?>()
    /**
     * The cast exposes the same object as read-only, so only this class can post to it.
     */
    val grandPrizeButton = _grandPrizeButtonData as LiveData<BikeRushCouponData.Image?>

    private val _seasonalButtonData = MutableLiveData<BikeRushCouponData.Image?>()
    val seasonalButton = _seasonalButtonData as LiveData<BikeRushCouponData.Image?>

    private val _headerLogoData = MutableLiveData<BikeRushCouponData.Image?>()
    val headerLogo = _headerLogoData as LiveData<BikeRushCouponData.Image?>

    // Runs on a background dispatcher, so values are posted
    private suspend fun onCouponData(data: BikeRushCouponData?) {
        // A null emission returns here, leaving all three streams at their previous values.
        data ?: return
        data.grandPrizeButton?.let { _grandPrizeButtonData.postValue(it) }

        data.seasonalButton?.let { _seasonalButtonData.postValue(it) }

        data.headerLogo?.let { _headerLogoData.postValue(it) }
    }

    fun setCouponData(couponData: Flow<BikeRushCouponData?>) {
        // Each call starts a separate collector in viewModelScope, which lasts until the ViewModel
        // is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            couponData.collect {
                onCouponData(it)
            }
        }
    }

}
