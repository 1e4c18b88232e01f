/*
 * Holds the landing screen's state for music, coupon balance and buying a life. refreshBalance and
 * refreshRewards set a trigger, and switchMap reruns the matching repository call, emitting a
 * loading resource and then the result. Fetched balances flow into balanceState through a mediator
 * source added in init, and setBalance can overwrite them. The music flag goes to the session
 * manager and into musicState, which picks the icon.
 */
package mm.cws.telenor.app.game.goldenfarm.landing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.CouponBalanceAttribute
import mm.cws.telenor.app.api.model.responsemodel.GoldenFarmBaseAttribute
import mm.cws.telenor.app.data.model.ApiResponse
import unnamed.AbsentLiveData
import unnamed.FacebookFirebaseTracker
import unnamed.GameInstantHistoryRepository
import unnamed.HomeSessionManager
import androidx.lifecycle.MutableLiveData
import unnamed.R

class GoldenFarmLandingViewModel(
    private val repository: GameInstantHistoryRepository,
    private val dataManager: HomeSessionManager
) : ViewModel() {

    private val musicEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private val balanceTrigger = MutableLiveData<Unit>()

    private val balanceLiveData: MediatorLiveData<Int> = MediatorLiveData()

    private val rewardsTrigger = MutableLiveData<Unit>()

    val musicState: LiveData<Boolean> = musicEnabled

    val balanceState: LiveData<Int> = balanceLiveData

    /**
     * The block runs only while this is observed, directly or through balanceState, and each
     * trigger starts a fresh fetch.
     */
    val balanceResource = balanceTrigger.switchMap<Unit, Resource<ApiResponse<CouponBalanceAttribute>>> {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            liveData {
                emit(
                    Resource.loading<ApiResponse<CouponBalanceAttribute>>()
                )
                emit(repository.fetchCouponBalance().toResource())
            }
        }
    }

    var isRewardsPending = false
    var isBalancePending = false
    var isAutoPlay = false

    fun refreshBalance() {
        isBalancePending = false
        balanceTrigger.value = Unit
    }

    var isRewardsFlag = false
    /**
     * Stores the flag for callers to read with the purchase result, then reruns purchaseLife.
     */
    fun refreshRewards(flag: Boolean) {
        isRewardsPending = false
        isRewardsFlag = flag
        rewardsTrigger.value = Unit
    }

    fun saveMusicSetting(enabled: Boolean) {
        dataManager.setTutorialSeen(enabled)
        // postValue takes effect later on the main thread, so musicState can still hold the old
        // value right after this returns.
        musicEnabled.postValue(enabled)
    }

    fun setBalance(balance: Int) {
        this.balanceLiveData.value = balance
    }

    fun toggleMusic() {
        FacebookFirebaseTracker.logEvent("STARGame_Music")

        // An unset value turns the music off.
        saveMusicSetting(musicEnabled.value?.not() ?: false)
    }

    val rewardsResource = rewardsTrigger.switchMap<Unit, Resource<ApiResponse<GoldenFarmBaseAttribute?>>> {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            liveData {
                emit(
                    Resource.loading<ApiResponse<GoldenFarmBaseAttribute?>>()
                )
                emit(repository.purchaseLife().toResource())
            }
        }
    }

    /**
     * Runs after the fields above are set, so balanceResource exists when it is added as a source.
     */
    init {
        saveMusicSetting(
            dataManager.isSessionActive()
        )
        refreshBalance()

        (balanceState as MediatorLiveData<Int>).addSource(balanceResource) {
            // Only responses that carry a balance update the value; loading and failed results
            // keep the last one.
            it.data?.data?.attribute?.couponBalance?.also {
                balanceLiveData.value = it.toInt()
            }
        }
    }

    /**
     * Null and false both select the off icon.
     */
    val musicIconResource = musicState.map {
        if (it == true) {
            R.drawable.star_music_on
        } else {
            R.drawable.star_music_off
        }
    }

    /**
     * Null until a fetch returns data.
     */
    val couponBalance: CouponBalanceAttribute?
        get() =
            balanceResource.value?.data?.data?.attribute

}
