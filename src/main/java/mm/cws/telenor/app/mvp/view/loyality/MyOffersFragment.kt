/*
 * Shows deal cards for the current subscriber, with each card's liked flag taken from stored
 * favourites, and lets the user toggle a favourite or open a deal's partner offers. Deal lists
 * arrive as EventBus events while the fragment is started. Each one is stored, then the favourites
 * LiveData is observed again, and its callback marks the deals and hands them to the adapter.
 * Toggling a favourite writes to the repository and then observes again, so the cards follow the
 * stored state. For every deal, only the first entry of its offers list is read.
 */
package mm.cws.telenor.app.mvp.view.loyality

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import mm.cws.telenor.app.databinding.FragmentOnlyMyOffersBinding
import mm.cws.telenor.app.mvp.model.loyalty.HotDeal
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers
import org.greenrobot.eventbus.ThreadMode
import unnamed.MvpBaseFragment
import unnamed.EventBus
import unnamed.HotDealsAdapter
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.OfferListEvent
import unnamed.OnFavouriteListener
import unnamed.OnOfferClickListener
import unnamed.StringRes
import unnamed.SubscribeEvent
import unnamed.autoCleared

class MyOffersFragment : MvpBaseFragment(), OnFavouriteListener, OnOfferClickListener {
    /**
     * A page that becomes visible while already resumed gets no new onResume from the framework,
     * so it is called here to reload favourites.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isResumed) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Pages that are resumed but hidden skip loading, so only the visible page observes.
        if (userVisibleHint) {
            loadFavourites()
        }
    }

    companion object {
        fun newInstance(): MyOffersFragment {
            return MyOffersFragment()
        }
    }

    override val layoutResId: Int
        get() = LayoutIds.fragment_only_my_offers

    /**
     * The fragment is passed for both listener interfaces it implements.
     */
    private val adapter = HotDealsAdapter(this, this)
    /**
     * Assigned in onCreateView; recyclerView reads through it.
     */
    private var binding: FragmentOnlyMyOffersBinding by autoCleared(this)
    /**
     * Stays null until the first event with a non-null forMe list.
     */
    private var hotDeals: List<HotDeal>? = null
    // getAll returns a new LiveData on every call, so the observed one is kept to remove it later.
    private var favouritesLiveData: LiveData<*>? = null

    override fun onStart() {
        super.onStart()

        // Registering in onStart and unregistering in onStop means deal events are only received
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The repository is also created lazily in toggleFavourite, so whichever runs first makes
        // it.
        if (repository == null) {
            repository = MyFavouritesRepository(requireContext())
        }
        // observe favourite list
        loadFavourites()

    }

    private fun applyFavourites(offers: List<MyFavouriteItem>) {
        // Only favourites saved under the current msisdn count. If their offer ids are [5, 9], a
        // deal whose first offer id is 9 becomes liked and one with id 7 does not.
        val topLikedDealList = offers.filter {
            it.msisdn == dataManager.msisdn
        }.map { it.offer_id }

        hotDeals?.forEach {
            val offer=it.offers?.get(0)
            val id = offer?.id
            it.liked = topLikedDealList.contains(id)
        }
        adapter.setOffers(hotDeals);
        // The adapter is attached again on every pass, so the list shows even on the first
        // callback.
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    private fun loadFavourites() {
        // drop earlier observers before observing again
        favouritesLiveData?.removeObservers(viewLifecycleOwner)
        // The query is scoped to the same msisdn that applyFavourites filters on.
        val liveData = repository.getAll(dataManager.msisdn)
        favouritesLiveData = liveData
        liveData.observe(viewLifecycleOwner) { offers ->
            applyFavourites(offers)
        }
    }

    override fun onFavouriteChanged(model: Any?, liked: Boolean) {
        // The adapter reports untyped models, and this cast assumes each one is a HotDeal.
        toggleFavourite(model as HotDeal, liked)
    }

    override fun onItemSelected(model: Any?) {
        openOfferList(model as HotDeal)
    }

    fun openOfferList(model: HotDeal) {


        // Only an explicit false blocks the tap. A null dataManager lets it through.
        if (dataManager?.isClickAllowed == false) return

        val partnerOffers = LoyaltyOffersDataAttributePartnerOffers()
        // A missing offer id becomes 0 here and in the offerId argument below.
        partnerOffers.id = model.offers?.get(0)?.id ?: 0
        partnerOffers.amount = model.offers?.get(0)?.amount
        partnerOffers.amountUnit = model.offers?.get(0)?.amountUnit
        partnerOffers.details = model.offers?.get(0)?.details
        partnerOffers.eligibility = model.offers?.get(0)?.eligibility ?: 0
        partnerOffers.gold = model.offers?.get(0)?.gold
        partnerOffers.tnc = model.offers?.get(0)?.tnc
        partnerOffers.validity = model.offers?.get(0)?.validity
        partnerOffers.validityUnit = model.offers?.get(0)?.validityUnit

        partnerOffers.details2 = model.details
        partnerOffers.images = model.offers?.get(0)?.offerImage
        val result: ArrayList<LoyaltyOffersDataAttributePartnerOffers> = arrayListOf()
        result.add(partnerOffers)
        val bundle = Bundle()
        bundle.putString("category_type", model.name)
        // The next fragment receives the offer as JSON of a one-element list.
        bundle.putString("offers", Gson().toJson(result))
        bundle.putInt("offerId", model.offers?.get(0)?.id ?: 0)
        bundle.putString("partname", model.name)

        // partImg is only put when image3x is non-empty, so the receiver must allow for it being
        // absent.
        if (model.partnerImage != null && !TextUtils.isEmpty(model.partnerImage?.image3x)) bundle.putString("partImg", model.partnerImage?.image3x)
        // isEligible is true only when eligibility equals exactly 1.
        bundle.putBoolean("isEligible", model.offers?.get(0)?.eligibility == 1)
        bundle.putString("shortCode", model.shortCode)

        // The fragment is added over this one, not replacing it, and the back stack entry lets
        // Back return to this list.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(IdRes.container, LoyaltyPartnerOfferListFragment.newInstance(bundle), "LoyaltyPartnerOfferListFragment").addToBackStack(null)
            .commit()

    }

    fun toggleFavourite(model: HotDeal, liked: Boolean) {
        if (repository == null) {
            repository = MyFavouritesRepository(requireContext())
        }
        // A true liked removes the stored favourite. A false one stores a new one, copied from the
        // first offer the same way openOfferList does.
        if (liked) {
            Toast.makeText(requireContext(), getString(StringRes.label_remove_fav), Toast.LENGTH_SHORT).show()
            // Nothing is deleted when the first offer has no id.
            model.offers?.get(0)?.id?.let { id ->
                repository.deleteTask(id, dataManager.msisdn)
            }
        } else {
            Toast.makeText(requireContext(), getString(StringRes.label_added_fav), Toast.LENGTH_SHORT).show()
            val offers = LoyaltyOffersDataAttributePartnerOffers()
            offers.id = model.offers?.get(0)?.id ?: 0
            offers.amount = model.offers?.get(0)?.amount
            offers.amountUnit = model.offers?.get(0)?.amountUnit
            offers.details = model.offers?.get(0)?.details
            offers.eligibility = model.offers?.get(0)?.eligibility ?: 0
            offers.gold = model.offers?.get(0)?.gold
            offers.tnc = model.offers?.get(0)?.tnc
            offers.validity = model.offers?.get(0)?.validity
            offers.validityUnit = model.offers?.get(0)?.validityUnit

            offers.details2 = model.details
            offers.images = model.offers?.get(0)?.offerImage
            repository.insertTask(
                offers,
                model.partnerImage?.image3x,
                model.name,
                model.shortCode,
                dataManager.msisdn
            )
        }
        // Observing again after the write refreshes the liked flags from the repository.
        loadFavourites()
    }

    private val recyclerView: RecyclerView
        get() = binding.rvMyRewards

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding wraps the view the base class returns. If that view is null, binding is left
        // unset.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.run {
            binding = FragmentOnlyMyOffersBinding.bind(this)
        }
        return view
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onOfferEvent(event: OfferListEvent) {
        // Events that arrive after detach or before the view exists are dropped, since
        // loadFavourites needs viewLifecycleOwner.
        if (!isAdded || view == null) return

        // A null forMe keeps the previous list. A new list is rendered once favourites are
        // reloaded.
        event.data.forMe?.let {
            hotDeals = it
            loadFavourites()
        }

    }
}
