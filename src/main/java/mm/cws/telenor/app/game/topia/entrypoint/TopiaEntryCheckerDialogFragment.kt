/*
 * Shows a dialog that fetches the coupon balance as soon as its view exists and sends the player
 * on according to the result. An error coupon shows a popup whose close action dismisses this
 * dialog. A usable coupon starts TopiaGameActivity with the coupon in the intent extras. Otherwise
 * the pack-purchase host is shown and this dialog is only hidden, and the host reports back
 * through a lazily built callback that dismisses this dialog on accept, or calls show and then
 * dismisses it on reject.
 */
package mm.cws.telenor.app.game.topia.entrypoint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.data.model.Stateful
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.game.topia.TopiaGameActivity
import mm.cws.telenor.app.game.topia.packpurchase.TopiaBuyPackHostFragment
import mm.cws.telenor.app.game.topia.packpurchase.TopiaCouponCallback
import mm.cws.telenor.app.game.topia.showCouponPopup
import unnamed.AppLogger
import unnamed.BaseBindingDialogFragment
import unnamed.DialogTopiaEntryCheckerBinding
import unnamed.TopiaEntryPointViewData

class TopiaEntryCheckerDialogFragment : BaseBindingDialogFragment<DialogTopiaEntryCheckerBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogTopiaEntryCheckerBinding {
        return DialogTopiaEntryCheckerBinding.inflate(inflater, container, false)
    }

    /**
     * The factory is built against the hosting activity so Hilt can inject the view model, but the
     * view model itself is still scoped to this fragment, because viewModels uses the fragment as
     * its owner by default.
     */
    override val viewModel by viewModels<TopiaEntryPointViewModel> {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    /**
     * Built lazily on first use, so requireActivity runs only once the fragment is attached; the
     * captured manager is the activity's, not parentFragmentManager.
     */
    private val couponPurchaseCallBack by lazy {
        val fragmentManager = requireActivity().supportFragmentManager
        object : TopiaCouponCallback() {
            override fun onAccept() {
                // Both callbacks do nothing once the activity's state is saved, because showing or
                // dismissing a fragment after that point throws.
                if (!fragmentManager.isStateSaved) {
                    super.onAccept()
                    dismiss()
                }
            }

            override fun onReject() {
                if (!fragmentManager.isStateSaved) {
                    super.onReject()
                    show(fragmentManager)
                    dismiss()
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.logObject("TOPIA")

        // Each view creation starts a new fetch, and observing with viewLifecycleOwner stops
        // delivery once the view is destroyed.
        val couponStateLv = viewModel.fetchCouponBalance()
        couponStateLv.observe(viewLifecycleOwner, this::onCouponDataState)

    }

    /**
     * Failed goes to the base class onState handler and Loading is ignored. Success must carry the
     * TopiaEntryPointViewData that the view model builds, or the cast fails.
     */
    private fun onCouponDataState(state: Stateful<*>) {
        when (state) {
            is Failed -> onState(state)

            is Loading -> Unit

            is Success<*> -> {
                val data = state.data as TopiaEntryPointViewData
                handleCouponData(data)
            }
        }
    }

    private fun handleCouponData(data: TopiaEntryPointViewData) {
        // if the response is error then show error message and return
        if (data.couponData?.isErrorResponse() == true) {
            showCouponPopup(parentFragmentManager, data.couponData) { dismiss() }

            return
        }

        // For example, a balance of 3 makes isPackPurchaseRequired false, so the game starts at
        // once with the coupon under the "tpcoupon" key.
        if (!data.isPackPurchaseRequired) {
            val intent = Intent(requireContext(), TopiaGameActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(
                "tpcoupon", data.couponData
            )
            intent.putExtras(bundle)
            startActivity(intent)
            dismiss()
        } else {
            TopiaBuyPackHostFragment.show(
                parentFragmentManager,
                coupon = data.couponData,
                isOnlyFireSuccessOnPlayNowClick = true,
                buyPackCallback = couponPurchaseCallBack
            )

            // The dialog is hidden rather than dismissed, so this fragment and the callback bound
            // to it stay alive while the pack host is open.
            dialog?.hide()
        }
    }

    companion object {
        /**
         * The same "tpcoupon" string serves as the fragment tag here.
         */
        fun show(fragmentManager: FragmentManager) {
            val entryPointDialog = TopiaEntryCheckerDialogFragment()
            entryPointDialog.show(fragmentManager, "tpcoupon")
        }
    }
}
