/*
 * Reports the associate screens' analytics through a wrapped AnalyticsTracker. Every interface
 * member forwards straight to the wrapped tracker. Each helper method builds a fixed event or
 * screen name plus a property map, then calls trackEvent or trackScreen. The sale helpers also
 * call trackDetailedEvent, but only when success is true, so a successful sale produces two calls.
 * Instances come from Factory.create or from any caller of the constructor.
 */
package mm.cws.telenor.app.utils.cleverTap

import android.app.Activity
import unnamed.AnalyticsTracker
import unnamed.AnalyticsValues

/**
 * Associate analytics events, forwarded to [cleverTapAnalytics].
 */
class ClevertapEventTracker(
    private val cleverTapAnalytics: AnalyticsTracker
) : AnalyticsTracker {

    override fun trackEvent(event: String, eventProps: Map<String, Any>?) {
        cleverTapAnalytics.trackEvent(event, eventProps)
    }

    override fun trackDetailedEvent(details: HashMap<String, Any>, items: ArrayList<HashMap<String, Any>>) {
        cleverTapAnalytics.trackDetailedEvent(details, items)
    }

    override fun trackScreen(event: String) {
        cleverTapAnalytics.trackScreen(event)
    }

    /**
     * Re-read from the wrapped tracker on every access rather than cached.
     */
    override val cleverTapInstance get() = cleverTapAnalytics.cleverTapInstance

    override fun updateProfile(properties: HashMap<String, Any>) {
        cleverTapAnalytics.updateProfile(properties)
    }

    fun trackInitialBalanceLoad() {
        val balanceClickProp = mapOf(
            "Type of Click" to "Intial Load Balance Click"
        )
        // Uses the same event name as trackBalanceConfirmation; only the Type of Click value tells
        // an initial load apart from a confirmation.
        trackEvent("YY Load Balance", balanceClickProp)
    }

    fun trackRegisterClick() {
        val prop = mapOf(
            "Click Action" to "Join Example Retail Club",
        )
        // Uses the same event name as trackRegister; the Click Action value separates this click
        // from the registration result.
        trackEvent("YY Register", prop)
    }

    /**
     * Amount is sent as an Int, and the last entry is whatever AnalyticsValues.statusPair builds from
     * success.
     */
    fun trackBalanceConfirmation(method: String, amount: Int, success: Boolean) {
        trackEvent("YY Load Balance", mapOf(
            "Type of Click" to "Confirmation Click",
            "Payment Method" to method,
            "Amount" to amount,
            AnalyticsValues.statusPair(success)
        ))
    }

    fun trackChangeMpinLanding() {
        trackScreen("YY_Change MPIN Landing Page")
    }

    fun trackChangeMpin(success: Boolean) {
        trackEvent("YY_Change MPIN", mapOf(
            AnalyticsValues.statusPair(success)
        ))
    }

    fun trackDeactivatePeriodClick(action: String) {
        // The action string is passed through unchanged as the Click Action value, so callers
        // decide its wording.
        trackEvent("Deacrivate Period Pop Up_Click Action", mapOf(
            "Click Action" to action
        ))
    }

    fun trackDeactivatePeriodSorry() {
        trackScreen("Deacrivate Period_Sorry Pop Up")
    }

    fun trackForgotMpin(success: Boolean) {
        trackEvent("YY_Forgot MPIN", mapOf(
            AnalyticsValues.statusPair(success)
        ))
    }

    fun trackGracePeriodClick(action: String) {
        // As with the deactivate-period popup, the caller supplies the Click Action text as is.
        trackEvent("Grace Period Pop Up_Click Action", mapOf(
            "Click Action" to action
        ))
    }

    fun trackGracePeriodSorry() {
        trackScreen("GracePeriod_Sorry PopUp")
    }

    fun trackHomePageClick(action: String) {
        trackEvent("YY Home Page Click Action", mapOf(
            "Click Action" to action,
        ))
    }

    fun trackLandingPage() {
        trackScreen("YY Landing Page")
    }

    fun trackIconLanding(pageType: String) {
        val props = mapOf(
            "Type of Landing Page" to pageType,
        )
        trackEvent("YY Icon Landing Page", props)
    }

    fun trackBalanceDropOff(location: String) {
        val props = mapOf(
            "Drop Off Type" to location,
        )
        trackEvent("YY Load Balance Drop Off", props)
    }

    fun trackRegister(transactionStatus: Boolean) {
        val props = mapOf(
            "Click Action" to "Register",
            AnalyticsValues.statusPair(transactionStatus)
        )

        trackEvent("YY Register", props)
    }

    /**
     * Builds props as a HashMap<String, Any> instead of mapOf because the same map is reused as
     * the single item of trackDetailedEvent, whose items must be ArrayList<HashMap<String, Any>>.
     */
    fun trackPackSellConfirm(category: String, packName: String, packPrice: Double, success: Boolean) {
        val props = hashMapOf<String, Any>(
            "Pack Category" to category,
            "Pack Name" to packName,
            "Pack Price" to packPrice,
            AnalyticsValues.statusPair(success)
        )

        trackEvent("YY Sell Packs_Confirm Sell Now", props)
        // Only a successful sale sends the detailed event, whose details repeat the category, name
        // and price under the keys Category, Pack Name and Amount. For example, success=true gives
        // one trackEvent and one trackDetailedEvent call, while success=false gives only the
        // trackEvent.
        if (success) {
            trackDetailedEvent(
                hashMapOf(
                    "Category" to category,
                    "Pack Name" to packName,
                    "Amount" to packPrice
                ),
                arrayListOf(props)
            )
        }
    }

    fun trackSellPacksDropOff() {
        trackScreen("YY Sell Packs_Drop Off")
    }

    fun trackSellNow(category: String, packName: String) {
        val props = mapOf(
            "Pack Category" to category,
            "Pack Name" to packName
        )
        trackEvent("YY Sell Packs_Sell Now", props)
    }

    fun trackTopUpDropOff(page: String) {
        val props = mapOf(
            "Back Button Click" to page
        )
        trackEvent("YY Sell top Up Drop Off", props)
    }

    fun trackTopUpRecharge(amountOption: Int, success: Boolean) {
        // Status goes out as the strings "Success" or "Fail", not through AnalyticsValues.statusPair.
        val props = mapOf(
            "Amount Option" to amountOption,
            "Recharge Status" to if (success) {
                "Success"
            } else {
                "Fail"
            }
        )
        trackEvent("YY Sell Top Up Recharge", props)
        // On success, amountOption is reported as Total Revenue alongside one fixed item. For
        // example, amountOption 1000 with success true sends Recharge Status Success, then a
        // detailed event with Total Revenue 1000.
        if (success) {
            trackDetailedEvent(
                hashMapOf(
                    "Total Revenue" to amountOption
                ),
                arrayListOf(
                    hashMapOf(
                        "Type" to "Sell Top Up Recharge"
                    )
                )
            )
        }
    }

    companion object Factory {

        /**
         * Wraps the CleverTapTracker that is initialized from the activity's application, not from
         * the activity itself.
         */
        fun create(activity: Activity) = ClevertapEventTracker(
            CleverTapTracker.initialize(activity.application)
        )
    }

}
