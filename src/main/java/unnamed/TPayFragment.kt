/*
 * Base dialog for a TPay payment. It reads the msisdn, amount and service from the fragment
 * arguments and shows them with any reward points. Starting pays by requesting an invoice, whose
 * attribute goes to the subclass's payment gateway. The gateway's success or failure LiveData then
 * opens a confirm or error dialog and dismisses this one. Subclasses supply the views and the
 * gateway.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.tpay.TPayViewModel
import mm.cws.telenor.app.tpay.data.Attribute
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable

abstract class TPayFragment<B: ViewBinding> : BaseBindingDialogFragment<B>() {

  protected val msisdn by lazy { arguments?.getString("msisdn") }
  /**
   * Bundle.getInt returns 0 for a missing key, so amount is null only when there are no arguments
   * at all.
   */
  protected val amount by lazy { arguments?.getInt("amount") }
  protected val tPayService by lazy {
    arguments?.getParcelable<TPayServiceParcelable>("tpay_service")?.toService()
  }

  override val viewModel: AppApiViewModel
    get() = tPayViewModel

  private val tPayViewModel by viewModels<TPayViewModel>()

  /** Its view models are made by the activity's (Hilt's) view-model factory. */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = requireActivity().defaultViewModelProviderFactory
  private val starStatusViewModel by activityViewModels<StarStatusSharedViewModel>()

  protected fun observeTPayResult() {
    // The result is observed on viewLifecycleOwner, so this must run only while the view exists.
    tPayViewModel.requestInvoice(msisdn, amount)
        .observe(viewLifecycleOwner) { invoice -> onTPayInvoice(invoice) }
  }

  open fun startTPay() {
    MediaUtils.analytics.trackTPay()
    observeTPayResult()
  }

  open fun showConfirmDialog(tPayResponse: TPayResponse) {
    // Both values are forced non-null, so the msisdn and service arguments must have been
    // supplied.
    TPayConfirmDialog.show(parentFragmentManager, msisdn!!, tPayService?.name!!, tPayResponse)
  }

  open fun onPaymentProcessing(isProcessing: Boolean) {
  }

  fun onTPayInvoice(attribute: Attribute?) {
    // A null invoice is ignored and the dialog stays open; without a service there is nothing to
    // pay, so the dialog closes instead.
    if (attribute == null) {
      return
    }

    val service = tPayService
    if (service == null) {
      dismiss()
      return
    }

    // Content stays hidden while the gateway pays; its success or failure observers close the
    // dialog.
    contentView.visibility = View.INVISIBLE
    paymentViewModel.pay(service, attribute)
  }

  abstract val contentView: View
  abstract val progressIndicator: View

  abstract val pointsGroup: Group
  abstract val titleView: TextView
  abstract val amountView: TextView
  abstract val msisdnView: TextView
  abstract val pointsView: TextView
  abstract val retryButton: View
  abstract val closeButton: View

  abstract val paymentViewModel: TPayGateway

  override fun onDestroyView() {
    super.onDestroyView()
    paymentViewModel.reset()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    titleView.text = msisdn
    // A null amount leaves the text empty; otherwise the formatted value gets an MMK suffix.
    amountView.text = amount?.getResourceString()?.let { "$it MMK" }
    msisdnView.text = tPayService?.name

    // A missing amount asks for points on 0.0; a null result hides the points group.
    val pointLiveData = starStatusViewModel.getPointWithExtraLive("", amount?.toDouble() ?: 0.0, "tpayRecharge")
    pointLiveData.observe(viewLifecycleOwner) {
      if (it == null) {
        pointsGroup.visibility = View.GONE
        return@observe
      }

      // The lambda joins the formatted point count with the extra text.
      pointsView.text = buildPointsWithExtra(it, binding.root.context.getString(R.string.points)) { point, extra ->
        AppLogger.debug("BaseTPay", "Point $point extra $extra")

        "${binding.root.context.getString(R.string.str_points, point)}$extra"
      }
    }

    // Retry reruns the whole flow, requesting a fresh invoice through startTPay.
    retryButton.setOnClickListener(::onRetryClicked)
    closeButton.setOnClickListener(::onCloseClicked)

    paymentViewModel.paymentSuccess()
        .observe(viewLifecycleOwner) { response ->
          AppLogger.log("PaymentSuccess: %s", response)

          if (response == null) {
            return@observe
          }

          // Only status "A" counts as accepted and opens the confirm dialog. Any other status
          // shows the message, else the reason, else "FAILED".
          if (response.status == "A") {
            onPaymentProcessing(true)

            showConfirmDialog(response)
          } else {
            onPaymentProcessing(false)
            ErrorDialogFragment.show(parentFragmentManager, response.message ?: response.reason ?: "FAILED")
          }

          // The dialog closes after either outcome, so the confirm or error dialog takes its
          // place.
          dismiss()
        }

    paymentViewModel.paymentFailure()
        .observe(viewLifecycleOwner) { reason ->
          AppLogger.log("PaymentFailed: %s", reason)

          if (reason == null) {
            return@observe
          }

          onPaymentProcessing(false)

          // CANCELED and NO_DATA end the flow silently; any other reason is shown in an error
          // dialog.
          if (reason !in arrayOf("CANCELED", "NO_DATA")) {
            ErrorDialogFragment.show(parentFragmentManager, reason)
          }

          dismiss()
        }
  }

  private fun onRetryClicked(view: View?) {
    startTPay()
  }

  private fun onCloseClicked(view: View?) {
    dismiss()
  }

  override fun onDisplayProgress(progress: Progress) {
    super.onDisplayProgress(progress)

    // Visible progress hides the content, keeping its layout space with INVISIBLE, and shows the
    // indicator; otherwise the reverse.
    contentView.visibility = if (progress.isVisible) View.INVISIBLE else View.VISIBLE
    progressIndicator.visibility = if (!progress.isVisible) View.GONE else View.VISIBLE
  }

  companion object
}
