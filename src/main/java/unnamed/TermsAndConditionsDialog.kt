/*
 * Shows the coupon campaign's HTML terms in an alert with one OK button, taking the text from the
 * activity-scoped CouponViewModel.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

/** The Topia game's terms (the coupon's campaign terms), opened from its settings. */
class TermsAndConditionsDialog : DialogFragment() {
    private val couponViewModel by activityViewModels<CouponViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The text is read once when the dialog is created. Missing coupon data yields an empty
        // message.
        val terms = couponViewModel.couponData.value?.campaignStatus?.termsConditions.orEmpty()
        return AlertDialog.Builder(requireContext())
            .setMessage(HtmlCompat.fromHtml(terms, HtmlCompat.FROM_HTML_MODE_COMPACT))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
