/*
 * Pages caller tune songs into rows. updateList submits paging data, loadStates exposes the load
 * progress, and withFooter adds a load-state row under the list. Each bound row shows the song's
 * title, artist, price and play icon, and routes taps to the constructor callbacks or to the song
 * details dialog.
 */
package mm.cws.telenor.app.mytune.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.CleverTapHelper
import unnamed.ItemMyTuneSongBinding
import unnamed.MyTuneSongDialogDirections
import unnamed.SongList
import unnamed.SongListItemDelegate

/**
 * The caller tunes song list: each row plays or stops its song ([onItemClicked]) with its play
 * button and opens the song's details when tapped; the share and delete buttons show when asked.
 */
class SongListAdapter(
    private val cleverTapHelper: CleverTapHelper?,
    private val onItemClicked: (MyTuneSong?) -> Unit,
    private val onDeleteButtonClick: ((Int, MyTuneSong) -> Unit)?,
    private val isShowDeleteButton: Boolean = false,
    private val isShowShareButton: Boolean = false,
    private val onShareButtonClick: ((MyTuneSong) -> Unit)? = null,
) : PagingDataAdapter<MyTuneSong, SongListAdapter.SongHolder>(MyTuneSong.diffCallback) {

    class SongHolder(val binding: ItemMyTuneSongBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * submitData keeps suspending while this paging data is in use, so the calling coroutine stays
     * here until newer data is submitted or it is cancelled.
     */
    suspend fun updateList(list: SongList) {
        submitData(list.pagingData)
    }

    fun loadStates(): Flow<CombinedLoadStates> = loadStateFlow

    fun withFooter(footer: SongListItemDelegate): ConcatAdapter = withLoadStateFooter(footer)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder =
        SongHolder(ItemMyTuneSongBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        // A null item is a placeholder that is not loaded yet. It leaves the row unbound, so a
        // recycled holder keeps its old content.
        val song = getItem(position) ?: return
        with(holder.binding) {
            tvSongTitle.text = song.songTitle
            tvArtistName.text = song.artistName
            // A null price sets null text, which shows an empty price.
            tvPrice.text = song.price?.toString()
            btnPlay.setImageResource(song.playbackRes)
            btnPlay.setOnClickListener { onItemClicked(song) }
            root.setOnClickListener { view ->
                val songs = snapshot().items.toTypedArray()
                view.findNavController().navigate(
                    MyTuneSongDialogDirections.actionDialogSongDetails(song, songs, !isShowDeleteButton)
                )
            }
            // A button shows when its flag is set or its callback is given, so passing a callback
            // alone is enough to show it.
            btnDelete.isVisible = isShowDeleteButton || onDeleteButtonClick != null
            // The position is read at tap time, not at bind time, so it follows inserts and
            // removals. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
            btnDelete.setOnClickListener { onDeleteButtonClick?.invoke(holder.bindingAdapterPosition, song) }
            btnShare.isVisible = isShowShareButton || onShareButtonClick != null
            btnShare.setOnClickListener { onShareButtonClick?.invoke(song) }
        }
    }
}
