/*
 * Shows the top artists as rows whose root view is itself the text, set to each artist's name.
 * ListAdapter diffs every new list against the old one with DIFF before updating the rows.
 */
package mm.cws.telenor.app.mytune.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.api.model.responsemodel.mytune.Artist
import unnamed.ItemTopArtistBinding

/** The caller tunes home's top artists, each shown by name. */
class TopArtistsAdapter : ListAdapter<Artist, TopArtistsAdapter.ArtistHolder>(DIFF) {

    class ArtistHolder(val binding: ItemTopArtistBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistHolder =
        ArtistHolder(ItemTopArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ArtistHolder, position: Int) {
        /**
         * The binding's root is used directly as the text view, so there is no child view to look
         * up.
         */
        holder.binding.root.text = getItem(position).name
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Artist>() {
            // Both checks use equals, so an artist whose fields change counts as a different item
            // (a remove plus an insert). areContentsTheSame is only reached for equal items, so it
            // returns true there.
            override fun areItemsTheSame(oldItem: Artist, newItem: Artist) = oldItem == newItem

            override fun areContentsTheSame(oldItem: Artist, newItem: Artist) = oldItem == newItem
        }
    }
}
