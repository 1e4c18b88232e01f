/*
 * Runs a confirmation dialog for loading balance: it submits the amount and payment method, opens
 * an OTP screen, then verifies the OTP that comes back as a navigation result and passes the
 * resulting invoice to onTPayInvoice. The companion show puts msisdn, amount and service into the
 * arguments and keeps the success listener on the instance, and showConfirmDialog later hands that
 * listener on. startTPay has to succeed first, because it stores the requestId that the OTP result
 * handler needs; if that id is missing, the dialog just closes. The overridden view properties
 * give the TPayFragment base the views from this dialog's binding.
 */
package mm.cws.telenor.app.associate.balance

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import javax.inject.Inject
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.LoadBalance
import mm.cws.telenor.app.associate.data.model.LoadbalanceBody
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import mm.cws.telenor.app.tpay.data.TPayInvoiceResponse
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.DialogTpayConfirmAssociateBinding
import unnamed.HomeSessionManager
import unnamed.LoadingDialog
import unnamed.Progress
import unnamed.StringResourceIds
import unnamed.TPayFragment
import unnamed.TPayConfirmDialog
import unnamed.TPayGateway
import unnamed.TPayResponse
import unnamed.hide
import unnamed.showFragmentApiErrorDialog

class LoadBalanceConfirmDialog : TPayFragment<DialogTpayConfirmAssociateBinding>() {

    /**
     * This is built on first use, so activity is read when startTPay runs rather than at
     * construction, when a fragment's activity is still null.
     */
    private val progressDialog by lazy { LoadingDialog(activity) }

    @Inject
    lateinit var mTPayGateway: TPayGateway

    @Inject
    lateinit var youngYinAnalytics: ClevertapEventTracker

    @Inject
    lateinit var dataManager: HomeSessionManager

    /**
     * These overrides supply the base class's required views and gateway, each read from the
     * binding or the injected gateway on every access.
     */
    override val retryButton: View
        get() = binding.confirmButton
    override val closeButton: View
        get() = binding.dismissImage
    override val pointsGroup: Group
        get() = binding.pointGroup
    override val contentView: View
        get() = binding.contentLayout
    override val progressIndicator: View
        get() = binding.progressBar
    override val paymentViewModel: TPayGateway
        get() = mTPayGateway
    override val titleView: TextView
        get() = binding.msisdnText
    override val msisdnView: TextView
        get() = binding.paymentMethodText
    override val pointsView: TextView
        get() = binding.pointsText
    override val amountView: TextView
        get() = binding.topUpAmountText

    /**
     * It tracks the outcome after the base handling runs; if the service or amount is null, the
     * elvis returns skip tracking.
     */
    override fun onPaymentProcessing(result: Boolean) {
        super.onPaymentProcessing(result)
        youngYinAnalytics.trackBalanceConfirmation(
            tPayService?.value ?: return,
            amount ?: return,
            result,
        )
    }

    override fun startTPay() {
        Analytics.logEvent("YY_LoadBalance_Confirm")

        // A null amount ends the flow by dismissing, before anything is hidden or sent.
        val body = LoadbalanceBody(
            amount = amount ?: return dismiss(),
            paymentMethod = tPayService?.value
        )
        // The content and the dialog window stay hidden while the request runs, so only the
        // loading dialog shows; each branch that does not navigate restores both.
        binding.contentLayout.hide()
        dialog?.hide()
        progressDialog.show()
        val response = associateViewModel.submitLoadBalance(language, token, body)
        response.observe(viewLifecycleOwner) {
            progressDialog.dismiss()
            // A requestId in the response means the OTP step has started; it goes into the field
            // so the OTP result observer in onViewCreated can verify against it.
            val data = it?.data?.attribute as LoadBalance?
            if (data?.requestId != null) {
                requestId = data.requestId
                findNavController().navigate(
                    BalanceNavDirections.toOtp(
                        type = 1, // the OTP screen's type that sends the balance-load OTP
                        requestId = requestId!!
                    )
                )
            } else if (it?.errors != null) {
                // On the error branch the dialog comes back so the user can retry, and the
                // server's message is shown.
                binding.contentLayout.isVisible = true
                dialog?.show()
                Toast.makeText(activity, it.errors.message.toString(), Toast.LENGTH_SHORT).show()
            } else {
                // When there is neither data nor errors, the dialog is restored the same way, with
                // a generic failure message.
                binding.contentLayout.isVisible = true
                dialog?.show()
                Toast.makeText(activity, getString(StringResourceIds.failed), Toast.LENGTH_SHORT)
                    .show()
            }

        }
    }

    /**
     * Both msisdn and the service value must be non-null here or the assertions throw; the stored
     * successCallback becomes the listener of the confirm dialog.
     */
    override fun showConfirmDialog(tPayResponse: TPayResponse) {
        TPayConfirmDialog.show(
            parentFragmentManager,
            msisdn!!,
            tPayService?.value!!,
            tPayResponse,
            listener = successCallback
        )
    }

    private val associateViewModel by activityViewModels<AssociateViewModel>()

    /**
     * This falls back to "en" when no language is stored, and it is read again for each request.
     */
    private val language: String
        get() = dataManager.getLang() ?: "en"

    private val token: String
        get() = dataManager.getStoredAuthKey()

    /**
     * This is held only in memory and set by show after construction; requestId stays null until a
     * load response carries one.
     */
    private var successCallback: DialogInterface.OnClickListener? = null
    private var requestId: String? = null

    /**
     * The result string is parsed as JSON and only its otp is used, paired with the requestId from
     * the load step; Gson returns null for empty input, which dismisses the dialog.
     */
    private fun verifyOtp(requestId: String, json: String) {
        val otpBody = Gson().fromJson(json, VerifyOtpBody::class.java)
        if (otpBody == null) {
            dismiss()
            return
        }
        val body = VerifyOtpBody(requestId = requestId, otp = otpBody.otp)
        onDisplayProgress(Progress(isVisible = true))
        val response = associateViewModel.verifyOtp(language, token, body)
        response.observe(viewLifecycleOwner) {
            onDisplayProgress(Progress(isVisible = false))
            // On success the invoice attribute, which may be null, is passed to onTPayInvoice; an
            // apiError opens the error dialog, and any other failure shows a toast.
            if (it.success) {
                onTPayInvoice(attribute = (it.attribute as TPayInvoiceResponse?)?.data?.attribute)
            } else if (it.apiError != null) {
                showFragmentApiErrorDialog(apiError = it.apiError)
            } else {
                Toast.makeText(context, StringResourceIds.something_went_wrong, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OTP entered on the verification screen comes back as a navigation result
        val response: LiveData<String>? = Analytics.getNavigationResult(this, "otp")
        response?.observe(viewLifecycleOwner) { data ->
            Analytics.clearResult(this, "otp")
            // A null result, or one that arrives before startTPay stored a requestId, closes the
            // dialog.
            if (requestId != null && data != null) {
                verifyOtp(requestId!!, data)
            } else {
                dismiss()
            }
        }

        // This replaces any listener set earlier on the close view, so a drop-off is recorded
        // before dismissing.
        closeButton.setOnClickListener {
            youngYinAnalytics.trackBalanceDropOff("Confirm Pop Up Close")
            dismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogTpayConfirmAssociateBinding {
        return DialogTpayConfirmAssociateBinding.inflate(inflater, container, false)
    }

    /**
     * Only the inline progress bar changes here; the separate progressDialog covers the load
     * request.
     */
    override fun onDisplayProgress(progress: Progress) {
        binding.progressBar.isVisible = progress.isVisible
    }

    companion object {
        fun show(
            fm: FragmentManager,
            msisdn: String,
            amount: Int,
            tPayService: TPayServiceParcelable,
            successCallback: DialogInterface.OnClickListener,
        ) {
            // The fragment is shown under its simple class name as the tag.
            LoadBalanceConfirmDialog()
                .apply {
                    arguments = bundleOf(
                        "msisdn" to msisdn,
                        "amount" to amount,
                        "tpay_service" to tPayService,
                    )
                    this.successCallback = successCallback
                }
                .run { show(fm, simpleClassName) }
        }
    }
}
