/*
 * Shows MyFavouriteItem entries in FavouriteViewHolder rows, and each row receives the two
 * listeners passed to the adapter. submitList diffs a new list against the current items on the
 * calling thread, replaces the contents and then dispatches granular change notifications.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem

class FavouritesAdapter(private val bindingFactory: OnFavouriteListener, private val eventSink: OnOfferClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items: MutableList<MyFavouriteItem> = mutableListOf()

    fun submitList(list: List<MyFavouriteItem>?) {
        // calculateDiff runs synchronously while items still holds the old rows; clearing items
        // first would diff against an empty list.
        val diffCallback = FavouritesDiffCallback(items, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        // A null list leaves items empty.
        list?.also { items.addAll(it) }

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds a FavouriteViewHolder, so this cast holds for every
        // position.
        bindItem(holder as FavouriteViewHolder, position)
    }

    fun bindItem(holder: FavouriteViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FavouriteViewHolder.create(parent, bindingFactory, eventSink)
    }
}
