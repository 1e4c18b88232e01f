/*
 * Shows a history screen whose tabs come from the view model's tab settings, and the selected tab
 * decides which child fragment fills the container. When settings arrive, the tab identifiers are
 * handed to a TabSelector. A listener on that selector logs analytics and swaps in the child
 * fragment for "pack_history" or "usage_history". The first tab to select comes from the "tab"
 * argument, or from the settings default when no argument is given. onResume sets up the host
 * activity's bars, title, back button and fab.
 */
package mm.cws.telenor.app.transaction_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics
import unnamed.FacebookFirebaseTracker as Analytics
import unnamed.FragmentTransactionHistoryTabBinding
import unnamed.HistoryFragment
import unnamed.HostActivityCallback
import unnamed.TabSelector
import unnamed.ToolbarBinder
import unnamed.HiltTransactionHistoryTabFragmentBase
import unnamed.TransactionHistoryViewModel
import unnamed.UsageHistoryFragment2

@AndroidEntryPoint
class TransactionHistoryTabFragment :
    HiltTransactionHistoryTabFragmentBase<FragmentTransactionHistoryTabBinding>() {

    private val transactionHistoryViewModel by viewModels<TransactionHistoryViewModel>()

    /**
     * Read lazily, once, on first access; it is null when there is no arguments bundle or no "tab"
     * key.
     */
    private val tabArgument by lazy {
        arguments?.getString(ARG_TAG)
    }

    @Inject
    lateinit var cleverTapAnalytics : ServiceAnalytics

    companion object {

        private const val ARG_TAG = "tab"
    }

    /**
     * Null when the activity does not implement HostActivityCallback, so the safe calls in
     * onResume then do nothing.
     */
    private val hostActivityCallback get() = activity as? HostActivityCallback

    override val viewModel: AppApiViewModel
        get() = transactionHistoryViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTransactionHistoryTabBinding.inflate(inflater, container, false)

    /**
     * The key is ignored; the result is always the anchor layout's root view.
     */
    fun getAnchorView(key: String?): View =
        binding.anchorLayout.root

    override fun onResume() {
        super.onResume()
        hostActivityCallback?.showBottomBar(display = true)
        hostActivityCallback?.showToolbar(display = true)
        hostActivityCallback?.setTitle(getString(R.string.history))
        hostActivityCallback?.showBackButton(display = true)
        hostActivityCallback?.showFab(display = false)
    }

    private fun refreshTabSelection(tabSelector: TabSelector) {
        // Any tab value other than the two handled ones maps to null, so no transaction runs and
        // the current child fragment stays.
        tabSelector.addListener { _, packTab ->
            when (packTab.value) {
                "pack_history" -> {
                    Analytics.logEvent("Usage_History_Your_Pack")
                    cleverTapAnalytics.trackPurchasedPack("Purchased Pack")
                    HistoryFragment()
                }
                "usage_history" -> {
                    Analytics.logEvent("Usage_History_View")
                    UsageHistoryFragment2()
                }
                else -> null
            }?.let { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(binding.fragmentContainer.id, fragment)
                    .commit()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Consume clicks on the root view
        view.setOnClickListener {}

        val tabSelector =
            TabSelector(binding.tabLayout, true, R.layout.layout_tab_transaction_history)

        // If the settings have no tab list, the mapNotNull chain yields null and no tabs are set.
        transactionHistoryViewModel.tabSettingsLive.observe(viewLifecycleOwner) { tabSettings ->
            tabSettings.tabs
                ?.mapNotNull {
                    it.getTabIdentifier()
                }?.let { tabIdentifiers ->
                    val initialTab = tabArgument ?: tabSettings.defaultTab
                    // The listener is attached before setTabs here, so any selection event that
                    // setTabs fires reaches it. In the else branch, any such event happens before
                    // the listener exists, and only selectTab(initialTab) goes through it.
                    if (initialTab == null) {
                        refreshTabSelection(tabSelector)
                        tabSelector.setTabs(tabIdentifiers)
                    } else {
                        tabSelector.setTabs(tabIdentifiers)
                        refreshTabSelection(tabSelector)
                        tabSelector.selectTab(initialTab)
                    }

                }
        }

        // The title is set on the host through onResume and also on this fragment's own app bar
        // binding.
        ToolbarBinder.create(this, binding.llAppBar).setTitle(getString(R.string.history))
    }

}
