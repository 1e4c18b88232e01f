/*
 * Shows the outcome of a referral attempt. A success with a non-empty message goes to the referral
 * dialog with an inflated close layout. Otherwise any message is shown as a long toast, and the
 * referral is closed unless keepOpen is set.
 */
package mm.cws.telenor.app.home

import android.text.TextUtils
import android.widget.Toast

import mm.com.atom.store.R

internal suspend fun HomeFragment.showReferralMessageCoroutine(
    isSuccess: Boolean,
    message: String,
    keepOpen: Boolean,
    refereeCount: Int
) {
    when (isSuccess && !TextUtils.isEmpty(message)) {
        true -> {
            val view = layoutInflater.inflate(R.layout.dialog_layout_referral_close, null, false)
            // If referralDialog is null, the result is dropped.
            referralDialog?.showReferralResult(view, keepOpen, message, refereeCount)
        }
        false -> {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
            when (keepOpen) {
                true -> {}
                false -> {
                    // Nulls are passed for both arguments because this close does not come from a
                    // view click.
                    onReferralClosed(null, null)
                }
            }
        }
    }
}
