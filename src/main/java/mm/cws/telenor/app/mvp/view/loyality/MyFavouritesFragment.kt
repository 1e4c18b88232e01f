/*
 * Shows the signed-in user's saved favourite offers in a vertical list and lets the user open or
 * remove them. Favourites come from the repository under preferences.prefKey, are narrowed to rows
 * whose msisdn equals that key, and are written back to preferences.notices before reaching the
 * adapter. Once an OfferListEvent has supplied an Attribute, each later load also deletes
 * favourites whose offer id appears in none of that attribute's offer groups. Loads run when the
 * view is created and on resume while the fragment is visible, and also after a removal.
 */
package mm.cws.telenor.app.mvp.view.loyality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import mm.cws.telenor.app.mvp.model.loyalty.Attribute
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository
import mm.cws.telenor.app.mvp.model.loyalty.offers.ImageWrapper
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers

import org.greenrobot.eventbus.ThreadMode

import unnamed.MvpBaseFragment
import unnamed.FavouritesAdapter
import unnamed.LayoutIds3
import unnamed.MyFavouritesBinding
import unnamed.OfferListEvent
import unnamed.OnFavouriteListener
import unnamed.OnOfferClickListener
import unnamed.ResourceIds
import unnamed.StringResourceIds
import unnamed.SubscribeEvent
import unnamed.hh2
import unnamed.viewBinding

class MyFavouritesFragment : MvpBaseFragment(), OnFavouriteListener, OnOfferClickListener {
    private var binding: MyFavouritesBinding by viewBinding()
    private val adapter = FavouritesAdapter(this, this)
    private val recyclerView get() = binding.rvMyFavourites
    private var favourites: MutableList<MyFavouriteItem> = mutableListOf()
    private var attribute: Attribute? = null
    // getAll returns a new LiveData on every call, so the observed one is kept to remove it later.
    private var favouritesLiveData: LiveData<*>? = null

    // Drops favourites whose offer is no longer listed in any of the attribute's offer groups.
    private fun removeStaleFavourites() {
        if (attribute != null) {
            val fullOffers = mutableListOf<Int>()
            attribute?.all?.forEach {
                it.partner.forEach { partner ->
                    partner.offers.forEach { offer ->
                        fullOffers.add(offer.id)
                    }
                }
            }

            val forMeOffers = mutableListOf<Int>()
            attribute?.forMe?.forEach { deal ->
                deal.offers?.forEach { offer ->
                    offer.id?.let { forMeOffers.add(it) }
                }
            }

            val hotOffers = mutableListOf<Int>()
            attribute?.hotDeals?.forEach { deal ->
                deal.offers?.forEach { offer ->
                    offer.id?.let { hotOffers.add(it) }
                }
            }

            // Walks backwards so removeAt does not shift entries not yet visited: with three
            // items, i runs 2, 1, 0, and removing index 2 leaves indices 1 and 0 unchanged.
            for (i in favourites.size - 1 downTo 0) {
                val offerId = favourites[i].offer_id
                if (offerId !in fullOffers && offerId !in forMeOffers && offerId !in hotOffers) {
                    favouritesRepository.deleteTask(offerId, preferences.prefKey)
                    favourites.removeAt(i)
                }
            }
        }
    }

    private fun loadFavourites() {

        // Clears the adapter first, so an empty result below (which only hides the list) leaves no
        // old rows behind.
        adapter.submitList(null)
        favouritesLiveData?.o(viewLifecycleOwner)
        val liveData = favouritesRepository.getAll(preferences.prefKey)
        favouritesLiveData = liveData
        liveData.i(viewLifecycleOwner) { notices ->
            bindFavourites(notices as List<MyFavouriteItem>)
        }

    }

    /**
     * A row is kept only when its msisdn equals prefKey. With no matching rows, the RecyclerView
     * is hidden and preferences.notices keeps its previous value.
     */
    private fun bindFavourites(notices: List<MyFavouriteItem>) {
        val userSpecificFilteredList = mutableListOf<MyFavouriteItem>()
        notices.filterTo(userSpecificFilteredList) { it.msisdn == preferences.prefKey }
        if (userSpecificFilteredList.isNotEmpty()) {
            recyclerView.setVisibility(View.VISIBLE)
            preferences.notices = userSpecificFilteredList
            favourites = userSpecificFilteredList.toMutableList()
            removeStaleFavourites()
            adapter.submitList(favourites)
        } else {
            recyclerView.setVisibility(View.GONE)
        }
    }

    fun openOfferList(model: MyFavouriteItem) {
        // Exits without navigating while preferences.isClickAllowed is false.
        if (preferences != null && !preferences.isClickAllowed) {
            return
        }
        // Rebuilds a single offer from the favourite's stored fields. This lets the partner offer
        // list open without the full offer data.
        val offers = LoyaltyOffersDataAttributePartnerOffers()
        offers.id = model.offer_id
        offers.amount = model.amount
        offers.amountUnit = model.amountUnit
        offers.details = model.details
        offers.tnc = model.tnc
        offers.validity = model.validity
        offers.validityUnit = model.validityUnit
        // A null eligibility becomes 0; the "isEligible" flag below uses a null-safe call and
        // treats null as not eligible.
        offers.eligibility = model.eligibility?.toInt() ?: 0
        offers.details2 = model.details2
        // The one stored partnerImage fills both image densities.
        offers.images = ImageWrapper().apply {
            image2x = model.partnerImage
            image3x = model.partnerImage
        }

        val tempList = arrayListOf(offers)

        val details = Bundle().apply {
            putString("category_type", "My Favourites")
            putString("offers", Gson().u(tempList))
            // "offerId" is given the favourite's own id, while the offer built above carries
            // offer_id.
            putInt("offerId", model.id)
            putString("partname", model.name)
            putString("partImg", model.image)
            putBoolean("isEligible", model.eligibility?.toInt() == 1)
            putString("shortCode", model.shortCode)
        }
        requireActivity().supportFragmentManager.beginTransaction().run {
            c(
                ResourceIds.container,
                LoyaltyPartnerOfferListFragment.newInstance(details),
                "LoyaltyPartnerOfferListFragment"
            )
            g(null)
            i()
        }

    }


    /**
     * Does nothing unless success is true. Otherwise it shows a toast, deletes by offer_id for the
     * current prefKey, and reloads, which prunes against any attribute already stored.
     */
    fun removeFavourite(model: MyFavouriteItem, success: Boolean) {
        if (success) {
            // The repository is created on demand here, in onActivityCreated and in onViewCreated,
            // so whichever of these runs first creates it.
            if (favouritesRepository == null) favouritesRepository = MyFavouritesRepository(activity)
            Toast.makeText(
                requireContext(), getString(StringResourceIds.label_remove_fav),
                Toast.LENGTH_SHORT
            ).show()
            favouritesRepository.deleteTask(model.offer_id, preferences.prefKey)
            loadFavourites()
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (favouritesRepository == null) favouritesRepository = MyFavouritesRepository(activity)
    }

    override fun getLayoutResId(): Int = LayoutIds3.fragment_my_favourites

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates getLayoutResId's layout, and the binding is attached only when
        // that gives a view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            binding = MyFavouritesBinding.bind(it)
        }
        return view
    }

    /**
     * Asks for main-thread delivery, because the handler touches views and the adapter.
     */
    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onOfferEvent(event: OfferListEvent) {
        // recyclerView is read through the view binding, so events that arrive after the view is
        // gone are ignored.
        if (!isAdded || view == null) return
        favouritesRepository.getAll(preferences.prefKey).o(this)
        favouritesRepository.getAll(preferences.prefKey).i(this) { notices ->
            applyOfferEvent(event, notices as List<MyFavouriteItem>)
        }
    }

    /**
     * Matches bindFavourites but also stores event.attribute, which later loads use for pruning.
     * It also calls notifyDataSetChanged after submitting, so every row is rebound.
     */
    private fun applyOfferEvent(event: OfferListEvent, notices: List<MyFavouriteItem>) {
        val userSpecificFilteredList = mutableListOf<MyFavouriteItem>()
        notices.filterTo(userSpecificFilteredList) { notice -> notice.msisdn == preferences.prefKey }
        if (userSpecificFilteredList.isNotEmpty()) {
            recyclerView.setVisibility(View.VISIBLE)
            preferences.notices = userSpecificFilteredList
            attribute = event.attribute
            favourites = userSpecificFilteredList
            removeStaleFavourites()
            adapter.submitList(favourites)
            adapter.notifyDataSetChanged()
        } else {
            recyclerView.setVisibility(View.GONE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while userVisibleHint is true, so a resumed fragment that the user cannot see
        // skips the query.
        if (userVisibleHint) loadFavourites()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible while already resumed, re-running onResume triggers
        // the load that was skipped earlier.
        if (isVisibleToUser && isResumed) onResume()
    }

    override fun onStart() {
        super.onStart()
        hh2.d().q(this)
    }

    override fun onStop() {
        hh2.d().s(this)
        super.onStop()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter

        if (favouritesRepository == null) favouritesRepository = MyFavouritesRepository(activity)
        loadFavourites()
    }

    /**
     * isAdded is passed on as the success flag, so only a true value removes the item. A
     * non-MyFavouriteItem argument fails the cast with ClassCastException.
     */
    override fun onFavouriteChanged(item: Any, isAdded: Boolean) {
        val model = item as MyFavouriteItem
        removeFavourite(model, isAdded)
    }

    /**
     * Same cast as above, then it opens the offer list for the tapped favourite.
     */
    override fun onItemSelected(item: Any) {
        val model = item as MyFavouriteItem
        openOfferList(model)
    }

    companion object {
        fun create() = MyFavouritesFragment()
    }

}
