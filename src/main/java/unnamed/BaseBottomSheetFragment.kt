package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import mm.cws.telenor.app.tpay.TPayViewModel
import mm.cws.telenor.app.tpay.data.Attribute
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable

/**
 * The bottom sheet that confirms an online payment (ConfirmPaymentDialog's base, with its Hilt
 * part: the fragment's component, Hilt's view-model factory, the injection on attach).
 *
 * Its arguments are the number to top up ("msisdn"), the amount and the payment method
 * ("tpay_service"). Confirm asks the app's server for the invoice (TPayViewModel) and has the
 * gateway pay it; the gateway's answer closes the sheet: status "A" is a paid payment, shown in
 * the confirm dialog with its receipt, any other shows its message, else its reason, else "FAILED"
 * in the error dialog; a payment page closed without an answer shows its reason there, except
 * "CANCELED" and "NO_DATA". Each outcome goes to [sendPaymentResult].
 */
abstract class BaseBottomSheetFragment<B : ViewBinding> : BottomSheetDialogFragment(),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var componentContext: ContextWrapper? = null
    private var injected = false

    private var binding: B? = null

    private val tPayViewModel by viewModels<TPayViewModel>()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun getConfirmButton(): View
    abstract fun getDismissImage(): View
    abstract fun getPointGroup(): Group
    abstract fun getContentLayout(): View
    abstract fun getProgressBar(): View
    abstract fun getGateway(): TPayGateway
    abstract fun getMsisdnView(): TextView
    abstract fun getPaymentMethodView(): TextView
    abstract fun getPointsView(): TextView
    abstract fun getTopUpAmountView(): TextView

    fun getBinding(): B = binding!!

    fun getMsisdn(): String? = arguments?.getString("msisdn")

    fun getAmount(): Int? = arguments?.getInt("amount")

    fun getTPayService() = arguments?.getParcelable<TPayServiceParcelable>("tpay_service")?.toService()

    fun getDialogTag(): String = javaClass.simpleName

    open fun showConfirmDialog(tPayResponse: TPayResponse) {
        TPayConfirmDialog.show(parentFragmentManager, getMsisdn()!!, getTPayService()?.name!!, tPayResponse)
    }

    /** The payment's outcome: true for a paid payment. */
    open fun sendPaymentResult(isSuccess: Boolean) {
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        }
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ConfirmPaymentDialogInjector).onEvent(this as ConfirmPaymentDialog)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getMsisdnView().text = getMsisdn()
        getTopUpAmountView().text = getAmount()?.getResourceString()?.let { "$it MMK" }
        getPaymentMethodView().text = getTPayService()?.name
        // The points a payment earns need the point system's labels, which are not in the build.
        getPointGroup().visibility = View.GONE

        getConfirmButton().setOnClickListener { startPayment() }
        getDismissImage().setOnClickListener { dismiss() }

        tPayViewModel.getStates().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Loading -> showProgress(state.isVisible)
                is Failed -> {
                    val error = state.apiError()?.errors?.message
                    toast(error?.message ?: error?.title ?: state.prettyReason())
                    dismiss()
                }
                else -> {}
            }
        }

        getGateway().paymentSuccess().observe(viewLifecycleOwner) { response ->
            if (response == null) return@observe
            val paid = response.status == "A"
            sendPaymentResult(paid)
            if (paid) showConfirmDialog(response)
            else ErrorDialogFragment.show(parentFragmentManager, response.message ?: response.reason ?: "FAILED")
            dismiss()
        }

        getGateway().paymentFailure().observe(viewLifecycleOwner) { reason ->
            if (reason == null) return@observe
            sendPaymentResult(false)
            if (reason !in arrayOf("CANCELED", "NO_DATA")) ErrorDialogFragment.show(parentFragmentManager, reason)
            dismiss()
        }
    }

    private fun startPayment() {
        tPayViewModel.requestInvoice(getMsisdn(), getAmount())
            .observe(viewLifecycleOwner) { invoice -> onInvoice(invoice) }
    }

    private fun onInvoice(attribute: Attribute?) {
        if (attribute == null) return
        val service = getTPayService()
        if (service == null) {
            dismiss()
            return
        }
        getContentLayout().visibility = View.INVISIBLE
        getGateway().pay(service, attribute)
    }

    private fun showProgress(visible: Boolean) {
        getContentLayout().visibility = if (visible) View.INVISIBLE else View.VISIBLE
        getProgressBar().visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The gateway's outcome is forgotten with the view that showed it.
        getGateway().reset()
        binding = null
    }
}
