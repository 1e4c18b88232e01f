/*
 * Shows a confirmation dialog after a pack purchase, driven by a BuyPackDataAttribute and an
 * optional TopiaSuccessCallback that show() places in the arguments bundle. onViewCreated binds
 * the pack's game popup and wires the close and play buttons. The play button acts only when
 * isPromo is 0: it records playNowClicked, then either calls the callback's onPlayNow or opens the
 * entry checker dialog. Every dismissal then passes through onDismiss, which reports
 * playNowClicked to the callback and, depending on the host activity, refreshes the home data or
 * resets the last game attempt timestamp.
 */
package mm.cws.telenor.app.game.topia.packpurchase

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryCheckerDialogFragment
import mm.cws.telenor.app.home.HomeViewModel
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.BaseBindingDialogFragment
import unnamed.PackPurchaseSuccessDialogBinding
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.StyleIds
import unnamed.isActivityAlive
import unnamed.runDebugOnly

class PackPurchaseSuccessDialogFragment : BaseBindingDialogFragment<PackPurchaseSuccessDialogBinding>() {

    /**
     * Set before dismiss() so that onDismiss can pass it on; it stays false for the close path and
     * for promo packs.
     */
    private var playNowClicked = false

    /**
     * Read lazily, once, after the arguments exist; the safe cast yields null when the entry is
     * missing or of another type.
     */
    private val packData: BuyPackDataAttribute? by lazy {
        arguments?.getSerializable("data") as? BuyPackDataAttribute
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            PackPurchaseSuccessDialogBinding.inflate(inflater, container, false)

    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * The callback is told first. When the activity is finishing, destroyed or not the dashboard
     * host, the timestamp is set to 0 instead of refreshing the activity-scoped homeViewModel;
     * with no activity, neither happens.
     */
    override fun onDismiss(dialog: DialogInterface) {
        successCallback?.onDismissed(playNowClicked)
        activity?.let {
            if (!isActivityAlive(it) || it !is AtomDashboardHostActivity) {
                AccountSessionManager.getDataManager().setLastGameAttemptTimestamp(0L)
                AppLogger.i("$TAG: ${activity?.javaClass?.simpleName} is finishing or destroyed")
            } else {
                homeViewModel.refresh(true)
            }
        }
        super.onDismiss(dialog)
    }


    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then.
        dialog?.window?.attributes?.windowAnimations = StyleIds.DialogAnimationZoomIn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        packData?.gamePopup?.let(binding::setGamePopup)

        // dismiss() only requests dismissal, so the listener setup below still runs.
        if (packData?.gamePopup == null) {
            // Something went terribly wrong
            dismiss()
        }

        binding.closeBtn.setOnClickListener(this::onCloseClicked)
        // Missing data or a missing popup counts as 0 (not promo). For example, isPromo 1 relabels
        // the button to OK, and it then only closes the dialog.
        val isPromo = packData?.gamePopup?.isPromo ?: 0
        if (isPromo == 1) {
            binding.playNowButton.text = getString(StringResourceIds.ok_caps)
        }

        // Log the pack data (development only)
        runDebugOnly {
            AppLogger.logTaggedText("TOPIA_PACK_SUCCESS_DATA", packData.toString())
        }

        binding.playNowButton.setOnClickListener {
            onPlayNowClicked(isPromo, it)
        }
    }

    private val successCallback: TopiaSuccessCallback? by lazy {
        arguments?.getParcelable("pack_purchase_callback") as? TopiaSuccessCallback
    }

    private fun onCloseClicked(v: View) {
        Analytics.logEvent("GameT3_BPSuccess_Close")
        dismiss()
    }

    /**
     * Any isPromo other than 0 just dismisses. playNowClicked must be set before dismiss(),
     * because onDismiss reads it.
     */
    private fun onPlayNowClicked(isPromo: Int, view: View) {
        if (isPromo == 0) {
            playNowClicked = true
            Analytics.logEvent("GameT3_BP_PlayNow")
            // Without a callback, it falls back to opening the entry checker on the parent
            // fragment manager.
            if (successCallback == null) {
                TopiaEntryCheckerDialogFragment.show(parentFragmentManager)
            } else {
                successCallback?.onPlayNow()
            }
        }
        dismiss()
    }

    companion object {
        private val TAG = PackPurchaseSuccessDialogFragment::class.simpleName

        fun show(
            fragmentManager: FragmentManager,
            data: BuyPackDataAttribute,
            callback: TopiaSuccessCallback?
        ) {
            // Both values go into the arguments bundle so the lazy properties can restore them
            // after recreation; a null callback leaves successCallback null.
            PackPurchaseSuccessDialogFragment().apply {
                arguments = bundleOf(
                    "data" to data,
                    "pack_purchase_callback" to callback
                )
            }.show(fragmentManager, TAG)

        }

    }
}
