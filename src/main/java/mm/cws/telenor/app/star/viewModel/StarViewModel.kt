/*
 * Holds the state for the star loyalty screens. Offers and rewards are fetched from the API into
 * private trigger LiveData, then each is combined with the favorite short codes stored for the
 * current MSISDN so every offer's isFavorite flag matches storage. Derived streams flatten
 * categories into header-plus-offer rows, filter those rows by the search query, join offers with
 * rewards, and build a nearby list from the latest location. Favorites are written through the DAO
 * in viewModelScope, and the favorites LiveData feeds every combined stream. Coupon, location and
 * map selection are held in private mutable LiveData and exposed read-only.
 */
package mm.cws.telenor.app.star.viewModel

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.Marker
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.star.data.StarApiService
import mm.cws.telenor.app.star.data.model.CouponAttribute
import mm.cws.telenor.app.star.data.model.LoyaltyCategorizedOffer
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import mm.cws.telenor.app.star.data.model.LoyaltyOfferCategory
import mm.cws.telenor.app.star.data.model.LoyaltyOfferModel
import mm.cws.telenor.app.star.data.model.RedeemOfferRequestBody
import mm.cws.telenor.app.star.data.model.StarPointFavorite
import unnamed.StarPointDao
import androidx.lifecycle.MutableLiveData
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.combineInScope
import unnamed.combineThree
import unnamed.combineTwo
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import kotlinx.coroutines.launch

/**
 * The context is only used here to show toasts when a favorite is added or removed.
 */
@SuppressLint("StaticFieldLeak")
class StarViewModel(
    private val context: Context,
    private val starApi: StarApiService,
    private val favoriteDao: StarPointDao
) : AppApiViewModel() {

    //
    //  PUBLIC MUTABLE STATES
    //
    val statusTrigger = MutableLiveData<Boolean>()
    val messageTrigger = MutableLiveData<Unit>()
    val searchQuery = MutableLiveData("")
    private val modelTrigger = MutableLiveData<LoyaltyOfferModel>()
    private val rewardsTrigger = MutableLiveData<LoyaltyOfferModel>()
    /**
     * The favorites query runs once, at construction, with the MSISDN current at that moment; a
     * later account change does not re-run it.
     */
    private val favorites = favoriteDao.favoritesFor(AccountSessionManager.getMsisdn())

    /** Offers model with the favorite flags synced from the stored favorites */
    val offerModel = modelTrigger.combineInScope(viewModelScope, favorites) { model, faves ->
        val markFavorites: List<LoyaltyOffer?>.() -> Unit = {
            for (offer in this) {
                if (offer == null) continue
                offer.isFavorite = faves.contains(offer.shortCode)
            }
        }
        model.forMe?.markFavorites()
        model.hotDeals?.markFavorites()
        model.allOffers?.forEach { category -> category.offers?.markFavorites() }
        model
    }
    val offerList = offerModel.map { it?.getList() }

    //rewards
    private val rewardsModel = rewardsTrigger.combineInScope(viewModelScope, favorites) { rewards, faves ->
        rewards.allOffers?.onEach { category ->
            category.offers?.forEach { offer -> offer.isFavorite = faves.contains(offer.shortCode) }
        }
    }
    val rewardsCategories = rewardsModel.map { it?.categorize() }

    // filter
    private val categorizedOffers = offerModel.map { it?.allOffers?.categorize() }
    /** Search filtered offers */
    val filteredOffers = categorizedOffers.combineTwo(searchQuery, OfferFilter::filterOffers)
    /**
     * Emits offer categories followed by reward categories. Favorites is passed only so that a
     * change re-emits; its value is ignored.
     */
    val combinedOffers = offerModel.combineThree(rewardsModel, favorites) { offers, rewards, _ ->
        offers.allOffers.orEmpty() + rewards.orEmpty()
    }

    /***coupon */
    private val mutableCoupon = MutableLiveData<CouponAttribute>()
    val coupon: LiveData<CouponAttribute> = mutableCoupon

    //Map
    private val mutableLocation = MutableLiveData<Location>()
    val location: LiveData<Location> = mutableLocation
    private val mutableMarker = MutableLiveData<Marker>()
    val selectedMarker: LiveData<Marker> = mutableMarker
    private val mutableSelectedIndex = MutableLiveData<Int>()
    val selectedIndex: LiveData<Int> = mutableSelectedIndex

    /** Offers with partner locations within range, nearest first */
    val nearbyOffers = offerModel.combineTwo(location.distinctUntilChanged()) { model, location ->
        val list = ArrayList<LoyaltyOffer>()
        model.allOffers?.forEach { category ->
            val offers = category.offers?.map { it.copy(locations = it.locations?.let { l -> ArrayList(l) }) }
            offers?.forEach { computeDistances(location, it) }
            list.addAll(offers.orEmpty().filter { !it.locations.isNullOrEmpty() })
        }
        // Sorts by minimumDistance, so the offer with the closest partner comes first.
        list.sortedBy { it.minimumDistance }
    }

    var redeemInProgress = false

    //
    // PUBLIC API
    //
    fun loadOffers() {
        // A null body is ignored, so the last loaded model stays shown.
        getResponseBody(starApi.getLoyalityOffers(getLanguage(), getBearerToken())) { model ->
            if (model != null) modelTrigger.value = model
        }
    }

    fun loadRewards() {
        getResponseBody(starApi.getTelenorRewards(getLanguage(), getBearerToken())) { model ->
            if (model != null) rewardsTrigger.value = model
        }
    }

    /**
     * The choice follows the isFavorite flag from the last favorites sync, not a fresh DAO lookup.
     */
    fun toggleFavorite(data: LoyaltyOffer) {
        if (data.isFavorite) removeFavorite(data)
        else addFavorite(data)
    }

    fun redeemOffer(body: RedeemOfferRequestBody) {
        redeemInProgress = true
        getResponseBody(starApi.redeemOffer(getLanguage(), getBearerToken(), body)) { attribute ->
            if (attribute != null) mutableCoupon.value = attribute
        }
    }

    fun selectMarker(marker: Marker) { mutableMarker.value = marker }
    fun selectIndex(index: Int) { mutableSelectedIndex.value = index }
    /**
     * The location is copied so that later changes to the caller's object cannot alter the stored
     * value.
     */
    fun setLocation(location: Location) { mutableLocation.value = Location(location) }

    //
    // DATA MAPPERS
    //
    private object OfferFilter {
        /**
         * A blank query returns the list unchanged, headers included. Otherwise header rows are
         * dropped, and a row is kept when its category name or offer name contains the query,
         * ignoring case. For example, "cafe" keeps rows in the category "Cafe Deals".
         */
        fun filterOffers(offers: ArrayList<LoyaltyCategorizedOffer>?, query: String): List<LoyaltyCategorizedOffer>? {
            val search = query.toString()
            return if (search.isBlank()) offers else offers?.filter {
                !it.isHeader && (it.categoryName?.contains(search, true) == true ||
                        it.loyaltyOffer?.name?.contains(search, true) == true)
            }
        }
    }

    // for nearbyOffers
    private fun computeDistances(location: Location, offer: LoyaltyOffer?) {
        // shortest is taken before the 100 m trim. For example, locations at 40 m and 250 m leave
        // only the 40 m one, with minimumDistance 40. The name written onto each location is the
        // offer's name.
        var shortest = Float.MAX_VALUE // initial
        offer?.locations?.forEach {
            val partner = Location("")
            partner.latitude = it.lat
            partner.longitude = it.long
            val distance = distanceBetween(location, partner)
            it.distance = distance
            it.name = offer.name
            if (distance < shortest) shortest = distance
        }
        // keep only partner locations within 100 m
        offer?.locations?.retainAll { it.distance != null && it.distance!! <= 100f }
        // Sorting puts the nearest location first.
        offer?.locations?.sortBy { it.distance }
        offer?.minimumDistance = shortest
    }

    private fun addFavorite(offer: LoyaltyOffer) {
        // An offer without a short code cannot be stored, so the method returns before showing any
        // toast.
        val shortCode = offer.shortCode ?: return
        // The insert runs asynchronously, and the toast appears without waiting for it to finish.
        viewModelScope.launch { favoriteDao.insert(StarPointFavorite(shortCode, AccountSessionManager.getMsisdn())) }
        Toast.makeText(context, StringResourceIds.label_added_fav, Toast.LENGTH_SHORT).show()
    }

    private fun removeFavorite(offer: LoyaltyOffer) {
        val shortCode = offer.shortCode ?: return
        viewModelScope.launch { favoriteDao.delete(AccountSessionManager.getMsisdn(), shortCode) }
        Toast.makeText(context, StringResourceIds.label_remove_fav, Toast.LENGTH_SHORT).show()
    }

    //
    // FUNCTIONS
    //
    fun List<LoyaltyOfferCategory>.categorize(): ArrayList<LoyaltyCategorizedOffer> {
        // Each non-empty category adds one header row and then one row per copied offer. For
        // example, a category with 2 offers gives 3 rows. Categories whose offers are null or
        // empty add nothing.
        val list = ArrayList<LoyaltyCategorizedOffer>()
        forEach {
            if (!it.offers.isNullOrEmpty()) {
                val listx = ArrayList<LoyaltyCategorizedOffer>()
                it.offers?.forEach { off ->
                    listx.add(LoyaltyCategorizedOffer(it, off.copy()))
                }
                list.apply { add(LoyaltyCategorizedOffer(it)); addAll(listx) }
            }
        }
        return list
    }

    private fun distanceBetween(location1: Location, location2: Location): Float {
        // The result is in meters, which is why the 100f limit above is read as metres.
        return location1.distanceTo(location2)
    }
}
