/*
 * Confirms a coin transfer with an OK/Cancel alert. OK sends an empty TransferCoinRequest through
 * the activity-scoped host view model and observes the LiveData it returns. A Success state makes
 * the host view model fetch the coupon data again; any other state shows a short toast. Cancel
 * only closes the dialog.
 */
package mm.cws.telenor.app.game.bikerush.popup

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import transfer.TransferCoinRequest
import unnamed.R

/** Asks to transfer the game's coins (bikerush/transfer-coin); the hub's coupon is read again after it. */
class CoinSharePopup : DialogFragment() {
    /**
     * Scoped to the activity, so this popup works on the same host view model instance, and the
     * same coupon data, as the game's other screens.
     */
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.bike_rush_coin_share)
            .setMessage(R.string.bike_rush_coin_share_msg)
            .setPositiveButton(R.string.bike_rush_ok) { _, _ -> transfer() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    private fun transfer() {
        val activity = requireActivity()
        // The activity is the lifecycle owner, not the popup, because the dialog closes as soon as
        // OK is tapped. Observing with the activity keeps the observer alive after the popup is
        // gone.
        hostViewModel.transferCoin(TransferCoinRequest()).observe(activity) { state ->
            if (state is Success) hostViewModel.fetchCouponData()
            else Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            CoinSharePopup().show(fragmentManager, "CoinSharePopup")
        }
    }
}
