/*
 * Shows the paged results of a song search inside a child song-list fragment and lets the user
 * start a new search from its search box. When the fragment is created, it copies the query and
 * search text from its navigation arguments into the search view model and starts the search. Once
 * the view exists, each result emitted by the view model is passed to the child list. The child
 * adapter's load states drive the progress indicator and the "no result" view. Submitting text in
 * the search box navigates to the search screen with that text.
 */
package mm.cws.telenor.app.mytune.tunelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.paging.LoadState
import kotlinx.coroutines.flow.collectLatest
import mm.cws.telenor.app.mytune.search.SearchViewModel
import mm.cws.telenor.app.mytune.songlist.MyTuneSongListFragment
import unnamed.StatefulBindingFragment
import unnamed.Progress
import unnamed.TuneListBinding
import unnamed.TuneListFragmentArgs

class TuneListFragment : StatefulBindingFragment<unnamed.TuneListBinding>() {
    private val navArgs: TuneListFragmentArgs by navArgs()
    private val searchViewModel: SearchViewModel by viewModels { HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory) }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TuneListBinding {
        return TuneListBinding.inflate(inflater, container, false)
    }

    private fun setupSearchListener() {
        binding.searchView.setOnSearchListener { text, searchView ->
            Navigation.findNavController(searchView).navigate(
                TuneListNavigation.actionToSearchFragment(text.toString()),
            )
        }
    }

    private fun getSongListFragment(): MyTuneSongListFragment? {
        // The child is looked up by container id on every call. If it is not attached yet, or is
        // another type, the result is null and callers skip their work.
        val songListFragment = childFragmentManager.findFragmentById(binding.songListContainer.id)
        return songListFragment as? MyTuneSongListFragment
    }

    private fun observeState() {
        // Observe search result and show as songs
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished submission when a newer result arrives, so only
            // the latest paging data reaches the list.
            searchViewModel.resultsFlow.collectLatest {
                getSongListFragment()?.submitData(it)
            }
        }

        // Observe displaying progress and result not found
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The adapter is read once, when this coroutine starts. If the child or its adapter is
            // null then, no load states are observed for this view.
            getSongListFragment()?.adapter?.let { adapter ->
                adapter.loadStateFlow.collectLatest { state ->
                    onDisplayProgress(Progress(state.refresh is LoadState.Loading))
                    // An example: a search with no matches ends with source refresh NotLoading,
                    // append endOfPaginationReached true and itemCount 0, so the view is VISIBLE.
                    // While the first page is still loading, it stays GONE.
                    binding.noResultView.root.visibility =
                        if (state.source.refresh is LoadState.NotLoading &&
                            state.append.endOfPaginationReached && adapter.itemCount < 1
                        ) View.VISIBLE else View.GONE
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Running this in onCreate rather than onViewCreated starts the search once per fragment
        // instance, not again each time the view is rebuilt after returning from the back stack.
        searchViewModel.query = navArgs.query
        searchViewModel.search(navArgs.searchText)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSearchListener()
        observeState()
    }
}
