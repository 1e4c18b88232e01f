/*
 * Sends top-up page views and top-up outcomes to Facebook app events, Firebase Analytics and the
 * cleverTapAnalytics wrapper. Each call builds a fresh Bundle from the user id and main balance
 * that dataManager holds at that moment. logTopUpResult routes online results into the non-voucher
 * success or failure path.
 */
package unnamed

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

class TopUpAnalyticsTracker(
    private val dataManager: HomeSessionManager,
    private val appEventsLogger: AppEventsLogger,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val cleverTapAnalytics: CleverTapAnalyticsWrapper
) {

    fun logTopUpView() {
        val bundle = Bundle()
        // user_id is added only when the session has one; otherwise the bundle goes out empty.
        dataManager.getUserId()?.toInt()?.let { bundle.putInt("user_id", it) }

        // The same bundle is sent under two event names.
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Top_Up_View")
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "TopUp_Page")

        cleverTapAnalytics.trackTopUpLandingPage()
        MediaUtils.logTopUpPageView()
    }

    fun logTopUpFailed(useVoucher: Boolean, amount: Int) {
        val bundle = Bundle()
        dataManager.getUserId()?.toInt()?.let { bundle.putInt("user_id", it) }
        // A missing link anywhere in this chain leaves Balance_before_top_up as an empty string.
        val mainBalance = dataManager.homeBalance?.data?.attribute?.mainBalance?.value
        bundle.putString("action", if (useVoucher) "Voucher" else "Other")
        bundle.putString("Balance_before_top_up", mainBalance?.let(::balanceRangeLabel) ?: "")
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Top_Up_Failed")

        // Non-digit characters are stripped before parsing, e.g. 3000 becomes 3000L; a parse
        // failure is logged and the amount becomes null.
        val amountValue = try {
            amount.toString().replace("[^0-9]".toRegex(), "").toLong()
        } catch (e: NumberFormatException) {
            AppLogger.logThrowable(e)
            null
        }

        // The amount is reported only on the non-voucher path; voucher failures send null.
        cleverTapAnalytics.trackTopUpResult(
            "Fail",
            if (useVoucher) "Use voucher" else "Other Payment Methods",
            if (!useVoucher) amountValue else null
        )
    }

    fun logTopUpSuccess(useVoucher: Boolean, amount: Int) {
        // Both branches first send a bare event with no bundle, then a detailed Top_Up_Success
        // whose Action value tells them apart.
        if (useVoucher) {
            FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, null, "TopUp_Success_voucher")
            val mainBalance = dataManager.homeBalance?.let { it.data.attribute.mainBalance.value }
            val bundle = Bundle()
            dataManager.getUserId()?.toInt()?.let { bundle.putInt("user_id", it) }
            bundle.putString("Action", "Voucher")
            bundle.putString("Balance_before_top_up", mainBalance?.let(::balanceRangeLabel) ?: "")
            FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Top_Up_Success")

            cleverTapAnalytics.trackTopUpResult(
                "Success",
                "Use voucher",
                null
            )
        } else {
            FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, null, "TopUp_Success_Tpay")
            val mainBalance = dataManager.homeBalance?.let { it.data.attribute.mainBalance.value }
            // Parsed like the failure amount, e.g. 5000 gives 5000L; it goes both into the bundle
            // and to the wrapper.
            val denomination = amount.toString().replace("[^0-9]".toRegex(), "").toLong()
            val bundle = Bundle()
            dataManager.getUserId()?.toInt()?.let { bundle.putInt("user_id", it) }
            bundle.putString("Action", "Other")
            bundle.putString("Balance_before_top_up", mainBalance?.let(::balanceRangeLabel) ?: "")
            bundle.putLong("Top_Up_Denomination", denomination)
            FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, bundle, "Top_Up_Success")

            cleverTapAnalytics.trackTopUpResult(
                "Success",
                "Other Payment Methods",
                denomination
            )
        }
    }

    /** The outcome of an online (T Pay) top-up. */
    fun logTopUpResult(success: Boolean, amount: Int) {
        if (success) logTopUpSuccess(useVoucher = false, amount = amount)
        else logTopUpFailed(useVoucher = false, amount = amount)
    }

    fun logEvent(eventName: String) {
        FacebookFirebaseTracker.dispatchEvent(appEventsLogger, firebaseAnalytics, null, eventName)
    }

    /**
     * Bounds are checked in ascending order and the first match wins: 2500.0 fails below 500, 1000
     * and 2000 and gives Less than 3000; 7000 up to just under 10000 gives Less than 10000, and
     * 10000 gives 10000 and above.
     */
    private fun balanceRangeLabel(amount: Double): String =
        when {
            amount < 500 -> "Less than 500"
            amount < 1000 -> "Less than 1000"
            amount < 2000 -> "Less than 2000"
            amount < 3000 -> "Less than 3000"
            amount < 4000 -> "Less than 4000"
            amount < 5000 -> "Less than 5000"
            amount < 6000 -> "Less than 6000"
            amount < 7000 -> "Less than 7000"
            amount < 10000 -> "Less than 10000"
            else -> "10000 and above"
        }
}
