package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.cinema.data.model.CinemaParentListItem

class CinemaParentViewHolder(
    private val binding: CinemaSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CinemaParentListItem?, integer: Int?) {
        // Set header
        binding.tvTitle.setText(
            item?.categoryName
        )

        // Determine visible item count and "see more" visibility using helper
        val source = item?.items ?: emptyList()
        val (count, showMore) = CinemaListHelper.computeVisibleItems(source, integer)

        // Set "see more" visibility
        binding.tvSeeMore.visibility = showMore.let { if (it) View.VISIBLE else View.GONE }

        // Apply list to recyclerview adapter using submitListWithCount
        val adapter = binding.recyclerView.adapter as? CinemaListAdapter
        // If the adapter is missing or of another type, nothing is submitted. The raw items, which
        // may be null, are passed, not source.
        adapter?.submitListWithCount(item?.items, count)
    }
}
