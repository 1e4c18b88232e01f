package unnamed

import android.view.ViewGroup
import com.bumptech.glide.Glide
import mm.cws.telenor.app.cinema.data.model.CinemaListItem

/** The live TV channels: each row its picture, name and description; a tap reports the channel and its row's type. */
class ChannelAdapter : BaseListAdapter<CinemaListItem, CinemaEpisodeItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): CinemaEpisodeItemBinding =
        CinemaEpisodeItemBinding.inflate(parent.layoutInflater(), parent, false)

    override fun onBindViewHolder(item: CinemaListItem, binding: CinemaEpisodeItemBinding) {
        binding.title.text = item.title
        binding.description.text = item.description
        Glide.with(binding.thumbnail.context.applicationContext).load(item.thumbImage?.imgUrl2x).into(binding.thumbnail)
    }

    fun setOnItemClick(listener: (CinemaListItem, Int) -> Unit) =
        setOnItemClickListener { item, position -> listener(item, getItemViewType(position)) }

    fun submitItems(items: List<CinemaListItem>?) = submitList(items)
}
