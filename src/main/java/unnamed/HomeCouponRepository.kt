/*
 * Keeps the current coupon record of the united game in a state flow and exposes per-field flows
 * mapped from it, plus boolean and landing-state flags seeded from HomeSessionManager. Every
 * derived coupon flow reads couponState through CouponRefreshFlow, which passes each value through
 * resolveCoupon. A null state or an account switch triggers a remote fetch whose result is pushed
 * back into couponState, so collectors first see null and then the fetched record. A fetch also
 * re-reads the flags from the session manager, and alert and loading state come straight from the
 * remote repository.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import com.google.gson.JsonElement
import mm.cws.telenor.app.game.united.data.model.Alert
import mm.cws.telenor.app.game.united.data.model.AlertCleaner
import mm.cws.telenor.app.game.united.data.model.CouponData
import mm.cws.telenor.app.game.united.data.model.LevelInfo
import mm.cws.telenor.app.game.united.data.model.PurchaseData
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import mm.cws.telenor.app.game.united.data.remote.model.RemoteBasicProfileInfo
import mm.cws.telenor.app.game.united.data.remote.model.RemoteCouponData
import mm.cws.telenor.app.game.united.data.remote.model.RemoteUnlockLevelRequest
import mm.cws.telenor.app.mvp.model.fanus.FanusBaseModelAttribute

/**
 * Holds the coupon state of the united game and the flows derived from it.
 * Alert clearing is delegated to the remote data source.
 */
class HomeCouponRepository(
    private val dataManager: HomeSessionManager,
    private val remoteDataSource: UnitedGameRepository,
    private val accountSwitchDetector: AccountSwitchDetector
) : AlertCleaner {

    /**
     * Starts null, so the first collection of any derived flow causes a fetch in resolveCoupon.
     */
    private val couponState: MutableStateFlow<RemoteCouponData?> = MutableStateFlow(null)
    /**
     * Each collection of each derived flow below collects couponState anew through this wrapper,
     * so resolveCoupon, and any fetch it makes, runs once per collector for each state value.
     */
    private val sharedCouponFlow: Flow<RemoteCouponData?> = CouponRefreshFlow(
        source = couponState,
        repository = this
    )

    /**
     * Each of these maps the refreshed coupon to one field; a null coupon, including the null that
     * resolveCoupon returns during a fetch, becomes null downstream.
     */
    val couponDataFlow: Flow<CouponData?> = CouponDataFlow(sharedCouponFlow)
    val levelInfoFlow: Flow<LevelInfo?> = LevelInfoFlow(sharedCouponFlow)
    val purchaseFlow: Flow<PurchaseData?> = PurchaseDataFlow(sharedCouponFlow)
    val levelDataFlow: Flow<JsonElement?> = LevelDataFlow(sharedCouponFlow)
    val profileInfoFlow: Flow<RemoteBasicProfileInfo?> = ProfileInfoFlow(sharedCouponFlow)
    val termsFlow: Flow<String?> = TermsConditionsFlow(sharedCouponFlow)

    /**
     * The landing, balance and flag states are seeded from dataManager at construction and re-read
     * after every fetch in resolveCoupon; alertShown starts true and alertDismissed false.
     */
    private val landingState: MutableStateFlow<UnitedLandingState?> = MutableStateFlow(dataManager.unitedLandingState)
    private val alertShown: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val balanceFlag: MutableStateFlow<Boolean> = MutableStateFlow(dataManager.isOnboardingComplete)
    private val flagState: MutableStateFlow<Boolean> = MutableStateFlow(dataManager.isFirstTimeDone)
    private val alertDismissed: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Read-only views of the flags above, so only this class emits into them.
     */
    val landingStateFlow: StateFlow<UnitedLandingState?>
        get() = landingState

    val alertShownFlow: StateFlow<Boolean>
        get() = alertShown

    val balanceFlagFlow: StateFlow<Boolean>
        get() = balanceFlag

    val flagStateFlow: StateFlow<Boolean>
        get() = flagState

    val alertDismissedFlow: StateFlow<Boolean>
        get() = alertDismissed

    /**
     * Pass-throughs to the remote repository's alert and loading flows; this class never emits
     * into them.
     */
    val remoteCouponState: StateFlow<Alert?>
        get() = remoteDataSource.alertFlow

    val remoteCouponEvents: StateFlow<Boolean>
        get() = remoteDataSource.loadingFlow



    /**
     * Returns the available main balance of the stored home balance, or `0` if it is missing.
     */
    val availableBalance: Int
        get() {
            // Any missing link in the chain yields 0; for example, a stored balance with null data
            // gives 0 rather than an error.
            return dataManager.homeBalance?.data?.attribute?.mainBalance?.availableTotalBalance
                ?: 0
        }


    /**
     * Delegates to the remote repository without touching any local state flow.
     */
    override fun clearAlert() = remoteDataSource.clearAlert()

    /**
     * Fetches a fresh coupon when none is given or the account has changed; a fetched coupon
     * is pushed into [couponState] and null is returned.
     */
    private suspend fun resolveCoupon(couponData: RemoteCouponData?): RemoteCouponData? {

        // A non-null coupon is fetched again anyway when the account has switched, so a record
        // from the previous account gets replaced.
        if (couponData != null && !accountSwitchDetector.hasSwitched()) {
            return couponData
        }

        // A null result leaves couponState unchanged, so collectors are left with the null this
        // call returns.
        val newCoupon = remoteDataSource.getCouponBalance()

        if (newCoupon != null) {

            // Emitting into the state that CouponRefreshFlow collects makes every active collector
            // run resolveCoupon again with this non-null value.
            couponState.emit(newCoupon)
            // Only the value 1 hides the alert; other values leave alertShown as it is.
            if(newCoupon.isDailyBonusPopup == 1){
                alertShown.emit(false)
            }
        }
        // True only for a fetched coupon with a non-empty repurchase value; an empty or absent
        // value, or a fetch that returned null, sets it false.
        alertDismissed.emit(newCoupon?.repurchase.orEmpty().isNotEmpty())
        // These re-reads run whether or not the fetch returned a coupon, and pick up what
        // dataManager holds at that moment.
        landingState.emit(dataManager.unitedLandingState)
        balanceFlag.emit(dataManager.isOnboardingComplete)
        flagState.emit(dataManager.isFirstTimeDone)

        // Null is returned here, neither the given nor the fetched one. A fetched coupon reaches collectors
        // through the couponState emission above, where it is non-null and passes straight through
        // unless the account has switched.
        return null
    }

    /**
     * Once collectors see null, resolveCoupon fetches a fresh coupon; if the state is already
     * null, the state flow emits nothing and no fetch follows.
     */
    suspend fun clearCoupon() {
        couponState.emit(null)
    }

    /**
     * Only true is emitted here; resolveCoupon emits false when isDailyBonusPopup is 1.
     */
    suspend fun showAlert() {
        alertShown.emit(true)
    }

    /**
     * Sets alertDismissed false; only resolveCoupon can set it true.
     */
    suspend fun hideAlert() {
        alertDismissed.emit(false)
    }

    suspend fun updateFlagState(value: Boolean) {
        // Persists before emitting, so the stored value is written before collectors react.
        dataManager.setDebugFlag(value)
        flagState.emit(value)
    }

    suspend fun markBalancePending() {
        // Always sets true; no method here sets it back to false, though a fetch re-reads it from
        // dataManager.
        dataManager.setOnboardingDone(true)
        balanceFlag.emit(true)
    }

    suspend fun toggleFlagState() {
        // The toggled value is written to dataManager too, as updateFlagState does, so the next
        // coupon fetch keeps it.
        val toggled = !flagState.first()
        // flagState.first() returns the current value at once, since a state flow always holds
        // one.
        dataManager.setDebugFlag(toggled)
        flagState.emit(toggled)
    }

    suspend fun fetchUnlockLevel(levelId: Int): Alert? {
        // A null result from the remote call yields null instead of an Alert.
        return remoteDataSource.unlockLevel(RemoteUnlockLevelRequest(levelId))?.toAlert()
    }

    suspend fun applyPreCouponBalance(balanceAttribute: FanusBaseModelAttribute?) {
        // Three guards: without an attribute, a pre-coupon balance or a current coupon, nothing
        // changes and hasEverClaimed is not set.
        if (balanceAttribute == null) return
        val balance = balanceAttribute.preCouponBalance
        if (balance == null) return
        val currentInfo = couponState.first()
        if (currentInfo == null) return
        // copy keeps every other field, so only couponBalance and
        // totalAvailableTicketsForMegaOrMonthly change; the emission below passes through
        // resolveCoupon like any other.
        val updatedInfo = currentInfo.copy(
            couponBalance = balance.toRemoteCouponBalance(),
            totalAvailableTicketsForMegaOrMonthly = balanceAttribute.totalAvailableTicketsForMegaOrMonthly
        )
        couponState.emit(updatedInfo)
        // Reached only after a successful update, never on the early returns.
        dataManager.setHasEverClaimed(true)
    }

    suspend fun updateLandingState(state: UnitedLandingState?) {
        // Stored in dataManager and emitted directly, without waiting for a fetch.
        dataManager.setUnitedLandingState(state)
        landingState.emit(state)
    }

    /**
     * Puts resolveCoupon between couponState and the mapping flows; the collector receives
     * whatever resolveCoupon returns, so a fetch shows up as a null followed by the fetched record
     * from the next state emission.
     */
    private class CouponRefreshFlow(
        private val source: Flow<RemoteCouponData?>,
        private val repository: HomeCouponRepository
    ) : Flow<RemoteCouponData?> {
        override suspend fun collect(collector: FlowCollector<RemoteCouponData?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    // resolveCoupon may emit into couponState while this value is still being
                    // handled; the state flow delivers that new value on the next iteration of
                    // source.collect.
                    collector.emit(repository.resolveCoupon(value))
                }
            })
        }
    }

    /**
     * Maps the whole record to CouponData; null in gives null out.
     */
    private class CouponDataFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<CouponData?> {
        override suspend fun collect(collector: FlowCollector<CouponData?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    collector.emit(value?.toCouponData())
                }
            })
        }
    }

    /**
     * A two-step null-safe chain, so a coupon without levelInfo also gives null.
     */
    private class LevelInfoFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<LevelInfo?> {
        override suspend fun collect(collector: FlowCollector<LevelInfo?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    collector.emit(value?.levelInfo?.toLevelInfo())
                }
            })
        }
    }

    /**
     * Maps the whole record to PurchaseData; null in gives null out.
     */
    private class PurchaseDataFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<PurchaseData?> {
        override suspend fun collect(collector: FlowCollector<PurchaseData?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    collector.emit(value?.toPurchaseData())
                }
            })
        }
    }

    /**
     * Passes the raw JSON level data through without conversion.
     */
    private class LevelDataFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<JsonElement?> {
        override suspend fun collect(collector: FlowCollector<JsonElement?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    collector.emit(value?.levelData)
                }
            })
        }
    }

    /**
     * Passes the profile info through unchanged.
     */
    private class ProfileInfoFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<RemoteBasicProfileInfo?> {
        override suspend fun collect(collector: FlowCollector<RemoteBasicProfileInfo?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    collector.emit(value?.profileInfo)
                }
            })
        }
    }

    /**
     * Wraps the terms text in an HTML page with a transparent background and white 14px text.
     */
    private class TermsConditionsFlow(
        private val source: Flow<RemoteCouponData?>
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(object : FlowCollector<RemoteCouponData?> {
                override suspend fun emit(value: RemoteCouponData?) {
                    // A null coupon or null terms emits null and returns, skipping the page.
                    val item = value?.termsConditions ?: return collector.emit(null)
                    // The terms go into the body as they are, so markup in them is rendered as
                    // HTML; trimIndent removes the common leading indent of the template.
                    val htmlText =
                        """
            <html>
                <head>
                <style type="text/css">
                @font-face {
                    font-family: "Visby CF";
                    src: url("file:///android_res/font/atom_regular.otf")
                }
                body {
                    background-color: transparent;
                    color: white;
                    font-family: "Visby CF";
                    font-size: 14px;
                    font-style: normal;
                    font-weight: 600;
                    line-height: 21.84px;
                }
                </style>
                </head>
                <body>${item}</body>
            </html>
        """.trimIndent()
                    // One page is emitted for each coupon value that has terms.
                    collector.emit(htmlText)
                }
            })
        }
    }
}
