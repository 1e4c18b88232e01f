/*
 * Binds a cinema section row. CinemaListHelper.pagingInfo decides how many items to show and
 * whether See More is visible. The truncated list goes to the RecyclerView's existing adapter.
 */
package unnamed

import androidx.core.view.isVisible
import mm.cws.telenor.app.cinema.model.LocalCinemaItem
import androidx.recyclerview.widget.RecyclerView

class SeeMoreViewHolder(private val binding: CinemaSectionBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindItems(items: List<LocalCinemaItem>, orientation: Int?) {

        val (itemCount, visibility) = CinemaListHelper.pagingInfo(items, orientation)

        binding.tvSeeMore.isVisible = visibility

        // If the adapter is not a CinemaListItemAdapter, no items are updated.
        val cinemaAdapter = binding.recyclerView.adapter as? CinemaListItemAdapter
        cinemaAdapter?.updateItems(items.take(itemCount))
    }
}
