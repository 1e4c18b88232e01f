package mm.cws.telenor.app.associate.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.associate.AssociateActivity
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.LoadBalance
import mm.cws.telenor.app.associate.data.model.RechargeBody
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.BaseFragment
import unnamed.LayoutIds3
import unnamed.R
import unnamed.StringResourceIds
import unnamed.checkAssociateBalanceLow
import unnamed.formatKyats
import unnamed.showAssociateDialog
import unnamed.showMpinEntry

/**
 * The graph's associateBalanceFragment ("Sell top up", AssociateNavigation.navigateToBalance):
 * a customer's number and an amount; the wallet is checked, the MPIN asked for, then the
 * recharge is submitted (AssociateViewModel.submitRecharge) and its outcome shown.
 * With type 1 (the dashboard's "Load balance" and its warnings) it loads the wallet instead: an
 * amount and one of the payment gateway's methods open LoadBalanceConfirmDialog, which asks for the
 * load, its OTP and the payment; the paid receipt's button goes back to the dashboard.
 */
class AssociateBalanceFragment : BaseFragment() {
    override val viewModel by activityViewModels<AssociateViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds3.fragment_assoc_balance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar)
        toolbar.title = getString(StringResourceIds.e_load_recharge)
        val number = view.findViewById<EditText>(R.id.etNumber)
        val amount = view.findViewById<EditText>(R.id.etAmount)
        if (arguments?.getInt("type") == 1) return showLoadBalance(view, toolbar, amount)
        number.setText(viewModel.getTopUpMsisdn())
        showWallet()
        view.findViewById<Button>(R.id.btnContinue).setOnClickListener {
            val value = amount.text.toString().toIntOrNull() ?: 0
            viewModel.setTopUpMsisdn(number.text.toString())
            checkAssociateBalanceLow(value) {
                showMpinEntry { mpin -> recharge(number.text.toString(), value, mpin) }
            }
        }
    }

    /**
     * Loads the wallet from the backend into the form and into the view model's balance, which the
     * amount check reads.
     */
    private fun showWallet() {
        viewModel.loadBalance(forceRefresh = true).observe(viewLifecycleOwner) { balance ->
            view?.findViewById<TextView>(R.id.tvBalance)?.text = formatKyats(balance?.balance)
        }
    }

    private fun recharge(msisdn: String, amount: Int, mpin: String) {
        showLoading()
        viewModel.submitRecharge(getLanguage(), getAuthKey(), RechargeBody(msisdn, amount, mpin))
            .observe(viewLifecycleOwner) { response ->
                hideLoading()
                showWallet()
                ClevertapEventTracker.create(requireActivity()).trackTopUpRecharge(amount, response.success)
                if (response.success) {
                    val result = response.attribute as LoadBalance?
                    showAssociateDialog(result?.title, result?.message ?: "")
                } else {
                    showAssociateDialog(
                        response.apiError?.title ?: getString(StringResourceIds.failed),
                        response.apiError?.message ?: getString(StringResourceIds.something_went_wrong)
                    )
                }
            }
    }

    private fun showLoadBalance(view: View, toolbar: Toolbar, amount: EditText) {
        toolbar.title = getString(StringResourceIds.load_balance)
        view.findViewById<View>(R.id.etNumber).isVisible = false
        view.findViewById<View>(R.id.btnContinue).isVisible = false
        showWallet()
        viewModel.loadProfile().observe(viewLifecycleOwner) { profile -> msisdn = profile?.msisdn }
        val methods = view.findViewById<LinearLayout>(R.id.layoutPaymentMethods)
        val gateway = (requireActivity() as AssociateActivity).tPayGateway
        gateway.services.observe(viewLifecycleOwner) { services ->
            methods.removeAllViews()
            services.forEach { service ->
                methods.addView(Button(requireContext()).apply {
                    text = service.name
                    setOnClickListener { loadBalance(amount.text.toString().toIntOrNull() ?: 0, service) }
                })
            }
        }
        gateway.fetchServices()
    }

    /** The associate's own number, the load's payer (from the profile). */
    private var msisdn: String? = null

    private fun loadBalance(amount: Int, service: unnamed.TPayService) {
        LoadBalanceConfirmDialog.show(parentFragmentManager, msisdn ?: return, amount, TPayServiceParcelable.fromService(service),
            DialogInterface.OnClickListener { _, _ ->
                viewModel.loadBalance(forceRefresh = true)
                findNavController().popBackStack(R.id.associateDashboardFragment, false)
            })
    }
}
