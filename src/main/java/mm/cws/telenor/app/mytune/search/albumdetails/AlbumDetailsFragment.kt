/*
 * Shows one album's songs by running a search with the navigation arguments' query and category,
 * then feeding paged results into a child song-list fragment. The search starts once in onCreate,
 * and observers start once the view exists. Two coroutines tied to the view lifecycle relay result
 * pages to the child and turn its load states into a progress indicator and an empty layout.
 */
package mm.cws.telenor.app.mytune.search.albumdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import mm.cws.telenor.app.mytune.search.SearchViewModel
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.AlbumDetailsBinding
import unnamed.AlbumDetailsFragmentArgs
import unnamed.StatefulBindingFragment
import unnamed.Progress

class AlbumDetailsFragment : StatefulBindingFragment<AlbumDetailsBinding>() {

    override val viewModel: SearchViewModel by viewModels { HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory) }

    private val navArgs by navArgs<AlbumDetailsFragmentArgs>()

    /**
     * Looked up on every access, so this is null whenever the container holds no
     * MyTuneSongListFragment.
     */
    private val songListFragment
        get() = childFragmentManager.findFragmentById(binding.songListContainer.id) as? MyTuneSongListFragment

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resultsFlow.collectLatest {
                // If the child is missing when a page arrives, that page is dropped.
                songListFragment?.submitData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // This coroutine checks the child, its adapter and its load states once; if any is
            // missing, it ends and does not retry.
            val songListFragment = songListFragment ?: return@launchWhenStarted
            val songListViewModel = songListFragment.adapter ?: return@launchWhenStarted
            val loadStates = songListViewModel.loadStates() ?: return@launchWhenStarted
            loadStates.collectLatest { states ->
                onDisplayProgress(Progress(states.refresh is LoadState.Loading))
                // Empty state: loading finished, no more pages and nothing to show
                val isEmptyViewVisible = states.source.refresh is LoadState.NotLoading
                        && states.append.endOfPaginationReached
                        && songListViewModel.itemCount < 1
                // For example, a finished refresh with the end of paging reached and 0 items shows
                // the empty layout, while 3 items hide it.
                binding.emptyLayout.root.isVisible = isEmptyViewVisible
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.query = navArgs.query
        viewModel.search(navArgs.category)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.text = navArgs.title
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed.
        observeState()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        AlbumDetailsBinding.inflate(inflater, parent, false)
}
