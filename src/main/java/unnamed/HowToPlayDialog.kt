/*
 * Shows an OK-only alert built from the info lines of the coupon in the activity-scoped
 * CouponViewModel, with null lines dropped and the rest joined by newlines.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

/** The Topia game's how-to-play (the coupon's info lines), opened from its settings. */
class HowToPlayDialog : DialogFragment() {
    private val couponViewModel by activityViewModels<CouponViewModel>()

    /**
     * The text is read once, at creation: a null coupon or info list gives an empty message, and
     * later data changes don't update it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(couponViewModel.couponData.value?.infoText?.filterNotNull()?.joinToString("\n").orEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun show(fm: FragmentManager) = HowToPlayDialog().show(fm, "HowToPlayDialog")
    }
}
