/*
 * Drives a vertical list in which optional header rows (banner cards, a my-favorites link, a
 * continue-watching row) come first, followed by one section row per cinema category. The header
 * list is rebuilt from the current state on every call, so the mapping from position to view type
 * shifts whenever banners, favorites or continue-watching data change. Each setter triggers a full
 * refresh. Clicks go to two callbacks: onSeeMoreClicked gets a title, an optional list and the
 * view type, and item clicks go to onItemClicked with a cinema id and an episode id.
 */
package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import mm.cws.telenor.app.card.CardRedesignFragment
import android.view.LayoutInflater
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.cinema.data.model.CinemaParentListItem
import mm.cws.telenor.app.cinema.model.LocalCinemaItem

class CinemaParentListAdapter(
    private val fragmentManager: FragmentManager,
    private val onSeeMoreClicked: (String, List<CinemaListItem>?, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed unchanged to every continue-watching and cinema row when it is bound.
     */
    private var selectedCinemaId: Int? = null
    private var cinemas: List<CinemaParentListItem> = emptyList()
    private var onItemClicked: ((Int?, Int?) -> Unit)? = null
    private val continueWatchingItems = ArrayList<LocalCinemaItem>()
    private var myFavorites = ArrayList<LocalCinemaItem>()
    /**
     * Created once and shared by every continue-watching holder this adapter creates, so all of
     * them show the same items.
     */
    private val continueWatchingAdapter: CinemaListItemAdapter = CinemaListItemAdapter()
    private var banners: List<GetCardsReDesignGetCardsReDesign>? = null

    private fun hasMyFavorites(): Boolean {
        return myFavorites.isNotEmpty()
    }

    /**
     * The order is fixed as banner, favorites, continue watching, and absent headers are skipped.
     * For example, non-null banners, no favorites and two continue-watching items give [123, 125]:
     * positions 0 and 1 are headers and cinema rows start at 2.
     */
    private fun getHeaderTypes(): List<Int> {
        return ArrayList<Int>().also {
            if (banners != null) {
                it.add(123) // card banner
            }
            if (hasMyFavorites()) {
                it.add(126) // my favorites
            }
            if (continueWatchingItems.isNotEmpty()) {
                it.add(125) // continue watching
            }
        }
    }

    init {
        // Remove any card fragments still attached to the fragment manager
        fragmentManager.fragments.forEach {
            if (it is CardRedesignFragment) {
                // commit() schedules the removal rather than running it at once, so it completes
                // after construction returns.
                fragmentManager.beginTransaction()
                    .remove(it).commit()
            }
        }
    }

    /**
     * The field is read at click time, so a listener set after holders exist still takes effect;
     * null silences item clicks.
     */
    fun setOnItemClickListener(onItemClicked: ((Int?, Int?) -> Unit)?) {
        this.onItemClicked = onItemClicked
    }

    fun setBanners(banners: List<GetCardsReDesignGetCardsReDesign>?){
        this.banners = banners
        notifyDataSetChanged()
    }

    fun setContinueWatching(continueWatching: List<LocalCinemaItem>) {
        continueWatchingItems.clear()
        continueWatchingItems.addAll(continueWatching)
        notifyDataSetChanged()
    }

    fun setMyFavorites(myFav: List<LocalCinemaItem>){
        myFavorites.clear()
        myFavorites.addAll(myFav)
        notifyDataSetChanged()
    }

    fun setCinemas(list: List<CinemaParentListItem>?, selectedCinemaId: Int?) {
        // A null list counts as empty, which leaves only the header rows.
        cinemas = list ?: emptyList()
        this.selectedCinemaId = selectedCinemaId
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, one header plus four cinema sections gives five rows.
        return (getHeaderTypes().size) + cinemas.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position past the headers maps to the cinema section type, whatever the category.
        return if(position in 0 until getHeaderTypes().size){
            getHeaderTypes()[position]
        } else{
            124 // cinema section
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class rather than by view type. A holder that matches no branch
        // gets nothing bound here and keeps what onCreateViewHolder set.
        if(holder is CardRedesignViewHolder){
            holder.submitCards(banners)
            return
        } else if (holder is SeeMoreViewHolder) {
            holder.bindItems(continueWatchingItems, selectedCinemaId)
            return
        } else if (holder is CinemaParentViewHolder) {
            // Subtracting the header count turns the position into a cinema index, e.g. position 3
            // with two headers gives index 1. An out-of-range index yields null, which is passed
            // to bind.
            val item = cinemas.getOrNull(position - getHeaderTypes().size)
            holder.bind(item, selectedCinemaId)
            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            125 -> {
                val binding = CinemaSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                createContinueWatchingViewHolder(binding)
            }
            126 -> {
                val binding = ItemCinemaVodMyFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                binding.root.setOnClickListener {
                    // A null list and type 126 let the receiver tell the favorites entry apart
                    // from section rows.
                    onSeeMoreClicked(binding.root.context.getString(R.string.cinema_details_my_list), null, 126)
                }
                MyListViewHolder(binding)
            }
            123 -> {
                val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CardRedesignViewHolder(binding, fragmentManager)
            }
            else -> {
                val binding = CinemaSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                createCinemaViewHolder(binding, viewType)
            }
        }
    }

    private fun createContinueWatchingViewHolder(binding: CinemaSectionBinding): SeeMoreViewHolder {
        binding.tvTitle.text = binding.root.context.getString(R.string.continue_watching)
        binding.recyclerView.adapter = continueWatchingAdapter
        binding.tvSeeMore.run {
            setOnSafeClickListener {
                onSeeMoreClicked(binding.tvTitle.text?.toString().orEmpty(), null, 125)
            }
        }
        // Each new continue-watching holder replaces the shared adapter's listener. The listener
        // forwards both the cinema id and the episode id.
        continueWatchingAdapter.setOnItemClickListener { it, _ ->
            onItemClicked?.invoke(it.cinemaId, it.episodeId)
        }
        return SeeMoreViewHolder(binding)
    }

    private fun createCinemaViewHolder(binding: CinemaSectionBinding, viewType: Int): CinemaParentViewHolder {
        val adapter = CinemaListAdapter()
        binding.recyclerView.adapter = adapter
        binding.tvSeeMore.run {
            setOnSafeClickListener {
                // currentList is read when the click happens, so it holds the items shown at that
                // moment. viewType is 124 here, because getItemViewType returns no other value
                // that reaches this branch.
                onSeeMoreClicked(binding.tvTitle.text?.toString().orEmpty(), adapter.currentList, viewType)
            }
        }
        adapter.setOnItemClickListener { item, _ ->
            onItemClicked?.let { function ->
                item.cinemaId?.let { function(it, null) }
            }
        }
        return CinemaParentViewHolder(binding)
    }

}
