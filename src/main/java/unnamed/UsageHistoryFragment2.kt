/*
 * Shows a usage history screen driven by a view model shared with the parent fragment. When the
 * view model publishes tabs, the service and date-range spinners are filled and a first fetch
 * runs; later spinner picks re-enable a button that fetches again. The summary and detail
 * observers read the spinner selections current when data arrives. Choosing a service also
 * replaces the date spinner's items with ones the view model derives from that service.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.transaction_history.data.model.DetailsItem
import mm.cws.telenor.app.transaction_history.data.model.FilterItem
import mm.cws.telenor.app.transaction_history.data.model.Summary
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics

class UsageHistoryFragment2 :
    StatefulBindingFragment<FragmentYourUsageHistoryBinding>(),
    AdapterView.OnItemSelectedListener {

    /**
     * Scoped to the parent fragment, so this fragment reads and triggers the same view model
     * instance as its parent.
     */
    private val transactionViewModel by viewModels<TransactionHistoryViewModel>(
        ownerProducer = { requireParentFragment() })
    private var historyAdapter by viewBindings<TransactionDetailsAdapter>()
    private val analytics by lazy { ServiceAnalytics.create(requireActivity().application) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentYourUsageHistoryBinding =
        FragmentYourUsageHistoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        historyAdapter = TransactionDetailsAdapter()
        binding.rvUsageHistory.isNestedScrollingEnabled = false
        binding.rvUsageHistory.adapter = historyAdapter

        // Pressing fetches with the current selections; fetchTransactions then disables the button
        // until a later spinner pick enables it again.
        binding.btViewTrans.setOnClickListener(this::fetchTransactions)

        // Spinner layouts and the service label are hidden on each emission and stay hidden when
        // either list is null; otherwise the spinners are built and a fetch runs at once with the
        // default selections.
        transactionViewModel.usageTabLive.observe(viewLifecycleOwner) { tabs ->
            binding.layoutSpinnerService.isVisible = false
            binding.layoutSpinnerDate.isVisible = false
            binding.tvSelectService.isVisible = false

            val serviceItems = tabs?.service ?: return@observe
            val dateItems = tabs.dateRange ?: return@observe
            setupSpinners(
                serviceItems = serviceItems,
                defaultServiceIndex = tabs.defaultServiceIndex,
                dateItems = dateItems,
                defaultDateIndex = tabs.defaultDateRangeIndex
            )
            fetchTransactions(binding.btViewTrans)
        }

        transactionViewModel.summaryTitleLive.observe(viewLifecycleOwner) { name ->
            historyAdapter.setServiceName(name)
        }

        transactionViewModel.summariesLive.observe(viewLifecycleOwner) { summaries ->
            val items = summaries?.find { isSummarySelected(it) }?.value
            historyAdapter.setSummaryItems(items)
        }

        transactionViewModel.detailsLive.observe(viewLifecycleOwner) { all ->
            val type = getSelectedServiceFilter()?.type ?: return@observe
            filterDetails(transactionViewModel.getFilteredDetails(type, all))
        }

        interceptBackPress()
    }

    private fun setupSpinners(
        serviceItems: List<FilterItem>,
        defaultServiceIndex: Int?,
        dateItems: List<FilterItem>,
        defaultDateIndex: Int?
    ) {
        binding.layoutSpinnerService.isVisible = serviceItems.isNotEmpty()
        binding.layoutSpinnerDate.isVisible = dateItems.isNotEmpty()
        binding.layoutSpinnerDate.setOnClickListener(::openDateSpinner)
        binding.layoutSpinnerService.setOnClickListener(::openServiceSpinner)
        binding.tvSelectService.isVisible = binding.layoutSpinnerService.isVisible

        val context = requireContext()
        // Each adapter gets its own ArrayList copy of the list passed in.
        val serviceAdapter =
            FilterItemAdapter(
                context,
                R.layout.item_spinner_trans_history_service,
                ArrayList(serviceItems)
            )

        val dateAdapter =
            FilterItemAdapter(
                context,
                R.layout.item_spinner_trans_history_date,
                ArrayList(dateItems)
            )

        binding.spinnerService.adapter = serviceAdapter
        binding.spinnerDate.adapter = dateAdapter


        // Defaults are applied before the listener is attached; a null index keeps the spinner's
        // initial position.
        defaultServiceIndex?.let { binding.spinnerService.setSelection(it) }
        defaultDateIndex?.let { binding.spinnerDate.setSelection(it) }

        // The tag marks the first selection callback so that it leaves the fetch button alone, and
        // onItemSelected then clears it. For example, a callback arrives with tag "init", the
        // button state is unchanged, and the tag becomes null, so the next pick enables the
        // button.
        binding.spinnerService.tag = "init"
        binding.spinnerService.onItemSelectedListener = this

        binding.spinnerDate.tag = "init"
        binding.spinnerDate.onItemSelectedListener = this
    }

    private fun openDateSpinner(view: View) {
        binding.spinnerDate.performClick()
    }

    private fun openServiceSpinner(view: View) {
        binding.spinnerService.performClick()
    }

    private fun isSummarySelected(summary: Summary?): Boolean {
        val type = summary?.type ?: return false
        return type == getSelectedDateFilter()?.type
    }

    private fun getSelectedDateFilter(): FilterItem? = getSelectedFilter(binding.spinnerDate)

    private fun getSelectedFilter(spinner: Spinner): FilterItem? {
        // Returns null when the adapter is not a FilterItemAdapter, nothing is selected or the
        // list is empty.
        val adapter = spinner.adapter as? FilterItemAdapter
            ?: return null

        if (spinner.selectedItemPosition == -1 || adapter.count == 0)
            return null

        return adapter.getItem(spinner.selectedItemPosition) as FilterItem?
    }

    private fun getSelectedServiceFilter(): FilterItem? = getSelectedFilter(binding.spinnerService)

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // Only service picks update the date items, and this also happens on the tagged first
        // callback.
        if (parent == binding.spinnerService)
            (parent.getItemAtPosition(position) as? FilterItem)
                ?.let { onFilterSelected(it) }

        if (parent?.tag == null)
            binding.btViewTrans.isEnabled = true

        parent?.tag = null
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    private fun onFilterSelected(item: FilterItem) {
        if (item.name != null)
            analytics.trackHistory("Usage History", item.name)

        // When the view model returns null for this service, the date spinner keeps its items.
        val dateFilters = transactionViewModel.filterTabsByService(item) ?: return
        val dateAdapter = binding.spinnerDate.adapter as? FilterItemAdapter ?: return
        dateAdapter.replaceItems(dateFilters)
    }

    private fun fetchTransactions(view: View) {
        val selectedDate = getSelectedDateFilter()
        val selectedDateFilterType = selectedDate?.getQueryParamValue().orEmpty()
        // Type "all" loads every filter; otherwise the service's query value is used, and a
        // missing selection sends an empty string.
        if (getSelectedServiceFilter()?.type == "all") {
            transactionViewModel.loadAllFilters(selectedDateFilterType)
        } else {
            transactionViewModel.fetchService(getSelectedServiceFilter()?.getQueryParamValue().orEmpty(),selectedDateFilterType)
        }
        view.isEnabled = false
    }

    private fun filterDetails(all: List<DetailsItem>?) {
        val selectedDate = getSelectedDateFilter()
        // With no date selected, the filter gets -1 as the day count; a null list is submitted as
        // null.
        val filter = DetailsFilter(selectedDate?.dayCount ?: -1)
        val filtered = all?.filter(filter::matches)
        historyAdapter.submitList(filtered)
    }

}
