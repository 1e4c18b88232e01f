/*
 * Keeps the current coupon and a cached available balance in SavedStateHandle, so they outlive
 * process recreation, and exposes the coupon and its play level as LiveData that update on each
 * save. Every coupon change goes through saveCoupon, which writes the coupon and then caches the
 * home balance read from the data manager. The mute flag is written to the data manager and
 * mirrored in a local LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData

class CouponViewModel(private val savedState: SavedStateHandle) : AppApiViewModel() {

    val couponData = savedState.getLiveData<TopiaCouponData?>(KEY_COUPON_DATA)

    val playLevel = couponData.map { it?.currentPlayLevel }

    private val mutableMuted = MutableLiveData(AccountSessionManager.getDataManager().isMuted())
    val muted: LiveData<Boolean> = mutableMuted

    /**
     * A negative argument means keep the current value: selectOrDefault(-1, 3) gives 3, while
     * selectOrDefault(0, 3) gives 0.
     */
    private fun selectOrDefault(value: Int, default: Int?) = if (value >= 0) value else default

    fun getAvailableBalance(): Int? {
        // Prefers the saved balance. Only when none is saved does it read the home balance and
        // store it, so later calls return that cached number even if the home balance changes.
        return savedState.get<Int?>(KEY_AVAILABLE_BALANCE) ?: AccountSessionManager.getDataManager().getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance?.also { cacheAvailableBalance(it) }
    }

    fun cacheAvailableBalance(integer: Int?) {
        if (integer != null) {
            savedState[KEY_AVAILABLE_BALANCE] = integer
        }
    }

    fun saveCoupon(topiaCouponData: TopiaCouponData) {
        savedState[KEY_COUPON_DATA] = topiaCouponData
        cacheAvailableBalance(AccountSessionManager.getDataManager().getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance)
    }

    fun resetCoupon() {
        val couponData = couponData.value ?: return
        saveCoupon(
            couponData.copy(
                isDailyBonusPopup = 0
            )
        )
    }

    fun toggleMute() {
        // an unknown state counts as muted, so it turns sound on
        val newValue = muted.value == false
        AccountSessionManager.getDataManager().setMuted(newValue)
        mutableMuted.value = newValue
    }

    fun updateCoupon(
        couponCount: Int,
        playLevel: Int,
        theme: Int
    ) {
        // Does nothing until a coupon has been saved. Passing -1 for any argument keeps that field
        // unchanged, while the daily bonus popup flag is always cleared.
        val couponData = couponData.value ?: return

        val updatedCoupon = couponData.copy(
            couponBalance = selectOrDefault(couponCount, couponData.couponBalance),
            currentPlayLevel = selectOrDefault(playLevel, couponData.currentPlayLevel),
            isDailyBonusPopup = 0,
            themeType = selectOrDefault(theme, couponData.themeType)
        )

        saveCoupon(updatedCoupon)
    }

    companion object {
        const val KEY_COUPON_DATA = "couponData"
        const val KEY_AVAILABLE_BALANCE = "avail.bal"
    }
}
