/*
 * Shows a confirmation with the MSISDN, top-up amount, payment method and invoice number. The
 * companion show() packs these into the arguments bundle, and lazy properties read them back by
 * the same keys. The dialog closes at once if the response is missing. Either button first reports
 * NEGATIVE or POSITIVE to the optional listener and then dismisses. Without a listener, dismissal
 * opens the dashboard.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class TPayConfirmDialog : BaseBindingDialogFragment<DialogTpaySuccessBinding>() {

    private val msisdn: String? by lazy { arguments?.getString("msisdn") }
    private val paymentMethod: String? by lazy { arguments?.getString("payment_method") }
    /**
     * The safe cast gives null when the key is absent or holds another type, and onCreate then
     * dismisses the dialog.
     */
    private val tPayResponse: TPayResponse? by lazy { arguments?.getSerializable("tpay_response") as? TPayResponse }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogTpaySuccessBinding {
        return DialogTpaySuccessBinding.inflate(
            inflater, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("tPayResponse: %s", tPayResponse)
        if (tPayResponse == null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tvMsisdn.text = msisdn
            // The amount is formatted through getResourceString with " MMK" appended; a null
            // amount leaves the text empty.
            tvTopUpAmount.text = tPayResponse?.amount?.getResourceString()?.plus(" MMK")
            tvPaymentMethod.text = paymentMethod
            tvInvoiceNo.text = tPayResponse?.invoiceNo
            imgDismissDialog.setOnClickListener(::onCancelClick)
            btConfirm.setOnClickListener(::onConfirmClick)
        }
    }

    private fun onCancelClick(view: View) {
        clickListener?.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The listener is notified before dismiss, so it runs before onDismiss.
        clickListener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without a listener, every dismissal, including both button paths, opens the dashboard
        // with resetData = true; with a listener, navigation is left to the caller.
        if (clickListener == null) activity?.openDashboard(resetData = true)
    }

    companion object {

        /**
         * Non-cancelable by default, so back or an outside touch won't close it; the returned
         * instance is already shown, tagged with its simple class name.
         */
        fun show(
            fm: FragmentManager,
            msisdn: String,
            paymentMethod: String,
            tPayResponse: TPayResponse,
            cancelable: Boolean = false,
            listener: DialogInterface.OnClickListener? = null
        ): TPayConfirmDialog {
            return TPayConfirmDialog().apply {
                arguments = bundleOf(
                    "msisdn" to msisdn,
                    "payment_method" to paymentMethod,
                    "tpay_response" to tPayResponse
                )
                clickListener = listener
                isCancelable = cancelable
            }.also { tpj ->
                tpj.show(fm, tpj.simpleClassName)
            }
        }
    }
}
