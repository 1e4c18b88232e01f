/*
 * Receives the silent referral's result code and message. Code 200 logs a Refer_Success event
 * carrying the number, and every result, success or not, then updates the view model's selected
 * count.
 */
package unnamed

import androidx.core.os.bundleOf
import mm.cws.telenor.app.in_app_refer.ReferralViewModel

internal class ReferSuccessCallback(
    val referMsisdn: String,
    private val viewModel: ReferralViewModel,
) : Function2<Int, String, Unit> {
    fun onReferralResult(code: Int, message: String) {
        if (code == 200) {
            FacebookFirebaseTracker.logEvent(
                "Refer_Success",
                bundleOf("msisdn" to referMsisdn),
            )
        }

        viewModel.updateSelectedCount(true)
    }

    override fun invoke(code: Int, message: String) {
        onReferralResult(code, message)
    }
}
