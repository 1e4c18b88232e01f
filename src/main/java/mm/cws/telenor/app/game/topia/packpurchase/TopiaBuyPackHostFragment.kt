/*
 * Shows a coupon's lucky-chance packs in a non-cancelable dialog, loads the tapped pack through
 * the view model and then sends the buy either to a top-up screen or to a direct pack purchase.
 * The outcome comes back through one PackPurchaseCallBack object. On success it opens a success
 * dialog, whose play and dismiss handlers report to the coupon callback. buyPackData arrives
 * through a fragment result under "topia_req" and must be set before completion, or no success
 * dialog is shown. dataManager and cleverTapAnalytics are never assigned here, so callers must
 * supply both before a buy or a close.
 */
package mm.cws.telenor.app.game.topia.packpurchase

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.game.topia.popup.TopiaBuyLuckyChancePopup
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import mm.cws.telenor.app.pack_purchase.DirectBuyData
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import unnamed.Analytics
import unnamed.DeeplinkScreen
import unnamed.HomeSessionManager
import unnamed.BaseBindingDialogFragment
import unnamed.CleverTapAnalytics
import unnamed.PackPurchaseViewModel2
import unnamed.PurchaseSource
import unnamed.StringResourceIds
import unnamed.TopiaBuyPackBinding
import unnamed.fragmentArgument
import unnamed.fragmentProperty
import unnamed.AppLogger.logTaggedObject
import unnamed.AppLogger.logTaggedText
import unnamed.PackGridView
import unnamed.runDebugOnly
import unnamed.showToast
import unnamed.TopiaComposablePage

class TopiaBuyPackHostFragment :
    BaseBindingDialogFragment<TopiaBuyPackBinding>() {

    companion object {
        /**
         * Logs the analytics event, then shows a new instance under the tag "tbp". The callback
         * goes into the arguments through putParcelable, so TopiaCouponCallback must be
         * Parcelable.
         */
        fun show(
            parentFragmentManager: FragmentManager,
            coupon: TopiaCouponData?,
            isOnlyFireSuccessOnPlayNowClick: Boolean,
            buyPackCallback: TopiaCouponCallback?
        ) {
            Analytics.logEvent("GameT3_BuyPack")
            TopiaBuyPackHostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_BUY_PACK_CALLBACK, buyPackCallback)
                    putBoolean(ARG_PP_FRAGMENT_SUCCESS_ONLY_CALLBACK, isOnlyFireSuccessOnPlayNowClick)
                    putParcelable(ARG_COUPON, coupon)
                }
            }.show(parentFragmentManager, "tbp")
        }

        private val ARG_PP_FRAGMENT_SUCCESS_ONLY_CALLBACK = "tppurchaseclbck"

        private val ARG_BUY_PACK_CALLBACK = "tgpckbuy"

        private val ARG_COUPON = "tpcoupon"
    }

    /**
     * The factory is built from requireActivity(), so this property must first be read while the
     * fragment is attached.
     */
    private val packViewModel by viewModels<PackPurchaseViewModel2> {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    /**
     * Never set in this class; reading it before an outside caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cleverTapAnalytics: CleverTapAnalytics

    private var couponPurchaseCallback: TopiaCouponCallback? by fragmentProperty()
    /**
     * Written only by the "topia_req" result listener. While it is null, onComplete records the
     * purchase but returns before the success dialog, and onDismiss takes the failure branch.
     */
    private var buyPackData: BuyPackDataAttribute? = null
    @Suppress("KotlinConstantConditions")
    private val isOnlyFireSuccessOnPlayNowClick: Boolean by fragmentArgument {
        arguments?.getBoolean(ARG_PP_FRAGMENT_SUCCESS_ONLY_CALLBACK) ?: false
    }

    /**
     * Back presses and outside touches cannot close the dialog, so only the close button or the
     * purchase flow ends it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private var dataManager: HomeSessionManager by fragmentProperty()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): TopiaBuyPackBinding {
        return TopiaBuyPackBinding.inflate(inflater, container, false)
    }

    fun injectDataManager(dataManager: HomeSessionManager) {
        this.dataManager = dataManager
    }

    /**
     * Guards coupon-callback calls that can run after this dialog has been hidden, detached or had
     * its state saved.
     */
    private fun isFragmentActive(): Boolean {
        return isAdded && view != null && !isStateSaved
    }

    @Composable
    private fun PackGridViewComposable(coupon: TopiaCouponData) {
        // If purchaseLife is null, return@PackGridView leaves the lambda before the popup and
        // dismiss(), so the dialog stays open. A null themeType is sent as 0.
        PackGridView(
            coupon.luckyChanceItems,
            onPackClicked = ::onPackListItemClicked,
            onLifeClicked = {
                Analytics.logEvent("GameT3_BuyLuckyChance")
                TopiaBuyLuckyChancePopup.show(
                    parentFragmentManager,
                    coupon.purchaseLife ?: return@PackGridView,
                    coupon.themeType ?: 0,
                    couponPurchaseCallback
                )
                dismiss()
            },
        )
    }

    /**
     * A null item, type or offerId does nothing. The tab is selected before loading, so a later
     * getSelectedTabData() matches the loaded pack.
     */
    private fun onPackListItemClicked(item: (TopiaCouponData.LuckyChanceItems.PackPurchase)?) {
        if (item == null) return
        packViewModel.selectTab(item.type ?: return)
        packViewModel.loadPacks(item.type, item.offerId ?: return)
    }

    @Composable
    private fun onComposeCreate(coupon: TopiaCouponData) {
        // The grid shows while the state is Idle and again on error, together with a toast. The
        // loaded Pack is rendered as a page whose buy action calls onBuyPackRequested.
        val state by packViewModel.getPackStateData().observeAsState(CommonState.Idle)
        if (state == CommonState.Idle) PackGridViewComposable(coupon)
        state.toComposable(
            errorContentComposable = {
                PackGridViewComposable(coupon)
                requireContext().showToast(getString(StringResourceIds.something_went_wrong))
            },
        ) { pack: Pack ->
            TopiaComposablePage(pack, ::onBuyPackRequested)
        }
    }

    /**
     * An unknown balance shows a toast and closes the dialog. A null offerPrice counts as 0.0, so
     * any known balance goes on to purchase. For example, balance 500 and price 1000 gives 500 <
     * 1000, which opens top-up, while balance 1000 and price 1000 opens the purchase fragment.
     */
    private fun onBuyPackRequested(pack: Pack) {
        Analytics.logEvent("GameT3_BuyNow_Pack")
        val mainBalance = dataManager.homeBalance?.data?.attribute?.mainBalance?.availableTotalBalance
        if (mainBalance == null) {
            requireContext().showToast(getString(StringResourceIds.something_went_wrong))
            dismiss()
            return
        }
        val packOfferPrice = pack.offerPrice ?: 0.0
        val packPurchaseCallBack = object : PackPurchaseFragment.PackPurchaseCallBack() {
            // Captured when the object is created, while the fragment is attached, so the success
            // dialog can later be shown on the activity's manager.
            private val activityFragmentManager: FragmentManager =
                requireActivity().supportFragmentManager

            override fun onDismiss() {
                logTaggedText("TOPIA", "PACK FAILED")
                // When buyPackData holds a gamePopup, a dismissal is handled as a completed
                // purchase.
                if (buyPackData?.gamePopup != null) {
                    onComplete()
                } else {
                    super.onDismiss()
                    cleverTapAnalytics.trackPurchase(PurchaseSource.GamePack, packOfferPrice, false)
                    if (isFragmentActive()) {
                        couponPurchaseCallback?.onAccept()
                    }
                    dismiss()
                }
            }

            // The success is tracked before buyPackData is checked, so it is recorded even when no
            // success dialog follows.
            override fun onComplete() {
                super.onComplete()
                cleverTapAnalytics.trackPurchase(PurchaseSource.GamePack, packOfferPrice, true)
                val packData = buyPackData ?: return
                PackPurchaseSuccessDialogFragment.show(
                    activityFragmentManager,
                    packData,
                    object : TopiaSuccessCallback() {
                        override fun onPlayNow() {
                            super.onPlayNow()
                            @Suppress("KotlinConstantConditions")
                            if (isOnlyFireSuccessOnPlayNowClick) {
                                logTaggedText("TOPIA", "PACK_PURCHASE CALLED FROM PLAY")
                                if (isFragmentActive()) {
                                    couponPurchaseCallback?.onReject()
                                }
                            }
                        }

                        override fun onDismissed(shouldShowLucky: Boolean) {
                            super.onDismissed(shouldShowLucky)
                            if (!isOnlyFireSuccessOnPlayNowClick) {
                                logTaggedText("TOPIA", "PACK_PURCHASE CALLED")
                                if (isFragmentActive()) {
                                    couponPurchaseCallback?.onReject()
                                }
                            }
                            dismiss()
                        }

                    }
                )
                // hide() rather than dismiss() keeps this fragment alive, so the success callbacks
                // can still check isFragmentActive() and call dismiss() later.
                dialog?.hide()
                logTaggedText("TOPIA", "PACK SUCCESS")
            }

        }

        // Closing the top-up screen runs the purchase callback's failure path, but only while this
        // fragment is still active.
        if (mainBalance < packOfferPrice) {
            DeeplinkScreen.show(
                parentFragmentManager,
                isTopUp = true,
                object : BalanceLowDismissCallback() {
                    override fun onDismiss() {
                        if (isFragmentActive()) {
                            packPurchaseCallBack.onDismiss()
                        }
                    }
                }
            )
        } else {
            // showSuccessDialog is false because onComplete shows this class's own success dialog.
            PackPurchaseFragment.show(
                parentFragmentManager,
                packViewModel.getSelectedTabData().value,
                callback = packPurchaseCallBack,
                directBuyData = DirectBuyData(isDirectBuy = true, showSuccessDialog = false),
                pack = pack,
            )
        }

        // Runs on both branches and hides the dialog without removing the fragment, which the
        // callbacks above still use.
        dialog?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again on each view creation, since the callback property's storage is defined
        // elsewhere.
        couponPurchaseCallback = arguments?.getParcelable(ARG_BUY_PACK_CALLBACK)

        // Without a coupon the dialog closes and no content is set.
        val coupon = this.arguments?.getParcelable<TopiaCouponData>(ARG_COUPON) ?: run {
            dismiss()
            return
        }
        binding.composeView.apply {
            setContent {
                onComposeCreate(coupon)
            }
        }

        // Closing reports onAccept, the same call the failure path makes.
        binding.closeButton.setOnClickListener {
            Analytics.logEvent("GameT3_BuyPack_Close")
            cleverTapAnalytics.trackClose()
            couponPurchaseCallback?.onAccept()
            dismiss()
        }

        // The result bundle's "topia_buy_data" entry replaces buyPackData each time a "topia_req"
        // result is delivered. It is logged only in debug builds.
        setFragmentResultListener("topia_req") { _, bundle ->
            buyPackData = bundle.getSerializable("topia_buy_data") as BuyPackDataAttribute?
            runDebugOnly {
                logTaggedObject("TOPIA", buyPackData)
            }
        }

    }
}
