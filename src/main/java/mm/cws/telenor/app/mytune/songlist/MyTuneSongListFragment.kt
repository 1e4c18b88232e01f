/*
 * Shows songs in a RecyclerView and links them to a playing song kept in an activity-scoped view
 * model. Lists come in through submitList or submitData. A fragment-scoped SongListViewModel
 * applies the current song to them and publishes them, and observeSongs feeds each published list
 * into the adapter. Clicks toggle the shared song, its changes flow back into the list view model,
 * and a loading refresh clears it. setupList may rebuild the adapter with delete and share
 * buttons.
 */
package mm.cws.telenor.app.mytune.songlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import mm.cws.telenor.app.mytune.MyTuneViewModel
import mm.cws.telenor.app.mytune.adapter.SongListAdapter
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker
import unnamed.StatefulBindingFragment
import unnamed.CleverTapHelper
import androidx.paging.LoadState
import androidx.paging.PagingData
import unnamed.MyTuneSongListBinding
import unnamed.SongList
import unnamed.SongListItemDelegate
import unnamed.SongListViewModel
import unnamed.autoCleared

class MyTuneSongListFragment : StatefulBindingFragment<MyTuneSongListBinding>() {

    /**
     * Activity scope lets sibling fragments see and change the same playing song.
     */
    private val vm by activityViewModels<MyTuneViewModel>()

    private val songVm by viewModels<SongListViewModel>()

    var adapter: SongListAdapter by autoCleared(this)
        private set

    private fun buildCleverTapHelper(): CleverTapHelper? {
        // Yields null when no tracker is current, and the adapter then gets no helper.
        return CleverTapTracker.current?.let(::CleverTapHelper)
    }

    private fun observeSongs() {
        songVm.getSongList().observe(viewLifecycleOwner) { result ->
            result?.let {
                viewLifecycleOwner.lifecycleScope.launch {
                    adapter.updateList(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adapter.loadStates().collectLatest { states ->
                // Clear the current song whenever the list starts refreshing
                when (states.refresh) {
                    is LoadState.Loading -> {
                        vm.togglePlaying(null)
                    }

                    else -> Unit
                }
            }
        }
    }

    fun songItemClicked(song: MyTuneSong?) {
        vm.togglePlaying(song)
    }

    fun songItemChanged(song: MyTuneSong?) {
        songVm.updateCurrentSong(song)
    }

    private var onDeleteCallBack: ((Int, MyTuneSong) -> Unit)? = null

    /**
     * Needs the view binding, so call it after onViewCreated; it replaces the adapter built there.
     */
    fun setupList(
        canShowDelete: Boolean, canShowShare: Boolean,
        onDelete: ((Int, MyTuneSong) -> Unit)?,
        onShare: ((MyTuneSong) -> Unit)? = null,
    ) {
        this.onDeleteCallBack = onDelete
        adapter = SongListAdapter(
            cleverTapHelper = buildCleverTapHelper(),
            onItemClicked = ::songItemClicked,
            onDeleteButtonClick = onDeleteCallBack,
            isShowDeleteButton = canShowDelete,
            isShowShareButton = canShowShare,
            onShareButtonClick = onShare
        )
        binding.recyclerView.adapter = adapter.withFooter(SongListItemDelegate())
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MyTuneSongListBinding {
        return MyTuneSongListBinding.inflate(inflater, container, false)
    }

    /**
     * Only updates the field, so it must be set before onViewCreated to reach that adapter;
     * setupList overwrites it.
     */
    fun setDeleteCallBack(onDeleteCallBack: (Int, MyTuneSong) -> Unit) {
        this.onDeleteCallBack = onDeleteCallBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the adapter is built so buildCleverTapHelper reads the tracker after
        // initialization.
        CleverTapTracker.initialize(requireActivity().application)
        adapter = SongListAdapter(
            cleverTapHelper = buildCleverTapHelper(),
            onItemClicked = ::songItemClicked,
            onDeleteButtonClick = onDeleteCallBack
        )
        binding.recyclerView.adapter = adapter.withFooter(SongListItemDelegate())

        // Each change to the shared song is pushed into the list view model.
        vm.song.observe(viewLifecycleOwner, ::songItemChanged)
        observeSongs()
    }

    fun submitList(list: List<MyTuneSong>?) {
        // A null list is shown as empty, so null gives SongList.fromList(emptyList()).
        submitData(SongList.fromList(list ?: emptyList()))
    }

    /** A paged list (the search's results) shown as the list's songs. */
    fun submitData(data: PagingData<MyTuneSong>) = submitData(SongList(data))

    fun submitData(data: SongList) {
        // Uses the fragment's scope, not the view's, and reads the selected song once, when the
        // block runs.
        lifecycleScope.launch {
            // Apply the currently selected song to the new data before publishing it
            val updated = songVm.applyCurrentSong(data, vm.song.value)
            songVm.publishList(updated)
        }
    }
}
