/*
 * A callback that, when the referral is confirmed, submits the stored msisdn with the user's token
 * through the fragment's referral view model. Refer_Success is logged only for code 200, but a
 * refresh is requested after every response.
 */
package mm.cws.telenor.app.home

import androidx.core.os.bundleOf

import unnamed.UserPrefs

internal class ReferralConfirmHandler(val fragment: HomeFragment, val msisdn: String) :
    Function1<Boolean?, Unit> {

    private fun onReferralConfirmed(confirmed: Boolean?) {
        // False and null both count as not confirmed, so nothing is submitted.
        if (confirmed == true) {
            val userToken = UserPrefs.getUserToken(fragment.context)
            val referralViewModel = fragment.referralViewModel
            referralViewModel.submitReferral(userToken, msisdn) { code, _ ->
                if (code == 200) {
                    fragment.logAnalyticsEvent("Refer_Success", bundleOf("msisdn" to msisdn))
                }
                fragment.referralViewModel.setRefreshNeeded(true)
            }
        }
    }

    override fun invoke(p1: Boolean?) {
        onReferralConfirmed(p1)
    }
}
