/*
 * Shows loyalty rewards as a horizontal, paged strip of categories and a vertical list in which
 * each category header row is followed by one row per partner, with search and favourite marking.
 * Offers arrive as an OfferListEvent, which is received only between onStart and onStop.
 * onOfferEvent stores the offers, fills the strip through updatePagination, then groups and
 * flattens them into rows. Search fills matchedRows, and observeFavourites sets each row's liked
 * flag from the repository entries for host.getPrefKey() before handing the rows to rowAdapter.
 */
package mm.cws.telenor.app.mvp.view.loyality

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.rd.PageIndicatorView
import mm.cws.telenor.app.databinding.FragmentAllRewardsBinding
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttribute
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartner
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers
import unnamed.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppLogger
import unnamed.MvpBaseFragment
import unnamed.CategoryAdapter
import unnamed.GravitySnapHelper
import unnamed.IntCallback
import unnamed.LoyaltyCategory
import unnamed.LoyaltyOfferType
import unnamed.LoyaltyOfferWrapper
import unnamed.OfferListEvent
import unnamed.OffersAdapter
import unnamed.OnFavouriteListener
import unnamed.OnOfferClickListener
import unnamed.R
import unnamed.VolumeFormatter
import unnamed.bind

class AllRewardsFragment : MvpBaseFragment(), OnFavouriteListener, OnOfferClickListener {

    companion object {
        fun create(): AllRewardsFragment {
            return AllRewardsFragment()
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var pageIndicatorView: PageIndicatorView

    private var offersAdapter: OffersAdapter? = null

    /**
     * Kept so onViewCreated can refill the strip when the view is recreated after an event has
     * already arrived.
     */
    private var allOffers: List<LoyaltyOffersDataAttribute>? = null

    /**
     * rows is the full flattened list from the latest event; buildRows sets displayedRows to the
     * same list, and observeFavourites falls back to it when no search is active.
     */
    private var rows: List<LoyaltyOfferWrapper>? = null
    private var displayedRows: List<LoyaltyOfferWrapper>? = null
    /**
     * Reused set: searchRows clears and returns this same object, so updateFavourite can
     * re-observe with the current search results.
     */
    private val matchedRows: MutableSet<LoyaltyOfferWrapper> = mutableSetOf()

    /**
     * Items per strip page; used for the page count, the snap helper and the conversion from
     * snapped position to page.
     */
    private val columnCount: Int = 4
    override val layoutResId: Int
        get() = R.layout.fragment_all_rewards

    /**
     * The cast throws ClassCastException if the adapter reports anything other than a
     * LoyaltyOfferWrapper.
     */
    override fun onItemSelected(model: Any) = openOfferDetails(model as LoyaltyOfferWrapper)

    override fun onFavouriteChanged(model: Any, isFav: Boolean) = updateFavourite(model as LoyaltyOfferWrapper, isFav)

    private var rowAdapter: CategoryAdapter<LoyaltyOfferWrapper> = CategoryAdapter(this, this)

    private var binding: FragmentAllRewardsBinding by bind()

    private fun getSearchField(): EditText = binding.searchAllRewards

    // getAll returns a new LiveData on every call, so the observed one is kept to remove it later.
    private var favouritesLiveData: LiveData<*>? = null

    /**
     * Only one favourites LiveData feeds the adapter at a time. Each emission keeps the entries
     * whose msisdn matches the pref key, collects their offer ids, and marks an item row liked
     * when its partner's first offer id is among them.
     */
    private fun observeFavourites(rows: Set<LoyaltyOfferWrapper> = setOf()) {
        val repository = favouritesRepository ?: MyFavouritesRepository(activity).also { favouritesRepository = it }

        // Without this, each call would add another observer, and older emissions would overwrite
        // the adapter with stale rows.
        favouritesLiveData?.removeObservers(viewLifecycleOwner)

        val liveData = repository.getAll(host.getPrefKey())
        favouritesLiveData = liveData
        liveData.observe(viewLifecycleOwner) { fav ->
            val ararLis=ArrayList<MyFavouriteItem>()
            fav.forEach {
                if (it.msisdn==host.getPrefKey()){
                    ararLis.add(it)
                }
            }
            val offers = ararLis.map { it.offer_id }.toSet()
            // A non-empty set, such as search matches, replaces the list contents. An empty set
            // while search text is present shows no rows; otherwise displayedRows is re-marked.
            val currentRows   = if (rows.isNotEmpty() || getSearchField().text.isNotEmpty()) rows.toList() else this.displayedRows
            // get(0) throws on a partner with an empty offers list, so every item row is expected
            // to carry at least one offer.
            currentRows?.forEach { it.liked = offers.contains(it.categoryItem?.offers?.get(0)?.id) }
            rowAdapter.setItems(currentRows?.toList())
        }
    }

    private fun applyOffers(offers: List<LoyaltyOffersDataAttribute>) {
        // Events can arrive after the view is destroyed; touching pageIndicatorView then would
        // fail.
        if (!isAdded || view == null) return
        updatePagination(offers)
    }

    /**
     * One map entry per attribute, in input order, because LinkedHashMap keeps insertion order;
     * each key is a new LoyaltyCategory built from the attribute's name, image and id.
     */
    private fun groupByCategory(
        offer: List<LoyaltyOffersDataAttribute>,
    ): LinkedHashMap<LoyaltyCategory, ArrayList<LoyaltyOffersDataAttributePartner>> {
        val groupedOffer: LinkedHashMap<LoyaltyCategory, ArrayList<LoyaltyOffersDataAttributePartner>> = linkedMapOf()
        offer.forEach { model ->
            val category = LoyaltyCategory().apply {
                name = model.catName
                image = model.catImage
                id = model.categoryId
            }
            groupedOffer[category] = model.partner
        }
        return groupedOffer
    }

    /**
     * Flattens the groups. For example, A with two partners and B with one gives [A header, A
     * item, A item, B header, B item]. Item rows also carry the category id and name, so search
     * can match on the category name.
     */
    private fun buildRows(
        groupedOffer: LinkedHashMap<LoyaltyCategory, ArrayList<LoyaltyOffersDataAttributePartner>>,
    ) {
        val newList = mutableListOf<LoyaltyOfferWrapper>()

        for (categories in groupedOffer.keys) {
            val category = LoyaltyOfferWrapper().apply {
                type = LoyaltyOfferType.CATEGORY_NAME
                id = categories.id
                categoryName = categories
                name = categories.name
                categoryItem = null
            }
            newList.add(category)

            groupedOffer[categories]?.forEach {
                val item = LoyaltyOfferWrapper().apply {
                    type = LoyaltyOfferType.CATEGORY_ITEM
                    id = categories.id
                    name = categories.name
                    categoryName = null
                    categoryItem = it
                }
                newList.add(item)
            }
        }

        rows = newList
        displayedRows = newList
        // Shows the full list at once; liked flags are set only when the favourites LiveData next
        // emits.
        rowAdapter.setItems(newList)
    }


    /**
     * Case-insensitive substring search over item rows only, so results never include headers. A
     * row matches if any word of the partner name, the category name or the whole partner name
     * contains the text. For example, "coffee" matches partner "Cafe Coffee" and every item under
     * a category named "Coffee Shops". The set drops duplicates when one row matches several ways.
     */
    private fun searchRows(text: String): MutableSet<LoyaltyOfferWrapper> {
        matchedRows.clear()
        rows?.filter { it.type == LoyaltyOfferType.CATEGORY_ITEM }?.forEach { wrapper ->
            val list = wrapper.categoryItem?.name?.lowercase().orEmpty().split(" ")
            list.forEach {
                if (it.contains(text.lowercase())) matchedRows.add(wrapper)
            }

            val offer = wrapper.name?.lowercase().orEmpty()
            if (offer.contains(text.lowercase())) matchedRows.add(wrapper)

            if (wrapper.categoryItem?.name?.lowercase().orEmpty()
                    .contains(text.lowercase()) || wrapper.categoryItem?.name?.lowercase()
                    .orEmpty() == text.lowercase()) matchedRows.add(wrapper)

        }

        return matchedRows
    }

    /**
     * Delivered on the main thread. A null ev.data.all is ignored, which leaves the previous rows
     * in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfferEvent(ev: OfferListEvent) {
        val data = ev.data.all
        if (!isAdded || view == null || data == null) return
        allOffers = data
        val groupedOffer = groupByCategory(data)
        // The strip is filled from the ungrouped list, and the vertical rows from the grouped map.
        applyOffers(data)
        buildRows(groupedOffer)
    }

    /**
     * For the first header whose name and id match the tapped category, builds a pixel offset and
     * publishes it on LoyaltyHomeFragment.scrollEvents. y adds up the item view heights for every
     * index before the header, using 0 where there is none. The last of them is added a second
     * time, less 32dp. The result then adds the header and search field heights plus 16dp for each
     * item row above. For example, selected 5 with one header before it gives lastIndex 1, so 4 ×
     * 16dp.
     */
    private fun scrollToCategory(category: LoyaltyOffersDataAttribute) = binding.apply {
        rowAdapter.getItems()?.forEach {
            if (it.type == LoyaltyOfferType.CATEGORY_NAME
                && it.categoryName?.name == category.catName
                && it.categoryName?.id == category.categoryId
            ) {
                // indexOf returns the first equal element, which is the position of the matched
                // header.
                val selected = rowAdapter.getItems()?.indexOf(it) ?: 0
                var lastIndex = 0
                var y = 0
                for (i in 0 until selected) {
                    if (rowAdapter.getItems()?.get(i)?.type == LoyaltyOfferType.CATEGORY_NAME) {
                        lastIndex++
                    }
                }

                for (i in 0 until selected) {
                    val h = rvAllRewards.d0(i)?.itemView?.height ?:0
                    y += h
                    if (i == selected - 1) {
                        y += (rvAllRewards.d0(i)?.itemView?.height
                            ?: 0) - VolumeFormatter.dpToPx(requireContext(),16.0f) - VolumeFormatter.dpToPx(requireContext(),16.0f)
                    }
                }
                LoyaltyHomeFragment.scrollEvents.onNext(
                    binding.header.height + searchAllRewards.height + y + (VolumeFormatter.dpToPx(requireContext(),16.0f) * (selected - lastIndex))
                )
            }
        }
    }

    private fun onCategoryClicked(category: LoyaltyOffersDataAttribute) {
        // When the host reports that clicks are not allowed, the tap does nothing.
        if (host?.isClickAllowed() == false) return
        scrollToCategory(category)
    }

    private fun updatePagination(offers: List<LoyaltyOffersDataAttribute>) {
        // Ceiling division. 9 offers with 4 columns gives (9 + 3) / 4 = 3 pages; 4 offers gives 1
        // page and 0 offers gives 0, and both hide the indicator.
        val pageCount = (offers.size + (columnCount - 1)) / columnCount
        if (pageCount > 1) {
            pageIndicatorView.count = pageCount
            pageIndicatorView.visibility = View.VISIBLE
        } else {
            pageIndicatorView.visibility = View.GONE
        }
        offersAdapter?.setItems(offers)
    }


    /**
     * Copies the row's first offer into a LoyaltyOffersDataAttributePartnerOffers and passes it as
     * a one-element JSON list under "offers". If that offer is missing, or its amount, gold or
     * validity is null, the !! operators throw NullPointerException.
     */
    fun openOfferDetails(o: LoyaltyOfferWrapper) {
        if (host?.isClickAllowed() == false) return
        val category = o.categoryItem?.offers?.get(0)
        val offer: LoyaltyOffersDataAttributePartnerOffers? = LoyaltyOffersDataAttributePartnerOffers().apply {
            id = category?.id ?: 0
            amount = category?.amount!!.toInt()
            amountUnit = category.amountUnit
            details = category.details
            eligibility = category.eligibility ?: 0
            gold = category.gold!!.toInt()
            tnc = category.tnc
            validity = category.validity!!.toInt()
            validityUnit = category.validityUnit
            details2 = o.categoryItem?.details
            images = category.images
        }
        val offer1 = mutableListOf(offer)
        val bundle = Bundle().also {
            it.putString("category_type", o.name)
            it.putString("offers", Gson().toJson(offer1))
            it.putInt("offerId", category.id ?: 0)
            it.putString("partname", o.categoryItem?.name)
            // "partImg" is written only when non-empty, so the receiving fragment finds the key
            // absent otherwise.
            if (!TextUtils.isEmpty(o.categoryItem?.partnerImage?.image3x)) {
                it.putString("partImg", o.categoryItem?.partnerImage?.image3x)
            }
            // Only an eligibility of exactly 1 counts as eligible; a null value also gives false.
            it.putBoolean("isEligible", category.eligibility == 1)
            it.putString("shortCode", o.categoryItem?.shortCode ?: "")
        }
        val fragment = LoyaltyPartnerOfferListFragment.newInstance(bundle)
        requireActivity().supportFragmentManager.beginTransaction()
            .c(
                R.id.container,
                fragment,
                "LoyaltyPartnerOfferListFragment"
            )
            .g(null).i()
    }

    /**
     * isfavourite is the state before the tap: true deletes the first offer's id for this user,
     * false inserts the offer with the partner image, name and short code.
     */
    fun updateFavourite(model: LoyaltyOfferWrapper, isfavourite: Boolean) {
        val repository = favouritesRepository ?: MyFavouritesRepository(requireContext()).also { favouritesRepository = it }
        if (isfavourite) {
            Toast.makeText(requireContext(), getString(R.string.label_remove_fav), Toast.LENGTH_SHORT).show()
            model.categoryItem?.offers?.get(0)?.id?.let { repository.deleteTask(it, host.getPrefKey()) }
        } else {
            Toast.makeText(requireContext(), getString(R.string.label_added_fav), Toast.LENGTH_SHORT).show()
            val category = model.categoryItem?.offers?.get(0)
            // Same copy and the same !! preconditions as in openOfferDetails.
            val offer: LoyaltyOffersDataAttributePartnerOffers? = LoyaltyOffersDataAttributePartnerOffers().apply {
                id = category?.id ?: 0
                amount = category?.amount!!.toInt()
                amountUnit = category.amountUnit
                details = category.details
                eligibility = category.eligibility ?: 0
                gold = category.gold!!.toInt()
                tnc = category.tnc
                validity = category.validity!!.toInt()
                validityUnit = category.validityUnit
                details2 = model.categoryItem?.details
                images = category.images
            }
            val partnerImage = model.categoryItem?.partnerImage?.image3x
            val partnerName = model.categoryItem?.name
            repository.insertTask(
                offer,
                partnerImage,
                partnerName,
                model.categoryItem?.shortCode,
                host.getPrefKey()
            )
        }

        // Re-observes with the current search results so the list keeps its filter. An empty set
        // with no search text falls back to displayedRows.
        observeFavourites(matchedRows)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.also {
        // Binds to the view inflated by the base fragment, using layoutResId.
        binding = FragmentAllRewardsBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pageIndicatorView = view.findViewById(R.id.pageIndicatorView)
        recyclerView = view.findViewById(R.id.rvCategory)
        // Sets up the category strip: horizontal, snapping in groups of columnCount, and reporting
        // taps to onCategoryClicked.
        recyclerView.let {
            it.isFocusable = false
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            offersAdapter = OffersAdapter(this::onCategoryClicked)
            it.adapter = offersAdapter
            val snapHelper = GravitySnapHelper(columnCount = columnCount)
            snapHelper.attachToRecyclerView(it)
            snapHelper.setOnSnapListener(object : IntCallback {
                override fun onPageSelected(value: Int) {
                    AppLogger.logTaggedText("Page Indicator", value.toString())
                    // Converts the snapped position to a page; for example, position 8 with 4
                    // columns selects page 2.
                    pageIndicatorView.setSelected(value / columnCount)
                }
            })
        }

        binding.apply {
            rvAllRewards.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            rvAllRewards.adapter = rowAdapter
            searchAllRewards.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun afterTextChanged(s: Editable?) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the text restores the full rows with the liked flags from their
                    // last marking, without a new favourites lookup.
                    if (s.toString().isEmpty()) {
                        matchedRows.clear()
                        rows?.let { rowAdapter.setItems(it) }
                    } else {
                        val set = searchRows(s.toString())
                        // Non-empty text shows only the matched rows, re-marked from favourites;
                        // no matches gives an empty list.
                        observeFavourites(set)
                    }
                }
            })
        }


        // An empty set here shows displayedRows, unless restored search text is present.
        observeFavourites()

        // Replays offers received before the view was recreated. On a first creation allOffers is
        // still null and nothing happens.
        allOffers?.let { applyOffers(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppLogger.logTaggedText("FragmentAllRewards", "view-created")
        if (favouritesRepository == null) favouritesRepository = MyFavouritesRepository(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started, so offers posted while the fragment is stopped do not
        // reach onOfferEvent.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the pager makes an already-resumed page visible, onResume is run again to refresh
        // the rows.
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pages the user cannot see skip the refresh; setUserVisibleHint triggers it later.
        if (!userVisibleHint) return
        if (getSearchField().text.isNotEmpty()) {
            val set = searchRows(getSearchField().text.toString())
            observeFavourites(set)
        } else {
            observeFavourites()
        }

    }

}
