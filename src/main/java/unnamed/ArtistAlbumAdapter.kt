/*
 * Turns searched artist or album results into list rows. onCreateViewHolder inflates a binding and
 * attaches a click handler, onBindViewHolder casts and hands the pair to bindItem, and a row tap
 * reads the bound item back to open its detail screen.
 */
package unnamed

import androidx.viewbinding.ViewBinding

import android.view.View
import android.view.ViewGroup
import mm.cws.telenor.app.api.model.responsemodel.mytune.SearchedArtistAlbum

class ArtistAlbumAdapter(private val isArtist : Boolean) : BaseListAdapter() {

    override fun onBindViewHolder(item: Any, holder: ViewBinding) {
        // These casts throw ClassCastException if the list holds any other item type or a binding
        // not made by onCreateViewHolder.
        bindItem(item as SearchedArtistAlbum, holder as ArtistAlbumBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistAlbumBinding {
        val holder = ArtistAlbumBinding.inflate(LayoutInflaterProvider.from(parent), parent, false)
        holder.root.setOnClickListener {
            onItemClick(holder, this, it)
        }
        return holder
    }

    fun bindItem(item: SearchedArtistAlbum, holder: ArtistAlbumBinding) {
        holder.setItem(item)
        // Applies the new item to the views right away instead of on the next frame.
        holder.executePendingBindings()
    }

    companion object {
        private fun onItemClick(holder: ArtistAlbumBinding, adapter : ArtistAlbumAdapter, v: View) {
            val album = holder.getItem()
            // A tap on a row with no bound item does nothing.
            if (null != album) {
                // The route segment is "artists" when built with isArtist true, otherwise
                // "albums"; the item name is passed as both first and third argument.
                val action = AlbumNavigationActions.actionToDetail(album.getName().toString(), if (adapter.isArtist) "artists" else "albums", album.getName().toString())
                ViewNavigation.findController(v).navigate(action)
            }
        }
    }
}
