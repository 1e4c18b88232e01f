/*
 * Shows the pack purchase history in a list, reading and writing state through a
 * TransactionHistoryViewModel owned by the parent fragment. The packTabLive config builds the date
 * spinner, and picking a range calls loadService for "pack". The "pack" entry of detailsLive then
 * fills the adapter. The primary row action opens an unsubscribe dialog that calls unsubscribeVas,
 * and vasResultLive shows its outcome as a popup. The secondary action builds a shop deeplink to
 * buy the pack again.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import javax.inject.Inject
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem
import mm.cws.telenor.app.transaction_history.data.model.FilterItem
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics
import unnamed.FacebookFirebaseTracker as Analytics

class HistoryFragment: HiltHistoryBaseFragment<FragmentYourPacksBinding>(), AdapterView.OnItemSelectedListener, DetailsItemListener {

    lateinit var deeplinkNavigator: DeeplinkNavigator

    // Shared with the parent fragment
    override val viewModel: TransactionHistoryViewModel by viewModels(
        { requireParentFragment() }
    )

    /**
     * Read only by onDetailsSecondaryAction, as a gate on repeated clicks.
     */
    lateinit var dataManager: HomeSessionManager

    private var historyAdapter: HistoryAdapter by autoCleared(this)

    @Inject
    lateinit var servicesAnalytics: ServiceAnalytics

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentYourPacksBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is created before the observers below, which all depend on it.
        historyAdapter = HistoryAdapter().apply {
            setListener(this@HistoryFragment)
        }
        binding.yourPackHistoryList.adapter = historyAdapter

        // The spinner is rebuilt on each config emission that carries a non-null dateRange.
        viewModel.packTabLive.observe(viewLifecycleOwner) { config ->
            config?.dateRange?.let {
                setupDateSpinner(it, config.defaultDateRangeIndex)
            }
        }

        // Only the "pack" key is used, so a null map or a missing key submits null and shows the
        // no-data text.
        viewModel.detailsLive.observe(viewLifecycleOwner) { detailsMap ->
            val packHistory = detailsMap?.get("pack")
            historyAdapter.submitList(packHistory)

            binding.noDataText.isVisible = packHistory.isNullOrEmpty()
        }

        // Each non-null result, such as one that follows unsubscribeVas, is shown as a popup.
        viewModel.vasResultLive.observe(viewLifecycleOwner) { resultLive ->
            resultLive?.let {
                showCommonPopup(it.title, it.message, true, null, null)
            }
        }
    }

    private fun setupDateSpinner(list: List<FilterItem>, defaultIndex: Int?) {
        // An empty list hides the spinner row, but the adapter and listener are still set.
        binding.layoutSpinner.isGone = list.isEmpty()
        // Lets a tap anywhere on the row open the spinner.
        binding.layoutSpinner.setOnClickListener {
            binding.packSpinner.performClick()
        }
        binding.packSpinner.onItemSelectedListener = this

        val spinnerAdapter = FilterItemAdapter(
            requireContext(),
            R.layout.item_spinner_trans_history_date,
            list
        )
        binding.packSpinner.adapter = spinnerAdapter

        // The default range is meant to be loaded through onItemSelected when this selection is
        // applied.
        defaultIndex?.let {
            binding.packSpinner.setSelection(it)
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Selections that are not a FilterItem, or that have a null parent, are ignored.
        val selectedFilterItem = parent?.getItemAtPosition(position) as? FilterItem ?: return

        selectedFilterItem.queryParam?.let {
            viewModel.loadService(service = "pack", dateRange = it)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * This is the primary row action. It only opens the confirmation dialog, and the unsubscribe
     * call happens on confirm.
     */
    override fun onDetailsAction(item: DetailsItem) {
        showUnsubscribeDialog(item)
    }

    override fun onDetailsSecondaryAction(item: DetailsItem) {
        if (!dataManager.isClickAllowed) return

        // supportFragmentManager serves only as a check that the fragment is attached to an
        // activity. Nothing runs when the fragment is detached.
        activity?.supportFragmentManager?.let {
            servicesAnalytics.trackBuyAgain()
            Analytics.logEvent("Usage_History_Buy_Again")
            if (item.type == "flexiplan") {
                deeplinkNavigator.handleUriWithMapping(Uri.Builder().apply {
                    scheme("https")
                    authority("shop.example")
                    appendPath("shop")
                    appendQueryParameter("selectedTab", "flexiplan")
                    appendQueryParameter("pop2home","false")
                    appendQueryParameter("offerId",item.offerId)
                }.build())
            }else{
                deeplinkNavigator.handleUriWithMapping(Uri.Builder().apply {
                    scheme("https")
                    authority("shop.example")
                    appendPath("shop").appendPath("confirm-purchase")
                    appendQueryParameter("pop2home","false")
                    appendQueryParameter("pack_id",item.offerId)
                    appendQueryParameter("type",item.type)
                }.build())
            }
        }
    }

    private fun showUnsubscribeDialog(item: DetailsItem) {
        val dialogBinding = DialogUnsubscribeBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setCancelable(true)
            .create()

        dialogBinding.titleText.text = getString(StringResourceIds.unsubscribe)

        // The message is the confirm text, a space, then the item title.
        dialogBinding.messageText.text = buildString {
            append(getString(StringResourceIds.unsubscribe_rate_cutter_confirm))
            append(" ")
            append(item.title)
        }

        dialogBinding.cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.confirmButton.setOnClickListener {
            dialog.dismiss()
            // A null offerId closes the dialog without sending a request.
            item.offerId?.let {
                viewModel.unsubscribeVas(it)
            }
        }

        dialog.show()
    }

}
