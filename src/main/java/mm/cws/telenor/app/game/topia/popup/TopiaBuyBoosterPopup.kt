/*
 * Shows a non-cancellable dialog that offers one booster for purchase, checks the shared coupon
 * balance against its price and reports the outcome to the caller through a callback passed in the
 * arguments. The companion show() packs the booster, theme type and callback into the bundle, and
 * the lazy properties read them back. Buying opens a confirmation popup, and showing that popup
 * starts the balance check and the observation of purchaseStatus. A result or any cancel path ends
 * in dismiss(), after the callback fires.
 */
package mm.cws.telenor.app.game.topia.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.game.topia.packpurchase.TopiaPackPurchaseViewModel
import unnamed.AppLogger
import unnamed.Analytics
import unnamed.CouponViewModel
import unnamed.DrawableResources
import unnamed.HiltComponentFragment
import unnamed.Progress
import unnamed.StringResourceIds
import unnamed.TopiaBuyBoosterBinding
import unnamed.formatNumber
import unnamed.hide
import unnamed.show
import unnamed.showConfirmDialog
import unnamed.showFragmentApiErrorDialog

class TopiaBuyBoosterPopup : HiltComponentFragment<TopiaBuyBoosterBinding>() {

    private val purchaseViewModel: TopiaPackPurchaseViewModel by viewModels()

    /**
     * Scoped to the activity, so the balance comes from the activity's shared instance rather than
     * from this dialog.
     */
    private val balanceViewModel: CouponViewModel by activityViewModels()

    private val boosterLife by lazy {
        arguments?.getParcelable<TopiaCouponData.BoosterLife>(ArgData)
    }

    /**
     * Every exit path goes through this callback: onPurchaseStarted stands for a cancel and
     * onPurchaseCompleted for a success.
     */
    private val purchaseCallback: TopiaBoosterPurchaseCallback? by lazy {
        arguments?.getParcelable<TopiaBoosterPurchaseCallback>(ArgCallback)
    }

    private val themeType by lazy {
        // getInt gives 0 when the key is absent; the value is null only when there are no
        // arguments at all.
        arguments?.getInt(ArgThemeType)
    }

    private fun callPurchaseBoosterApi() {
        val availableBalance = balanceViewModel.availableBalance
        if (availableBalance == null) {
            AppLogger.logObject("availableBalance null")
            notifyCanceled()
            return
        }

        // With no booster the price becomes 0.0, so any known balance passes the check below.
        val price = boosterLife?.price ?: 0.0
        // For example, a balance of 500 against a price of 1000 leads to the low-balance dialog,
        // and no purchase status is observed.
        if (availableBalance < price) {
            showLowBalanceDialog()
            return
        }

        // The observer is bound to the fragment's own lifecycle and reacts to each LOADING,
        // SUCCESS or ERROR emission.
        purchaseViewModel.purchaseStatus.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading(Progress(isVisible = true))
                Status.SUCCESS -> {
                    showLoading(Progress(isVisible = false))
                    // Both listener methods report completion, so the caller is told once the
                    // success popup is shown and again if it is confirmed.
                    TopiaBasicPopupDialog.show(
                        fm = parentFragmentManager,
                        title = it.data?.data?.attribute?.title,
                        message = it.data?.data?.attribute?.message,
                        icon = DrawableResources.booster,
                        callback = object : TopiaBasicPopupListener() {
                            override fun onPopupConfirmed() {
                                purchaseCallback?.onPurchaseCompleted()
                            }

                            override fun onPopupShown() {
                                purchaseCallback?.onPurchaseCompleted()
                            }
                        },
                    )
                    dismiss()
                }
                Status.ERROR -> {
                    showLoading(Progress(isVisible = false))
                    // With an error body, the caller is cancelled only from the dialog's retry
                    // action; without one, it is cancelled at once.
                    it.apiError?.let { apiError ->
                        showFragmentApiErrorDialog(apiError, onRetrySendOtpClicked = {
                            notifyCanceled()
                        })
                    } ?: notifyCanceled()
                }
                else -> Unit
            }
        }
    }

    private fun notifyCanceled() {
        AppLogger.logObject("TopiaBoosterPopupCanceled")
        // The show() wiring maps onPurchaseStarted to the caller's onCancel lambda.
        purchaseCallback?.onPurchaseStarted()
        dismiss()
    }

    /**
     * Theme value 2 shows the group that is hidden for every other theme.
     */
    private fun isThinGyanTheme() = themeType == 2

    private fun showLoading(isLoading: Progress) {
        if (isLoading.isVisible) {
            binding.incDialogBuyPack.hide()
            binding.loadingOverlay.root.show()
        } else {
            // The buy panel hidden while loading is not shown again here.
            binding.loadingOverlay.root.hide()
        }
    }

    private fun onCancelClick(view: View?) {
        notifyCanceled()
    }

    private fun onRetryClick(view: View?) {
        // Retry only logs an event and then cancels like the cancel button.
        Analytics.trackEvent("GameT3_Retry")
        notifyCanceled()
    }

    private fun onBuyClick(view: View?) {
        Analytics.trackEvent("GameT3_BuyBooster")

        val price = boosterLife?.price?.formatNumber()
        // The buy panel is hidden before the confirmation popup appears.
        showLoading(Progress(isVisible = true))

        TopiaBasicPopupDialog.show(
            fm = parentFragmentManager,
            title = getString(StringResourceIds.buy_booster),
            message = getString(StringResourceIds.msg_buy_booster, price.orEmpty()),
            icon = DrawableResources.booster,
            callback = object : TopiaBasicPopupListener() {
                // Confirming this popup cancels, and only its onPopupShown callback starts the
                // balance check and purchase.
                override fun onPopupConfirmed() {
                    notifyCanceled()
                }

                override fun onPopupShown() {
                    callPurchaseBoosterApi()
                }
            },
        )
    }

    private fun showLowBalanceDialog() {
        // Both buttons cancel, and cancellable false means the dialog can only be closed through
        // them.
        showConfirmDialog(
            title = getString(StringResourceIds.balance_low),
            message = getString(StringResourceIds.please_top_up_to_continue_buying_this_pack),
            cancellable = false,
            onPositiveClick = {
                notifyCanceled()
            },
            onNegativeClick = {
                notifyCanceled()
            })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TopiaBuyBoosterBinding.inflate(inflater, container, false)

    override fun TopiaBuyBoosterBinding.onBindingCreated() {
        binding.incDialogBuyPack.apply {
            titleText.text = boosterLife?.title
            descText.text = boosterLife?.desc
            buyText.text = getString(
                StringResourceIds.buy_booster_kyats,
                boosterLife?.price?.formatNumber().orEmpty()
            )
            // isGone hides the view without keeping its space in the layout.
            groupThinGyan.isGone = !isThinGyanTheme()

            cancelButton.setOnClickListener { onCancelClick(it) }
            retryButton.setOnClickListener { onRetryClick(it) }
            buyButton.setOnClickListener { onBuyClick(it) }
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through
        // notifyCanceled or the success branch.
        isCancelable = false
    }

    companion object {

        private const val ArgData = "arg_data"
        private const val ArgThemeType = "arg_theme_type"
        private const val ArgCallback = "arg_callback"

        fun show(
            fm: FragmentManager,
            booster: TopiaCouponData.BoosterLife,
            themeType: Int,
            onBoosterPurchased: () -> Unit,
            onCancel: () -> Unit,
        ) {
            TopiaBuyBoosterPopup().apply {
                // The callback object goes into the bundle with the booster data and is read back
                // by the lazy properties.
                arguments = bundleOf(
                    ArgData to booster,
                    ArgThemeType to themeType,
                    ArgCallback to object : TopiaBoosterPurchaseCallback() {
                        override fun onPurchaseStarted() {
                            onCancel.invoke()
                        }

                        override fun onPurchaseCompleted() {
                            onBoosterPurchased.invoke()
                        }
                    }
                )
            }.also {
                // The fixed tag names this dialog within the given FragmentManager.
                it.show(fm, "TopiaBuyBoosterPopup")
            }
        }
    }
}
