/*
 * Shows a non-cancelable dialog offering an extra game life. The companion's show() stores the
 * life offer, a theme number and an optional callback in the arguments, and onBindingCreated fills
 * the views from them. Tapping OK compares the activity-shared balance with the offer price, then
 * either opens a top-up screen or observes the pack purchase result, swapping the popup for a
 * progress layout while loading. Every path that abandons the purchase ends in cancelPurchase,
 * which reports onAccept and dismisses. A successful purchase instead opens a result popup whose
 * listener reports onReject.
 */
package mm.cws.telenor.app.game.topia.popup

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.game.topia.packpurchase.TopiaCouponCallback
import mm.cws.telenor.app.game.topia.packpurchase.TopiaPackPurchaseViewModel
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import unnamed.Analytics
import unnamed.AnalyticsTracker
import unnamed.logGameItemPurchase
import unnamed.CouponViewModel
import unnamed.DeeplinkScreen
import unnamed.DrawableResources
import unnamed.GameItemType
import unnamed.Progress
import unnamed.TopiaBuyLuckyChanceBinding
import unnamed.ViewBindingFragment
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import unnamed.hide
import unnamed.isFragmentReady
import unnamed.show
import unnamed.showFragmentApiErrorDialog
import androidx.fragment.app.viewModels

class TopiaBuyLuckyChancePopup :
    ViewBindingFragment<TopiaBuyLuckyChanceBinding>() {

    /**
     * This view model is scoped to this fragment, while the coupon view model below is shared with
     * the activity, so the balance comes from activity-wide state.
     */
    private val packPurchaseViewModel by viewModels<TopiaPackPurchaseViewModel> {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }
    private val couponViewModel by activityViewModels<CouponViewModel>()

    /**
     * Both values are read lazily from the arguments. The safe cast yields null when the argument
     * is missing or of another type, and every later use tolerates that null.
     */
    private val purchaseLife by lazy { arguments?.getParcelable<Parcelable>(ARG_DATA) as? TopiaCouponData.PurchaseLife }
    private val callback by lazy { arguments?.getParcelable<Parcelable>(ARG_CALLBACK) as? TopiaCouponCallback }
    /**
     * getInt gives 0 when the key is absent, and the value is null when there are no arguments, so
     * either case falls to the regular theme.
     */
    private val themeType by lazy { arguments?.getInt(ARG_THEME_TYPE) }

    // Theme type 2 selects the Thingyan look of the popup
    private val isThingyanTheme by lazy { themeType == 2 }

    @Inject
    lateinit var cleverTapAnalytics: AnalyticsTracker

    companion object {

        private const val ARG_DATA = "arg_data"
        private const val ARG_THEME_TYPE = "arg_theme_type"
        private const val ARG_CALLBACK = "arg_callback"

        fun show(
            fm: FragmentManager,
            purchaseLife: TopiaCouponData.PurchaseLife,
            themeType: Int,
            callback: TopiaCouponCallback?
        ): TopiaBuyLuckyChancePopup {
            return TopiaBuyLuckyChancePopup().apply {
                // The buy-more event is logged each time the popup is requested, before it is
                // shown.
                Analytics.logEvent("GameT3_BP_BuyMore_Life")
                arguments = bundleOf(
                    ARG_DATA to purchaseLife,
                    ARG_THEME_TYPE to themeType,
                    ARG_CALLBACK to callback
                )
                show(fm, "TopiaBuyLuckyChancePopup")
            }
        }
    }

    private fun callPurchaseLifeApi() {
        val availableBalance = couponViewModel.getAvailableBalance()
        // A null balance is treated as unknown and abandons the purchase.
        if (availableBalance == null) {
            cancelPurchase()
            return
        }
        // A missing price counts as 0.0, so any known balance passes. For example, a balance of
        // 500.0 against a price of 1000.0 opens the low-balance screen, while 1000.0 against
        // 1000.0 goes on.
        if (availableBalance < (purchaseLife?.price ?: 0.0)) {
            showBalanceLowDialog()
        } else {
            // The price is captured once so the success and failure events log the same amount.
            val purchasePrice = purchaseLife?.price ?: 0.0
            // The observer is bound to this fragment's lifecycle and reacts to each emitted status
            // of the purchase result.
            packPurchaseViewModel.purchaseError.observe(this) {
                when (it.status) {
                    Status.LOADING -> {
                        setLoading(Progress(true))
                    }
                    Status.SUCCESS -> {
                        Analytics.logEvent("GameT3_BP_BuyMore_Life_Success")
                        cleverTapAnalytics.logGameItemPurchase(GameItemType.GameLife, purchasePrice, true)
                        setLoading(Progress(false))
                        val successMessage = it.data?.data?.attribute?.title
                        val instructionMessage = it.data?.data?.attribute?.message
                        // Title and message come from the response and may be null. The result
                        // popup goes on the parent manager because this dialog is dismissed right
                        // after.
                        TopiaBasicPopupDialog.show(
                            parentFragmentManager,
                            successMessage,
                            instructionMessage,
                            DrawableResources.topia_buy_heart,
                            callback = object : TopiaBasicPopupListener() {
                                // The caller hears onReject as soon as the result popup appears,
                                // and again when it is confirmed.
                                override fun onPopupShown() {
                                    callback?.onReject()
                                }

                                override fun onPopupConfirmed() {
                                    callback?.onReject()
                                }
                            }
                        )
                        dismiss()
                    }

                    Status.ERROR -> {
                        cleverTapAnalytics.logGameItemPurchase(GameItemType.GameLife, purchasePrice, false)
                        setLoading(Progress(false))
                        val apiError = it.apiError
                        // When an error is present, its dialog gets cancelPurchase as its action.
                        // A missing error, or a null return from showFragmentApiErrorDialog,
                        // cancels at once instead, so the purchase is abandoned either now or from
                        // that dialog.
                        if (apiError == null || showFragmentApiErrorDialog(apiError) { cancelPurchase() } == null) {
                            cancelPurchase()
                        }
                    }
                }
            }
        }
    }

    private fun cancelPurchase() {
        // When isFragmentReady() is false, neither the callback nor dismiss runs.
        if (isFragmentReady().not()) return
        callback?.onAccept()
        dismiss()
    }

    private fun setLoading(progress: Progress) {
        binding.run {
            // Turning loading off hides only the progress layout and leaves the popup layout
            // hidden.
            if (progress.isVisible) {
                layoutPopup.root.hide()
                layoutProgress.root.show()
            } else {
                layoutProgress.root.hide()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TopiaBuyLuckyChanceBinding {
        return TopiaBuyLuckyChanceBinding.inflate(inflater, container, false)
    }

    override fun TopiaBuyLuckyChanceBinding.onBindingCreated() {
        // Texts come from the regular variant of the offer. The share button is always hidden, and
        // both the Thingyan group and the OK image depend on the theme.
        binding.layoutPopup.run {
            tvTitle.text = purchaseLife?.regular?.title
            tvMessage.text = purchaseLife?.regular?.desc
            ivIcon.setImageResource(DrawableResources.topia_buy_heart)
            ivIcon.show()
            btShare.hide()
            groupThinGyan.visibility = if (isThingyanTheme) View.VISIBLE else View.GONE
            btOkay.setImageResource(
                if (isThingyanTheme) DrawableResources.bt_thingyan else DrawableResources.topia_popup_okay
            )
            btOkay.setOnClickListener {
                Analytics.logEvent("GameT3_BuyLC_Ok")
                callPurchaseLifeApi()
            }
            btClose.setOnClickListener {
                Analytics.logEvent("GameT3_BuyLC_Close")
                cancelPurchase()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, this stops back presses and outside taps from closing the
        // dialog, so it closes only through cancelPurchase or a successful purchase.
        isCancelable = false
    }

    private fun showBalanceLowDialog() {
        // hide() keeps the dialog alive but invisible while the top-up screen is up. Closing that
        // screen runs cancelPurchase, which dismisses it.
        dialog?.hide()
        DeeplinkScreen.show(
            fragmentManager = parentFragmentManager,
            isTopUp = true,
            dismissCallback = object : BalanceLowDismissCallback() {
                override fun onDismiss() {
                    cancelPurchase()
                }
            }
        )
    }
}
