/*
 * Shows the seasonal winners list for one tab. The tab position comes from the "tbpos" argument
 * and falls back to 0 when there are no arguments. The view model belongs to the parent fragment,
 * and each tab asks it for its own LiveData list, which is fed into the list adapter. Observation
 * starts in onViewCreated, after the adapter is attached.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import unnamed.TopiaSeasonalWinnerListAdapter
import mm.cws.telenor.app.game.topia.seasonalWinners.TopiaSeasonalWinnerViewModel

class TopiaSeasonalWinnerFragment : BindingHiltFragment<FragmentTopiaWinnerListBinding>() {

    // Shared with the parent fragment so every tab uses the same view model
    private val sharedViewModel: TopiaSeasonalWinnerViewModel by viewModels({ requireParentFragment() })

    private val currentTabPosition: Int by lazyViewModel {
        arguments?.getInt("tbpos") ?: 0
    }
    private val adapter by lazyViewModel { TopiaSeasonalWinnerListAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing so that the first list delivered already has a
        // target.
        binding.rvSeasonalWinners.adapter = adapter
        binding.rvSeasonalWinners.isNestedScrollingEnabled = false
        observeWinners()
    }

    private fun observeWinners() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed; a
        // null list is shown as an empty one.
        sharedViewModel.getWinners(currentTabPosition).observe(viewLifecycleOwner) { list ->
            adapter.submitList(list?.toList() ?: emptyList())
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentTopiaWinnerListBinding {
        // attachToParent is false because the fragment manager adds the returned view itself.
        return FragmentTopiaWinnerListBinding.inflate(inflater, container, false)
    }

    companion object
}
