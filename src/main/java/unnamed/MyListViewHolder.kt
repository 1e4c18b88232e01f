package unnamed

import androidx.recyclerview.widget.RecyclerView

/** The "My list" row of the cinema lists (CinemaParentListAdapter): its tap is wired when it is made. */
class MyListViewHolder(binding: ItemCinemaVodMyFavoriteBinding) : RecyclerView.ViewHolder(binding.root)
