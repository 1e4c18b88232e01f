/*
 * Shows song search results and mirrors their paging state on screen. The results come from a
 * SearchViewModel owned by the parent fragment. observeState, run from onViewCreated, starts two
 * collectors bound to the view lifecycle that only run while the view is at least STARTED. One
 * collector pushes PagingData into the child song list in the fragment container. The other
 * watches that list's adapter to toggle the loading and empty overlays.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import mm.cws.telenor.app.mytune.search.SearchViewModel
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment

class MyTuneSearchFragment : StatefulBindingFragment<MyTuneSearchBinding>() {
    /**
     * The child is looked up again on every access. It is null when the container holds no
     * MyTuneSongListFragment, and then submitted data is silently dropped.
     */
    private val songListFragment: MyTuneSongListFragment?
        get() = childFragmentManager.findFragmentById(binding.fragmentContainer.id) as? MyTuneSongListFragment
    /**
     * Scoping the ViewModel to requireParentFragment shares search state with the parent, and the
     * call throws if there is no parent.
     */
    override val viewModel: SearchViewModel by viewModels({
        requireParentFragment()
    })

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MyTuneSearchBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels a submitData that is still running when a newer result list
            // arrives.
            viewModel.resultsFlow
                .collectLatest { songList ->
                    songListFragment?.submitData(songList)
                }
        }
        // The adapter is read once when this block starts. If it is null then, load states are
        // never observed for this view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            songListFragment?.adapter?.let { adapter ->
                adapter.loadStateFlow
                    .collectLatest { loadStates ->
                        binding.layoutLoading.root.isVisible =
                            loadStates.refresh is LoadState.Loading
                        // Empty state: first page loaded, nothing more to fetch and no items shown
                        binding.layoutEmpty.root.isVisible =
                            loadStates.source.refresh is LoadState.NotLoading &&
                                    loadStates.append.endOfPaginationReached &&
                                    adapter.itemCount < 1
                    }
            }
        }
    }

}
