/*
 * Binds a vertical list of home-screen card sections, each holding a nested horizontal
 * RecyclerView. getItemViewType maps flags and the type string to codes 1 to 6. onCreateViewHolder
 * installs the matching inner adapter once per holder, plus a PagerSnapHelper for image-style
 * sections. bindCard later casts that adapter back and feeds it the section's items. Per-holder
 * state lives in view tags: the card list's tag holds the running auto-slide Job, and the page
 * indicator's tag marks that a four-item snap helper is attached.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.rd.PageIndicatorView
import com.rd.animation.type.AnimationType as IndicatorAnimation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.home.cards.ShakeNwinButton
import java.util.Locale

class HomeCardsAdapter(
    private val listener: HomeCardsListener,
    private val coroutineScope: CoroutineScope,
    private val cardAdapterListener: CardAdapterListener
) : BaseListAdapter<GetCardsReDesignGetCardsReDesign, HomeCardsBinding>() {
    /**
     * Returns VISIBLE when data is null or has at most one item, and INVISIBLE when it has two or
     * more. Callers compare the result with VISIBLE to mean "has more than one item", e.g. three
     * items give INVISIBLE.
     */
    private fun getPageIndicatorVisibility(item: GetCardsReDesignGetCardsReDesign): Int {
        return item.data?.size?.run {
            if (this > 1) View.INVISIBLE else View.VISIBLE
        } ?: View.VISIBLE
    }

    /**
     * True for every service card, and for a "multiple" card only when it has two or more items.
     * The type is lowercased with the default locale here, unlike the Locale.ENGLISH lookups
     * elsewhere.
     */
    private fun shouldShowIndicator(item: GetCardsReDesignGetCardsReDesign): Boolean {
        return item.isServiceCard || (item.type?.lowercase() == TYPE_MULTIPLE && getPageIndicatorVisibility(item) != View.VISIBLE)
    }

    private fun submitStarData(
        starAdapter: StarInfoAdapter,
        item: GetCardsReDesignGetCardsReDesign
    ) {
        starAdapter.submitList(item.data)
    }

    private fun attachSnapHelper(binding: HomeCardsBinding) {
        // attachToRecyclerView sets the list's fling listener and throws if one is already set, so
        // a non-null listener means a helper is attached. Returning here also keeps a second
        // scroll listener from being added.
        if (binding.recyclerViewHomeCards.onFlingListener != null) return
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerViewHomeCards)
        binding.recyclerViewHomeCards.addOnScrollListener(HomeCardsScrollListener(binding, snapHelper))
    }

    /**
     * The inner adapter is fixed per holder, so a recycled holder keeps the adapter of its view
     * type and bindCard only hands it new items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {

        val holder = super.onCreateViewHolder(parent, viewType)

        // Codes 1 to 3 come from typeCodes, and 4 to 6 from flags. Types 2, 3, 6 and unknown types
        // all share ImageCardsAdapter; only 3 and 6 switch its mode.
        val adapter = when (viewType) {
            1 -> {
                holder.binding.recyclerViewHomeCards.isFocusable = false
                IconCardsAdapter { item ->
                    if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return@IconCardsAdapter
                    val design = getItem(holder.bindingAdapterPosition)
                    listener.onCardClick(design?.title, item)
                }
            }

            4 -> StarInfoAdapter(cardAdapterListener)
            5 -> {
                AppLogger.logTaggedText("QUICK_SHORTCUT", "CARD")
                // Quick shortcut clicks are reported with no section title, unlike icon cards,
                // which pass their section's title.
                CardsAdapter { item ->
                    listener.onCardClick(null, item)
                }
            }

            else -> {
                // Only image-style holders get the pager helper here; icon service cards get a
                // four-item helper later in bindCard.
                attachSnapHelper(holder.binding)
                ImageCardsAdapter(object : ImageCardsAdapter.CardListener {
                    override fun onCardShown(position: Int) {
                        listener.onRecyclerViewActionClick(position, data ?: return)
                    }

                    override fun onButtonClicked(position: Int, button: ShakeNwinButton?) {
                        listener.onRecyclerViewActionClickV2(position, button, data ?: return)
                    }

                    // Recomputed on each access, so callbacks see the section currently bound to
                    // this holder. It is null without an adapter position, and both callbacks then
                    // return without notifying the listener.
                    private val data get() = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }
                }).apply {
                    // Code 3 (multiple_ad) narrows the cards and code 6 (special) uses ratio
                    // width; code 2 and unknown codes keep the default mode.
                    when (viewType) {
                        3 -> enableNarrowWidth()
                        6 -> enableRatioWidth()
                    }
                }
            }
        }

        holder.binding.recyclerViewHomeCards.also {
            it.adapter = adapter
            it.isFocusable = false
        }
        return holder
    }

    /**
     * Flags win over the type string in a fixed order: point system 4, quick shortcut 5, special
     * 6. Only when none is set is the lowercased type looked up, e.g. "Multiple_AD" gives 3.
     * Unknown or null types fall back to the base adapter's code, which onCreateViewHolder treats
     * as an image section.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isPointSystem) {
            4
        } else if (item.isQuickShortcut) {
            5
        } else if (item.isSpecial) {
            6
        } else {
            return typeCodes[item.type?.lowercase(Locale.ENGLISH)] ?: super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(item: GetCardsReDesignGetCardsReDesign, binding: HomeCardsBinding) {
        bindCard(item, binding)
    }

    /**
     * Lifestyle sections get an 8 dp start margin, others none. Only ConstraintLayout params are
     * changed, and assigning them back makes the view lay out again.
     */
    private fun applyStartMargin(recyclerView: RecyclerView, startMargin: Boolean) {
        val params = recyclerView.layoutParams
        if (params is ConstraintLayout.LayoutParams) {
            params.marginStart = if (startMargin) DisplayUtil.dpToPxInt(8) else 0
        }
        recyclerView.layoutParams = params
    }

    private fun bindPageIndicator(
        view: PageIndicatorView,
        item: GetCardsReDesignGetCardsReDesign
    ) {
        // Only sections with two or more items get a count here; visibility for other sections is
        // left to the caller.
        if (getPageIndicatorVisibility(item) != View.VISIBLE) {
            view.visibility = View.VISIBLE
            view.setAnimationType(IndicatorAnimation.FILL)
            view.radius = 4
            // Service cards are paged four at a time
            val pageSize = if (item.isServiceCard) {
                ((item.data?.size ?: 0) + 3) / 4
            } else {
                item.data?.size ?: 0
            }
            // The service-card count rounds up, e.g. 9 items give (9 + 3) / 4 = 3 pages; other
            // cards show one dot per item.
            view.count = pageSize
        }
    }

    private fun onIndicatorPageChanged(
        binding: HomeCardsBinding,
        position: Int
    ) {
        // The snap callback reports an item position, and dividing by four gives the page, e.g.
        // position 5 selects page 1.
        binding.pageIndicatorView.setSelected(position / 4)
    }

    /**
     * Resets every property that differs between section kinds, since the holder may last have
     * shown another section. The steps run in order: style, inner list, auto-slide, title,
     * visibility, then see more.
     */
    fun bindCard(item: GetCardsReDesignGetCardsReDesign, binding: HomeCardsBinding) {
        binding.root.setBackgroundColorRes(if (item.isServiceCard) ColorIds.pale_bright_slate else ColorIds.white)
        // Service cards get 8 dp vertical padding and a tinted background; other cards get zero
        // padding and white, so a recycled holder drops the service look.
        val padding = if (item.isServiceCard) DisplayUtil.dpToPxInt(8) else 0
        binding.tvTitle.setPadding(0, padding, 0, padding)
        binding.root.setPadding(0, padding, 0, padding)
        binding.recyclerViewHomeCards.setPadding(0, padding, 0, padding)
        applyStartMargin(binding.recyclerViewHomeCards, item.isLifeStyleCard)
        val autoSliderDelay: Int

        when {
            // Quick shortcut items are excluded because they are bound through CardsAdapter below.
            // The as? casts leave the inner list untouched when the holder's adapter is another
            // class.
            item.type?.lowercase(Locale.ENGLISH) == TYPE_ICON && !item.isQuickShortcut -> {
                (binding.recyclerViewHomeCards.adapter as? IconCardsAdapter)?.apply {
                    setHideLabel(item.shouldHideLabel)
                    // Submitting null first clears the list at once, so the new items go in as a
                    // fresh list instead of being diffed against the previous section's items.
                    submitList(null)
                    submitList(item.data)
                    setLoaded(item.isLifeStyleCard)
                }
                autoSliderDelay = item.autoSlider ?: 0
                if (item.isServiceCard) {
                    bindPageIndicator(binding.pageIndicatorView, item)
                    // The indicator's tag marks that this holder already attached a
                    // MultiItemSnapHelper. Together with the fling listener check, it keeps a
                    // second helper from being attached on rebind.
                    if (binding.pageIndicatorView.tag == null && binding.recyclerViewHomeCards.onFlingListener == null) {
                        val serviceSnapHelper = MultiItemSnapHelper(itemsPerPage = 4)
                        serviceSnapHelper.attachToRecyclerView(binding.recyclerViewHomeCards)
                        serviceSnapHelper.setOnSnapListener { onIndicatorPageChanged(binding, it) }
                        binding.pageIndicatorView.tag = true
                    }
                } else {
                    // Cleared for icon cards that are not service cards, so a later service card
                    // bound to this holder attaches the helper again if none is attached.
                    binding.pageIndicatorView.tag = null
                }
            }

            item.isQuickShortcut -> {
                val quickShortcutAdapter = binding.recyclerViewHomeCards.adapter as? CardsAdapter
                autoSliderDelay = item.autoSlider ?: 0
                // bindCardVisibility later sets the indicator's final visibility from
                // shouldShowIndicator.
                binding.pageIndicatorView.visibility = View.GONE
                quickShortcutAdapter?.submitList(item.data)
            }

            item.isPointSystem -> {
                autoSliderDelay = 0

                (binding.recyclerViewHomeCards.adapter as? StarInfoAdapter)?.apply {
                    // The data is submitted in the commit callback of the empty list. Each bind,
                    // including those from refreshPointSystemItems, therefore inserts the items
                    // anew rather than diffing them against the old ones.
                    submitList(emptyList()) {
                        submitStarData(this, item)
                    }
                }
            }

            else -> {
                autoSliderDelay = getPageIndicatorVisibility(item)
                // The count is set only when the indicator is shown.
                val showIndicator = shouldShowIndicator(item)
                if (showIndicator)
                    bindPageIndicator(binding.pageIndicatorView, item)
                binding.pageIndicatorView.visibility =
                    if (showIndicator) View.VISIBLE else View.GONE
                (binding.recyclerViewHomeCards.adapter as ImageCardsAdapter).setDesign(item)
            }
        }

        if (autoSliderDelay > 0) {
            // Auto-scroll the cards while the scope is active
            val newJob = coroutineScope.launch {
                val recyclerView = binding.recyclerViewHomeCards
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                // The value is in seconds, e.g. autoSlider 3 gives 3000 ms between steps and 4000
                // ms after jumping back to the start.
                val delayTime = autoSliderDelay * 1000L

                // The loop ends when this job or the scope is cancelled; delay is cancellable, so
                // a pending wait is interrupted.
                while (isActive) {
                    val itemCount = item.data?.size ?: 0
                    // multiple_ad and lifestyle sections count from the first fully visible card,
                    // others from the first partly visible one.
                    var firstVisiblePosition =
                        if (typeCodes[item.type?.lowercase(Locale.ENGLISH)] == 3 || item.isLifeStyleCard) layoutManager.findFirstCompletelyVisibleItemPosition() else layoutManager.findFirstVisibleItemPosition()

                    when {
                        // With 4 items, positions 0 to 2 advance by one, and at position 3 the
                        // list scrolls back to 0. With no visible item the position is -1, which
                        // advances to 0.
                        firstVisiblePosition < itemCount - 1 -> {
                            firstVisiblePosition++
                            recyclerView.smoothScrollToPosition(firstVisiblePosition)
                            delay(delayTime)
                        }

                        firstVisiblePosition == itemCount - 1 -> {
                            recyclerView.smoothScrollToPosition(0)
                            delay(delayTime + 1000)
                        }
                    }
                }
            }

            (binding.recyclerViewHomeCards.tag as? Job)?.also {
                // The earlier slider on this holder is cancelled before the new Job is stored, so
                // each bind leaves at most one slider per holder.
                it.cancel()
                binding.recyclerViewHomeCards.tag = null
            }

            binding.recyclerViewHomeCards.tag = newJob
        } else {
            (binding.recyclerViewHomeCards.tag as? Job)?.cancel()
            // Sections without auto-slide stop any slider left by the section previously bound
            // here.
            binding.recyclerViewHomeCards.tag = null
        }

        binding.tvTitle.text = item.title
        binding.tvTitle.visibility = if (item.showTitle) View.VISIBLE else View.GONE

        // bindCardVisibility overrides the title and indicator visibility set above. bindSeeMore
        // runs last so it can turn a GONE title into INVISIBLE.
        bindCardVisibility(binding, item)
        bindSeeMore(binding, item)
    }

    private fun bindSeeMore(binding: HomeCardsBinding, item: GetCardsReDesignGetCardsReDesign) {
        // The arrow follows the text. With no link, the method returns with both views hidden and
        // leaves any earlier click listeners in place.
        binding.tvSeeMore.isVisible = item.seeMore?.isNotBlank() == true
        binding.ivArrow.isVisible = binding.tvSeeMore.isVisible
        val seeMoreUrl = item.seeMore?.takeIf { it.isNotBlank() } ?: return
        if (binding.tvTitle.visibility == View.GONE) // Keep the title's space while see more is shown
            binding.tvTitle.visibility = View.INVISIBLE
        val listener = { view: View -> cardAdapterListener.openDeeplink(seeMoreUrl) }
        binding.tvSeeMore.setOnClickListener { listener(it) }
        binding.ivArrow.setOnClickListener { listener(it) }
    }

    private fun bindCardVisibility(binding: HomeCardsBinding, item: GetCardsReDesignGetCardsReDesign) {
        // Buy-again sections hide their title, list and indicator when the listener says the cards
        // section should not show.
        val hideCard = item.isBuyAgainCard && !cardAdapterListener.shouldShowCardsSection()
        binding.tvTitle.isVisible = !hideCard && item.showTitle
        binding.recyclerViewHomeCards.isVisible = !hideCard
        binding.pageIndicatorView.isVisible = !hideCard && shouldShowIndicator(item)
    }

    companion object {
        private const val TYPE_ICON = "icon"
        private const val TYPE_MULTIPLE = "multiple"
        private const val TYPE_MULTIPLE_AD = "multiple_ad"
        /**
         * Keys are lowercase, and lookups lowercase the type with Locale.ENGLISH before matching.
         * Codes 4 to 6 come from the flags in getItemViewType instead.
         */
        private val typeCodes = mapOf(
            TYPE_ICON to 1,
            TYPE_MULTIPLE to 2,
            TYPE_MULTIPLE_AD to 3,
        )
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): HomeCardsBinding {
        // attachToParent is false because RecyclerView adds item views itself.
        return HomeCardsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * Rebinds every point system section so bindCard resubmits its stars; an empty current list
     * notifies nothing.
     */
    fun refreshPointSystemItems() {
        // refresh item view if exists some point system items to update point
        val pointSystemPositions =
            currentList.mapIndexedNotNull { index, model -> if (model.isPointSystem) index else null }
        pointSystemPositions.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * Each listener is bound to one holder's binding, so it keeps updating that holder's indicator
     * whichever section is bound later.
     */
    private class HomeCardsScrollListener(
        private val binding: HomeCardsBinding,
        private val snapHelper: PagerSnapHelper
    ) : RecyclerView.OnScrollListener() {
        /**
         * On each scroll step it finds the view the pager would snap to and selects its adapter
         * position, e.g. the third card selects index 2.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = binding.recyclerViewHomeCards.layoutManager
            val linearLayoutManager = layoutManager as? LinearLayoutManager
            val centerView = snapHelper.findSnapView(linearLayoutManager)
            centerView?.also { view ->
                linearLayoutManager?.getPosition(view)?.also { position ->
                    binding.pageIndicatorView.setSelection(position)
                }
            }
        }
    }
}
