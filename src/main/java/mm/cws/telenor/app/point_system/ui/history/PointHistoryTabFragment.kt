/*
 * Shows one tab of the point history screen. The tab index from the arguments picks a
 * PointHistoryTab, and that tab's list comes from a HistoryViewModel shared with the parent
 * fragment and goes to a per-tab adapter. Only the ExpireSoon tab shows the redeem section. Each
 * resume sends analytics for the current tab.
 */
package mm.cws.telenor.app.point_system.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.AppApiViewModel
import unnamed.AnalyticsEvents as Analytics
import unnamed.HiltBindingFragment
import unnamed.PointHistoryAdapter
import unnamed.PointHistoryTabBinding
import unnamed.PointHistoryTabFragmentInjector
import unnamed.PointHistoryTab
import unnamed.PointsAnalyticsTracker
import unnamed.getLastClickTime
import unnamed.canNavigate
import unnamed.AppLogger.logObject
import unnamed.lifecycleBound
import unnamed.setLastClickTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class PointHistoryTabFragment : HiltBindingFragment<PointHistoryTabBinding>() {
  /**
   * Null only when no arguments bundle exists, and then neither onViewCreated nor trackSelectedTab
   * does anything.
   */
  private val tabPosition by lazy {
    arguments?.getInt("position")
  }

  /**
   * Scoped to the parent fragment, so every tab instance shares one HistoryViewModel.
   */
  private val historyViewModel by viewModels<HistoryViewModel>({ requireParentFragment() }, null)

  override val viewModel: AppApiViewModel get() = historyViewModel

  override fun inject() {
    (generatedComponent() as PointHistoryTabFragmentInjector).inject(this)
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): PointHistoryTabBinding =
    PointHistoryTabBinding.inflate(inflater, parent, false)

  private var historyAdapter: PointHistoryAdapter by lifecycleBound()
  private var submitJob: Job? = null
  @Inject
  lateinit var pointSystemAnalytics: PointsAnalyticsTracker

  override fun onResume() {
    super.onResume()
    trackSelectedTab()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    logObject("TabPosition => $tabPosition")
    val tabs = PointHistoryTab.values()
    tabPosition?.let { position ->
      val tab = tabs[position]
      historyAdapter = PointHistoryAdapter(tab)

      // Setup UI
      binding.apply {
        layoutRedeem.isVisible = tab == PointHistoryTab.ExpireSoon
        btnRedeem.setOnClickListener(this@PointHistoryTabFragment::onRedeemClick)
        rvHistory.adapter = historyAdapter
      }

      // Subscribe to list
      historyViewModel.getTabHistory(tab).observe(viewLifecycleOwner) { list ->
        submitJob?.cancel()
        // Cancelling the previous job first keeps an older list from being submitted after a newer
        // one.
        submitJob = viewLifecycleOwner.lifecycleScope.launch {
          binding.tvNoDataFound.isVisible = list.isNullOrEmpty()
          // Submits only while resumed, and submits again each time the view comes back to
          // resumed.
          repeatOnLifecycle(Lifecycle.State.RESUMED) {
            historyAdapter.submitList(list)
          }
        }
      }
    }
  }

  private fun onRedeemClick(v: View) {
    // Ignores clicks within 1000 ms of the last recorded one. For example, a last click at 5000
    // and now at 5800 gives 6000 > 5800, so it returns.
    if (!lifecycle.canNavigate() || getLastClickTime() + 1000L > System.currentTimeMillis()) return
    setLastClickTime(System.currentTimeMillis())

    findNavController().navigate(
      PointHistoryDirections.toPointDetails("ATOM_REWARDS")
    )
  }

  private fun trackSelectedTab() {
    val tabs = PointHistoryTab.values()
    tabPosition?.let { position ->
      val tab = tabs[position]
      Analytics.trackScreen("Point_History_${tab.label}_Tab")
      pointSystemAnalytics.viewPointHistoryPage(tab)
    }
  }

  companion object {
    /**
     * Use this factory so the position argument is always present.
     */
    fun newInstance(position: Int) = PointHistoryTabFragment().apply {
      arguments = bundleOf("position" to position)
    }
  }
}
