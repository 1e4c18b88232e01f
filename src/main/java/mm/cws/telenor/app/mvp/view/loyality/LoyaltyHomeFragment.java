/*
 * Builds a loyalty home screen: a star-status header with tier icons, an optional cards area, a
 * horizontal hot-deals list, a paged strip of favourite tiles and a three-page rewards pager with
 * custom tab labels. onActivityCreated creates the presenter and asks it for star status and
 * offers through callBack, and the results come back through onStarStatusLoaded and
 * onLoyaltyOfferV2Loaded; the offers path also builds the tabs through setupTabs. Favourites are
 * read from a repository and kept only when their msisdn matches the session's key. onResume
 * starts observing them and posts a refresh that reloads them every refreshDelay milliseconds
 * until onPause removes it. Taps on tiles, deals or the benefits area push a detail fragment onto
 * the activity's container, passing a Bundle that carries Gson JSON.
 */
package mm.cws.telenor.app.mvp.view.loyality;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rd.PageIndicatorView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import mm.cws.telenor.app.card.CardRedesignFragment;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack;
import mm.cws.telenor.app.mvp.model.loyalty.Attribute;
import mm.cws.telenor.app.mvp.model.loyalty.HotDeal;
import mm.cws.telenor.app.mvp.model.loyalty.LoyaltyOfferV2;
import mm.cws.telenor.app.mvp.model.loyalty.StarStutusDetail;
import mm.cws.telenor.app.mvp.model.loyalty.StarStutusDetailDataAttribute;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouriteItem;
import mm.cws.telenor.app.mvp.model.loyalty.myfavourites.MyFavouritesRepository;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffers;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartner;
import mm.cws.telenor.app.mvp.model.loyalty.offers.LoyaltyOffersDataAttributePartnerOffers;
import mm.cws.telenor.app.widgets.WrappingViewPager;

import unnamed.BasePagerAdapter;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.EventBus;
import unnamed.AndroidUtils;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.AppRuntime;
import unnamed.ColorIds;
import unnamed.FavouriteTilesAdapter;
import unnamed.HotDealsAdapter;
import unnamed.LayoutIds3;
import unnamed.LoyaltyBenefitsFragment;
import unnamed.LoyaltyHomeBinding;
import unnamed.LoyaltyViewModel;
import androidx.lifecycle.MutableLiveData;
import unnamed.OfferListEvent;
import unnamed.OffersPresenter;
import unnamed.OffersView;
import unnamed.OnFavouriteListener;
import unnamed.Observer;
import unnamed.ResourceIds;
import unnamed.StringResourceIds;
import unnamed.SubscribeEvent;

/**
 * Acts as the presenter's view and as the item listener for the deals list. View fields are filled
 * by bindViews, so they hold nothing until onViewCreated has run.
 */
public class LoyaltyHomeFragment extends LoyaltyBaseFragment implements OffersView, OnFavouriteListener {
    /**
     * Static, so every instance and any other code share it. onActivityCreated observes it with
     * the view lifecycle owner, and each value posted must be an Integer because scrollObserver
     * casts it.
     */
    public static final MutableLiveData scrollEvents = new MutableLiveData();
    ImageView imgStarPlatinum;
    TextView tvStarStatus;
    RecyclerView recyclerView;
    TextView tvStarStatusMsg;
    RelativeLayout benefitsLayout;
    View viewLineDetails;
    LinearLayout headerLayout;

    TabLayout tabLayout;
    WrappingViewPager viewPager;

    FragmentContainerView cardsContainer;
    Button btnStarSuboo;

    TextView emptyState;
    DiscreteScrollView offersScroller;
    PageIndicatorView pageIndicator;

    LinearLayout bottomLayout;

    /**
     * Only onSubscribeClick reads it, so it must be assigned before the subscribe button can be
     * tapped.
     */
    public DeeplinkNavigator deeplinkNavigator;

    private LoyaltyViewModel viewModel;
    /**
     * onResume creates it as a call to scheduleRefresh, scheduleRefresh posts it again, and
     * onPause removes it, which is what ends the loop.
     */
    Runnable refreshRunnable;
    /**
     * Created once, on the first call to showFavouritePages; later calls only replace its items.
     */
    FavouriteTilesAdapter favouritesAdapter;

    private OffersPresenter presenter;
    /**
     * removeFavouritedOffers and onFavouritesLoaded skip their pruning while this is null.
     */
    private LoyaltyOffers loyaltyOffers;

    NestedScrollView scrollView;

    /**
     * Assigned by onStarStatusLoaded only after data and attribute were checked for null;
     * updateStarStatus, onSubscribeClick and openBenefits read it.
     */
    StarStutusDetail starStatusDetail;

    View starStatusRoot;
    ImageView imgStarNon, imgStarSilver, imgStarGold;

    private Double cachedRatio = 0.0;

    /**
     * Holds a time 500 ms after the last refresh in onResume. A resume before that time skips the
     * reload, so two resumes 200 ms apart refresh once.
     */
    private Long lastRefreshTime = 0L;

    /**
     * Built with the fragment before any view exists; onViewCreated attaches it to recyclerView
     * and onLoyaltyOfferV2Loaded fills it.
     */
    private HotDealsAdapter dealsAdapter = new HotDealsAdapter(this);


    private Observer scrollObserver = new Observer() {
        public void scrollToPosition(Integer integer) {
            AppLogger.logTaggedText("scrollToPosition", integer.toString());

            // The second argument is the vertical target: the posted offset plus the heights of
            // the tabs, cards and bottom layout, minus 24 dp and margin_10. Example: offset 300,
            // tabs 120, cards 0, bottom 200, 24 dp = 48 px at density 2, margin 20 px gives 300 +
            // 120 + 0 + 200 - 48 - 20 = 552.
            scrollView.V(scrollView.getScrollX(), integer + tabLayout.getHeight() + cardsContainer.getHeight() + bottomLayout.getHeight() - AndroidUtils.dpToPx(requireContext(), 24.0F) - getResources().getDimensionPixelSize(DimenIds.margin_10));
        }

        @Override
        public void onChanged(Object o) {
            // A null or non-Integer value posted to scrollEvents fails at this cast.
            scrollToPosition((Integer) o);
        }
    };

    /**
     * Holds the result of the latest favouritesRepository.getAll call in loadFavourites. Before it
     * is replaced, o is called on it with the view lifecycle owner, and observeFavourites calls i
     * on the new one.
     */
    private r favouritesLiveData = null;

    /**
     * Same pattern as favouritesLiveData, but it is set in onResume with the fragment itself as
     * owner, and onPause calls o(this) on it.
     */
    private r resumedFavouritesLiveData = null;

    /**
     * Guards setupTabListeners and the viewPager.c call in setupPager so repeated setupTabs calls
     * don't stack listeners. bindViews resets it, so a new view gets its listeners again.
     */
    private boolean tabListenersAdded = false;

    /**
     * Data from loadFavourites only toggles the favourites tab; onFavouritesLoaded is what
     * rebuilds the tile strip.
     */
    private Observer favouritesObserver = favourites -> updateMyFavouriteTab((List) favourites);

    RewardsPagerAdapter pagerAdapter = null;
    /**
     * onFavouritesLoaded appends to it. addNewFavourites compares offer ids against it and
     * removeFavouritedOffers deletes from it.
     */
    List myFavourites = new ArrayList();
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, which is
     * where refreshRunnable then runs.
     */
    Handler handler = new Handler();

    /**
     * Delay in milliseconds, used both for the first post in onResume and for each repost in
     * scheduleRefresh.
     */
    int refreshDelay = 1000;

    /**
     * Set by onLoyaltyOfferV2Loaded before it calls setupTabs, so hideForMeTab sees the current
     * offers; while it is null, hideForMeTab does nothing.
     */
    private Attribute attribute = null;

    ArrayList cards = new ArrayList<>();


    /**
     * Sends buildFavouritePages only the items whose offer id is not yet in myFavourites, or all
     * items when myFavourites is null or empty. Example: stored ids {5, 7} and incoming ids {5, 9}
     * give a page list built from {9} alone. When every incoming id is already stored, nothing is
     * rebuilt and the strip keeps its old pages.
     */
    private void addNewFavourites(List<MyFavouriteItem> myFavouriteItemList, int status) {

        if (myFavourites != null && !myFavourites.isEmpty()) {

            List<MyFavouriteItem> myFavouriteItemListSelected = new ArrayList<>();

            for (int i = 0; i < myFavouriteItemList.size(); i++) {

                boolean isUnique = false;

                for (int j = 0; j < myFavourites.size(); j++) {

                    if (((MyFavouriteItem) myFavourites.get(j)).getOffer_id() == myFavouriteItemList.get(i).getOffer_id()) {

                        // The flag is set when a matching id exists, so the negated check below
                        // keeps only the ids not seen before.
                        isUnique = true;
                    }

                }

                if (!isUnique) {
                    myFavouriteItemListSelected.add(myFavouriteItemList.get(i));
                }

            }

            if (!myFavouriteItemListSelected.isEmpty()) {

                buildFavouritePages(myFavouriteItemListSelected);

            }

        } else {
            buildFavouritePages(myFavouriteItemList);
        }
    }

    /**
     * For each attribute category, each partner and each of its offers, any entry in myFavourites
     * with that offer id is removed. The incoming list then goes through addNewFavourites, so its
     * items whose ids were removed count as new again. Does nothing while loyaltyOffers is null.
     */
    private void removeFavouritedOffers(List<MyFavouriteItem> myFavouriteItemList, int status) {

        if (loyaltyOffers != null) {

            for (int k = 0; k < loyaltyOffers.getData().getAttribute().size(); k++) {

                ArrayList<LoyaltyOffersDataAttributePartner> arrayListPartners = loyaltyOffers.getData()
                        .getAttribute().get(k).getPartner();

                if (myFavourites != null && !myFavourites.isEmpty()) {

                    for (int i = 0; i < arrayListPartners.size(); i++) {

                        // Partners with a null or empty offer list are skipped, so no per-offer
                        // loop runs for them.
                        if (arrayListPartners.get(i).getOffers() != null && !arrayListPartners.get(i).getOffers().isEmpty()) {

                            for (int j = 0; j < arrayListPartners.get(i).getOffers().size(); j++) {

                                for (int l = 0; l < myFavourites.size(); l++) {

                                    if (((MyFavouriteItem) myFavourites.get(l)).getOffer_id() == arrayListPartners.get(i).getOffers().get(j).getId()) {
                                        myFavourites.remove(l);
                                    }

                                }

                            }

                        }

                    }


                } else {
                    // Reached once per category whenever there is nothing stored to prune.
                    AppLogger.logTaggedText("myFavouriteItemList", "null");
                }


            }

            // Runs after every category has been pruned, so the comparison in addNewFavourites
            // sees the reduced list.
            addNewFavourites(myFavouriteItemList, 3);


        }

    }


    /**
     * Splits the list into pages of up to four, each page a one-entry map keyed "favourites" plus
     * its page number. Six items give two pages: i = 0 takes items 0 to 3 under favourites0, and i
     * = 4 takes items 4 and 5 under favourites1. Null entries are skipped, so a page can hold
     * fewer than four.
     */
    private void buildFavouritePages(List<MyFavouriteItem> myFavouriteItemList) {

        // This local list shadows the field of the same name; the field is left as it is.
        ArrayList myFavourites = new ArrayList();

        for (int i = 0; i < myFavouriteItemList.size(); i += 4) {

            HashMap hashMap = new HashMap();


            ArrayList myFavouriteItems = new ArrayList();

            if (myFavouriteItemList.get(i) != null) {

                myFavouriteItems.add(myFavouriteItemList.get(i));
            }


            // Each of the three bounds checks stops the last page at the end of the list instead
            // of reading past it.
            if (myFavouriteItemList.size() > i + 1) {

                if (myFavouriteItemList.get(i + 1) != null) {

                    myFavouriteItems.add(myFavouriteItemList.get(i + 1));
                }


            }

            if (myFavouriteItemList.size() > i + 2) {


                if (myFavouriteItemList.get(i + 2) != null) {

                    myFavouriteItems.add(myFavouriteItemList.get(i + 2));
                }

            }

            if (myFavouriteItemList.size() > i + 3) {

                if (myFavouriteItemList.get(i + 3) != null) {

                    myFavouriteItems.add(myFavouriteItemList.get(i + 3));
                }
            }


            // Integer division gives the page number: i = 8 gives key favourites2.
            hashMap.put("favourites" + (i / 4), myFavouriteItems);

            myFavourites.add(hashMap);
        }

        AppLogger.logTaggedText("hashconfigureMyFavroutesItems", new Gson().toJson(myFavourites));


        // The list is empty only when the input was empty, and then the adapter keeps its previous
        // pages.
        if (!myFavourites.isEmpty()) {
            // Passes the item count, not the page count, because showFavouritePages computes the
            // indicator from items.
            showFavouritePages(myFavourites, myFavouriteItemList.size());
        }

    }

    /**
     * The cards go to the CardRedesignFragment that the child fragment manager returns for the
     * container's id. When the container isn't bound or no such fragment comes back, the cards are
     * dropped.
     */
    private void showCards(ArrayList cards) {
        if (cardsContainer == null) return;
            CardRedesignFragment cardRedesignFragment = (CardRedesignFragment) getChildFragmentManager().n0(cardsContainer.getId());
            if (cardRedesignFragment != null) {
                cardRedesignFragment.updateCards(cards);
        }
    }


    /**
     * Stores the detail in the activity-scoped view model for other screens, shows the header and
     * applies the tier. The message is set only when it is non-empty, so an empty one leaves the
     * earlier text.
     */
    private void showStarStatus(StarStutusDetail data) {
        viewModel.setStarStatusDetail(data);
            starStatusRoot.setVisibility(View.VISIBLE);
            StarStutusDetailDataAttribute starDetailsDataDataList = data.getData().getAttribute();
            updateStarStatus(starDetailsDataDataList.getStarStatusCode(),data);
        if (!TextUtils.isEmpty(starDetailsDataDataList.getStarMessage())) {
            tvStarStatusMsg.setText(starDetailsDataDataList.getStarMessage());
        }
    }


    /**
     * Keeps only the non-null items whose msisdn equals the session's key. With none left, it
     * hides the entry passed 2, which addCustomTabs labels My Favourites, and calls m on entry 0,
     * labelled All Rewards. This happens only when the entry was visible, so repeated empty
     * results do nothing. With any items left, the entry is made visible.
     */
    private void updateMyFavouriteTab(List<MyFavouriteItem> myFavourites) {

        List<MyFavouriteItem> myFavouriteItemList = new ArrayList<>();


        for (int i = 0; i < myFavourites.size(); i++) {
            if (myFavourites.get(i) != null && myFavourites.get(i).getMsisdn() != null
                    && myFavourites.get(i).getMsisdn().equals(sessionManager.getPrefKey())) {
                myFavouriteItemList.add(myFavourites.get(i));
            }

        }

        if (myFavouriteItemList.isEmpty()) {

            if (tabLayout != null && tabLayout.B(2) != null && Objects.requireNonNull(tabLayout.B(2)).i.getVisibility() == View.VISIBLE) {
                Objects.requireNonNull(tabLayout.B(2)).i.setVisibility(View.GONE);

                Objects.requireNonNull(tabLayout.B(0)).m();
            }

        } else {

            if (tabLayout != null && tabLayout.B(2) != null) {
                Objects.requireNonNull(tabLayout.B(2)).i.setVisibility(View.VISIBLE);

            }


        }
    }

    /**
     * Applies the same msisdn filter as updateMyFavouriteTab. A non-empty result is stored in the
     * session, appended to myFavourites and, once offers are loaded, used to prune and rebuild the
     * tile strip. An empty result changes nothing.
     */
    private void onFavouritesLoaded(List<MyFavouriteItem> myFavouriteItems) {


        List<MyFavouriteItem> myFavouriteItemList = new ArrayList<>();


        for (int i = 0; i < myFavouriteItems.size(); i++) {

            if (myFavouriteItems.get(i) != null && myFavouriteItems.get(i).getMsisdn() != null
                    && myFavouriteItems.get(i).getMsisdn().equals(sessionManager.getPrefKey())) {


                myFavouriteItemList.add(myFavouriteItems.get(i));

            }

        }

        if (!myFavouriteItemList.isEmpty()) {

            sessionManager.setNotices(myFavouriteItemList);
            myFavourites.addAll(myFavouriteItemList);
            if (loyaltyOffers != null) {
                removeFavouritedOffers(myFavouriteItemList, 11);
            }


        }

    }


    /**
     * Reloads first, then reposts refreshRunnable, whose body calls this method again, so
     * favourites reload every refreshDelay ms until onPause removes the callback.
     */
    private void scheduleRefresh() {
        loadFavourites();

        handler.postDelayed(refreshRunnable, refreshDelay);
    }

    /**
     * Must run after loadFavourites has assigned favouritesLiveData. Using the view lifecycle
     * owner ties the observation to the current view.
     */
    private void observeFavourites() {

        favouritesLiveData.i(getViewLifecycleOwner(), favouritesObserver);

    }

    public static LoyaltyHomeFragment newInstance() {
        return new LoyaltyHomeFragment();
    }


    /**
     * Called from the tab callbacks. The label's tvTabItem gets ColorIds.mega_offer_left here, and
     * setupTabListeners' second callback sets it back to colorText_Black.
     */
    private void selectTab(TabLayout.g tab) {
        if (viewPager != null) {
            viewPager.setCurrentItem(tab.g());
        }

        TextView txtTabItem = tab.e().findViewById(ResourceIds.tvTabItem);
        txtTabItem.setTextColor(getActivity().getResources().getColor(ColorIds.mega_offer_left));
    }


    /**
     * Sets up the indicator and, the first time only, the adapter, its click handling and the
     * scroll listener. The adapter's contents are then replaced with the new pages.
     */
    private void showFavouritePages(ArrayList<HashMap<String, ArrayList<MyFavouriteItem>>> clientfavouriteHashMapArrayList, int orvirginalSize) {

        // Pages hold four items each, so the indicator stays hidden for four or fewer favourites.
        // For 8 items dSize is 2.0, so the count is set to 2. For 10 items dSize is 2.5, so the
        // count is rounded up to 3.
        int size = orvirginalSize / 4;

        float dSize = ((orvirginalSize / 4F));

        if (orvirginalSize <= 4 || size <= 0) {

            pageIndicator.setVisibility(View.GONE);

        } else {

            pageIndicator.setCount((int) Math.ceil(dSize));

            pageIndicator.setRadius(4);
            pageIndicator.setVisibility(View.VISIBLE);
        }

        // Everything in this block runs once; later calls only swap the adapter items below.
        if (favouritesAdapter == null) {
            offersScroller.setNestedScrollingEnabled(false);
            favouritesAdapter = new FavouriteTilesAdapter(getActivity(), new FavouriteTilesAdapter.OnFavouriteClickListener() {
                @Override
                public void onFavouriteClick(MyFavouriteItem item) {
                    // When the session refuses the click, for example a tap too soon after the
                    // last, no screen is opened.
                    if (sessionManager != null && !sessionManager.isClickAllowed())
                    {
                        return;
                    }
                    // Rebuilds an offer from the fields stored with the favourite, so the list
                    // screen gets a one-element JSON list without a network call.
                    LoyaltyOffersDataAttributePartnerOffers offer = new LoyaltyOffersDataAttributePartnerOffers();
                    offer.setId(item.getOffer_id());
                    offer.setAmount(item.getAmount());
                    offer.setAmountUnit(item.getAmountUnit());
                    offer.setDetails(item.getDetails());
                    offer.setTnc(item.getTnc());
                    offer.setValidity(item.getValidity());
                    offer.setValidityUnit(item.getValidityUnit());


                    ArrayList<LoyaltyOffersDataAttributePartnerOffers> favourites = new ArrayList<>();
                    favourites.add(offer);

                    Bundle bundle = new Bundle();
                    bundle.putString("category_type", "My Favourites");
                    bundle.putString("offers", new Gson().toJson(favourites));
                    bundle.putString("partname", item.getName());
                    bundle.putString("partImg", item.getImage());
                    // updateStarStatus shows benefitsLayout only for code 1, so members with codes
                    // 2 to 4 are sent as eligible. Example: code 3 hides it and isEligible is
                    // true.
                    bundle.putBoolean("isEligible", benefitsLayout.getVisibility() != View.VISIBLE);
                    bundle.putString("shortCode", item.getShortCode());

                    // The same call sequence and fragment tag are used in openHotDeal, and
                    // openBenefits uses the sequence with its own tag.
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().s();
                    fragmentTransaction.c(ResourceIds.container, LoyaltyPartnerOfferListFragment.newInstance(bundle), "LoyaltyPartnerOfferListFragment");
                    fragmentTransaction.g(null);
                    fragmentTransaction.i();
                }
            });


            // The callback's position is passed to pageIndicator.setSelected so the dots follow
            // the scroller.
            offersScroller.V1(new DiscreteScrollView.b() {
                @Override
                public void a(RecyclerView.e0 holder, int position) {
                    AppLogger.logTaggedText("scrollItem", "" + position);

                    pageIndicator.setSelected(position);
                }
            });
            offersScroller.setAdapter(favouritesAdapter);
            offersScroller.setFocusable(false);
        }
        // Clearing first keeps the adapter from holding old and new pages together.
        favouritesAdapter.clearItems();

        favouritesAdapter.addItems(clientfavouriteHashMapArrayList);
    }

    /**
     * Codes 1 to 4 map to not a member, silver, gold and platinum. Each case sets all four icons
     * so nothing is left over from a previous tier, and any other code leaves the views as they
     * were. Benefits, the subscribe button and the detail line appear only for code 1.
     */
    private void updateStarStatus(int starStatusCode, StarStutusDetail starStutusDetail) {

        switch (starStatusCode) {
            case 4: //Platinum member
                tvStarStatus.setText(getString(StringResourceIds.you_are_platinum_member));
                imgStarNon.setImageResource(DrawableIds.telenor_star_gray);
                imgStarSilver.setImageResource(DrawableIds.star_non_active);
                imgStarGold.setImageResource(DrawableIds.star_non_active);
                imgStarPlatinum.setImageResource(DrawableIds.telenor_star_platinum);
                benefitsLayout.setVisibility(View.GONE);
                btnStarSuboo.setVisibility(View.GONE);
                viewLineDetails.setVisibility(View.GONE);
                break;
            case 3: //Gold member
                tvStarStatus.setText(getString(StringResourceIds.you_are_gold_member));
                imgStarNon.setImageResource(DrawableIds.telenor_star_gray);
                imgStarSilver.setImageResource(DrawableIds.star_non_active);
                imgStarGold.setImageResource(DrawableIds.telenor_star_gold);
                imgStarPlatinum.setImageResource(DrawableIds.star_non_active);
                benefitsLayout.setVisibility(View.GONE);
                btnStarSuboo.setVisibility(View.GONE);
                viewLineDetails.setVisibility(View.GONE);
                break;
            case 2: //Silver member
                tvStarStatus.setText(getString(StringResourceIds.you_are_silver_member));
                imgStarNon.setImageResource(DrawableIds.telenor_star_gray);
                imgStarSilver.setImageResource(DrawableIds.telenor_star_silver);
                imgStarGold.setImageResource(DrawableIds.star_non_active);
                imgStarPlatinum.setImageResource(DrawableIds.star_non_active);
                benefitsLayout.setVisibility(View.GONE);
                btnStarSuboo.setVisibility(View.GONE);
                viewLineDetails.setVisibility(View.GONE);
                break;

            case 1: //Not a member
                tvStarStatus.setText(getString(StringResourceIds.not_telenor_member));
                imgStarNon.setImageResource(DrawableIds.telenor_star_gray);
                imgStarSilver.setImageResource(DrawableIds.star_non_active);
                imgStarGold.setImageResource(DrawableIds.star_non_active);

                imgStarPlatinum.setImageResource(DrawableIds.star_non_active);
                benefitsLayout.setVisibility(View.VISIBLE);
                // Reads the field, not the parameter. onStarStatusLoaded assigns the field before
                // calling showStarStatus, so on that path both hold the same detail.
                if (starStatusDetail != null && starStatusDetail.getData() != null && starStatusDetail.getData().getAttribute() != null) {
                    // The button appears only when a subscribe link exists, which is the same test
                    // onSubscribeClick makes before opening it.
                    if (!TextUtils.isEmpty(starStatusDetail.getData().getAttribute().getStarSuboLink())) {
                        btnStarSuboo.setVisibility(View.VISIBLE);
                    } else {
                        btnStarSuboo.setVisibility(View.GONE);

                    }

                } else {
                    btnStarSuboo.setVisibility(View.GONE);
                }

                viewLineDetails.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Returns when the fragment is detached or has no view. The second callback resets the label
     * colour. When the third callback fires for a tab whose g() is 0, that tab goes through
     * selectTab and setOnTabSelectedListener installs a listener that handles only the first
     * callback.
     */
    private void setupTabListeners() {
        if (!isAdded() || getView() == null) return;
        if (tabLayout != null && !tabListenersAdded) {
            // Set before the listener is added, so any later call in the same view returns at the
            // check above.
            tabListenersAdded = true;
            tabLayout.h(new TabLayout.d() {
                @Override
                public void a(TabLayout.g tab) {
                    selectTab(tab);
                }

                @Override
                public void b(TabLayout.g tab) {
                    TextView txtTabItem = tab.e().findViewById(ResourceIds.tvTabItem);
                    txtTabItem.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
                }

                @Override
                public void c(TabLayout.g tab) {
                    if (tab.g() == 0) {
                        selectTab(tab);
                        tabLayout.setOnTabSelectedListener(new TabLayout.d() {
                            @Override
                            public void a(TabLayout.g tab) {
                                selectTab(tab);
                            }

                            @Override
                            public void b(TabLayout.g tab) {

                            }

                            @Override
                            public void c(TabLayout.g tab) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Hides the Only Me entry when there are no for-me offers, then reloads favourites, which
     * decides whether the favourites entry is shown.
     */
    private void refreshTabs() {
        hideForMeTab();
        loadFavourites();
    }

    /**
     * Inflates three labels from the same layout, with All Rewards in black and the other two in
     * grey. They are set on entries 0, 2 and 1 to match the page order in setupPager: 0 All
     * Rewards, 1 Only Me, 2 My Favourites.
     */
    private void addCustomTabs() {
        if (!isAdded() || getView() == null) return;
        LinearLayout all_rewards_tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.loyalty_rewards_custom_tab, tabLayout, false);
        TextView txtTabItem = all_rewards_tab.findViewById(ResourceIds.tvTabItem);
        txtTabItem.setText(getString(StringResourceIds.label_all_rewards));
        txtTabItem.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Black));
        if (tabLayout != null)
            Objects.requireNonNull(tabLayout.B(0)).o(all_rewards_tab);

        LinearLayout my_favourites_tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.loyalty_rewards_custom_tab, tabLayout, false);
        TextView txtTabItemFav = my_favourites_tab.findViewById(ResourceIds.tvTabItem);
        txtTabItemFav.setText(getString(StringResourceIds.label_my_favourites));
        txtTabItemFav.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));
        Objects.requireNonNull(tabLayout.B(2)).o(my_favourites_tab);

        LinearLayout only_me_tab = (LinearLayout) LayoutInflater.from(getActivity()).inflate(LayoutIds3.loyalty_rewards_custom_tab, tabLayout, false);
        TextView txtTabItemOnlyMe = only_me_tab.findViewById(ResourceIds.tvTabItem);
        txtTabItemOnlyMe.setText(getString(StringResourceIds.label_only_me));
        txtTabItemOnlyMe.setTextColor(getActivity().getResources().getColor(ColorIds.colorText_Grey));
        Objects.requireNonNull(tabLayout.B(1)).o(only_me_tab);
    }


    /**
     * Order matters: the pager and its adapter exist before setupWithViewPager, the favourites
     * entry stays hidden until data arrives, and listeners and custom labels are added before
     * entry 0 gets m(). Each offers response calls this, so each one builds a fresh pager adapter.
     */
    private void setupTabs() {
            if (viewPager != null) {
                viewPager.setOffscreenPageLimit(0);
            }
            setupPager();

        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setTabRippleColor(null);
            if (tabLayout != null && tabLayout.B(2) != null) {
                Objects.requireNonNull(tabLayout.B(2)).i.setVisibility(View.GONE);
            }
        }
            setupTabListeners();
            addCustomTabs();

        if (tabLayout != null && tabLayout.B(0) != null) {
            tabLayout.B(0).m();
        }
            refreshTabs();

    }

    /**
     * Returns when the fragment is detached or has no view. The three pages are added in a fixed
     * order, and the entry indices used elsewhere (1 for Only Me, 2 for favourites) depend on that
     * order.
     */
    private void setupPager() {
        if (!isAdded() || getView() == null) return;
        pagerAdapter = new RewardsPagerAdapter(getChildFragmentManager());
        pagerAdapter.addPage(AllRewardsFragment.Companion.newInstance(), getString(StringResourceIds.label_all_rewards));
        pagerAdapter.addPage(MyOffersFragment.Companion.newInstance(), getString(StringResourceIds.label_only_me));
        pagerAdapter.addPage(MyFavouritesFragment.FACTORY.newInstance(), getString(StringResourceIds.label_my_favourites));
        if (viewPager != null) {
            // The pager-side link to the tab layout is added only while the tab listeners have not
            // been set up for this view.
            if (!tabListenersAdded) {
                viewPager.c(new TabLayout.h(tabLayout));
            }
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Returns when the fragment is detached or has no view. Creates the repository if needed,
     * detaches the previous result from the view owner, fetches a new one for the session's key
     * and observes it on the UI thread. Each refresh tick calls this, so the result is replaced
     * every refreshDelay ms.
     */
    private void loadFavourites() {
        if (!isAdded() || getView() == null) return;
        if (favouritesRepository == null) {
            favouritesRepository = new MyFavouritesRepository(getActivity());
        }
        if (favouritesLiveData != null) {
            favouritesLiveData.o(getViewLifecycleOwner());
        }
        favouritesLiveData = favouritesRepository.getAll(sessionManager.getPrefKey());
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> observeFavourites());
    }

    /**
     * Hides entry 1, labelled Only Me, when the offers' forMe list is null or empty. Nothing in
     * this class makes it visible again.
     */
    private void hideForMeTab() {
        if (attribute == null) {
            return;
        } else if (attribute != null && (attribute.getForMe() == null || (attribute.getForMe() != null && attribute.getForMe().isEmpty()))) {
            if (tabLayout != null && tabLayout.B(1) != null) {
                Objects.requireNonNull(tabLayout.B(1)).i.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoyaltyOffersLoaded(LoyaltyOffers loyaltyOffersData) {
        if (isAdded() && getView() != null) {
        }
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds3.fragment_loyalty_home;
    }

    /**
     * Resets tabListenersAdded so a recreated view gets its tab listeners again, then wires the
     * benefits and subscribe click handlers.
     */
    public void bindViews(View view) {
        LoyaltyHomeBinding binding= LoyaltyHomeBinding.bind(view);
        tabListenersAdded = false;
        binding.getRoot();
        bottomLayout = binding.bottomLayout;
        emptyState=binding.emptyState;
        cardsContainer = binding.cardsContainer;
        tabLayout = binding.tabLayout;
        viewPager = binding.viewPager;
        headerLayout = binding.headerLayout;
        viewLineDetails = binding.starStatusBinding.viewLineDetails;
        btnStarSuboo = binding.starStatusBinding.btnStarSuboo;
        benefitsLayout = binding.starStatusBinding.benefitsLayout;
        tvStarStatusMsg = binding.starStatusBinding.tvStarStatusMsg;
        recyclerView = binding.recyclerView;
        tvStarStatus = binding.starStatusBinding.tvStarStatus;
        imgStarPlatinum = binding.starStatusBinding.imgStarPlatinum;
        imgStarGold = binding.starStatusBinding.imgStarGold;
        imgStarSilver = binding.starStatusBinding.imgStarSilver;
        imgStarNon = binding.starStatusBinding.imgStarNon;
        scrollView = binding.scrollView;
        starStatusRoot = binding.starStatusBinding.getRoot();
        benefitsLayout.setOnClickListener(this::openBenefits);
        btnStarSuboo.setOnClickListener(this::onSubscribeClick);
    }


    /**
     * Opens the link through deeplinkNavigator inside ResourceIds.container only when the stored
     * detail has a non-empty subscribe link.
     */
    void onSubscribeClick(View unused) {
        if (starStatusDetail != null && starStatusDetail.getData() != null && starStatusDetail.getData().getAttribute() != null && !TextUtils.isEmpty(starStatusDetail.getData().getAttribute().getStarSuboLink())) {
            Uri uri = Uri.parse(starStatusDetail.getData().getAttribute().getStarSuboLink());
            deeplinkNavigator.handleUriWithContainer(uri, ResourceIds.container, null);
        }
    }

    @Override
    public void onItemSelected(Object object) {
        openHotDeal((HotDeal) object);
    }

    /**
     * Uses only the first offer of the deal, so getOffers() must hold at least one entry.
     * isEligible is true only when that offer's eligibility is 1. partImg is added only when a
     * non-empty 3x partner image exists. The deal's own details go in as details2.
     */
    public void openHotDeal(HotDeal hotDeal) {
        if (sessionManager != null && !sessionManager.isClickAllowed())
        {
            return;
        }
        LoyaltyOffersDataAttributePartnerOffers offer = new LoyaltyOffersDataAttributePartnerOffers();
        offer.setId(hotDeal.getOffers().get(0).getId());
        offer.setAmount(hotDeal.getOffers().get(0).getAmount());
        offer.setAmountUnit(hotDeal.getOffers().get(0).getAmountUnit());
        offer.setDetails(hotDeal.getOffers().get(0).getDetails());
        offer.setEligibility(hotDeal.getOffers().get(0).getEligibility());
        offer.setGold(hotDeal.getOffers().get(0).getGold());
        offer.setTnc(hotDeal.getOffers().get(0).getTnc());
        offer.setValidity(hotDeal.getOffers().get(0).getValidity());
        offer.setValidityUnit(hotDeal.getOffers().get(0).getValidityUnit());
        offer.setDetails2(hotDeal.getDetails());
        offer.setImages(hotDeal.getOffers().get(0).getOfferImage());


        ArrayList<LoyaltyOffersDataAttributePartnerOffers> offers = new ArrayList<>();
        offers.add(offer);

        Bundle bundle = new Bundle();
        bundle.putString("category_type", hotDeal.getName());
        bundle.putString("offers", new Gson().toJson(offers));
        bundle.putInt("offerId", hotDeal.getOffers().get(0).getId());
        bundle.putString("partname", hotDeal.getName());
        if (hotDeal.getPartnerImage() != null && !TextUtils.isEmpty(hotDeal.getPartnerImage().getImage3x())) {
            bundle.putString("partImg", hotDeal.getPartnerImage().getImage3x());
        }
        bundle.putBoolean("isEligible", hotDeal.getOffers().get(0).getEligibility() == 1);
        bundle.putString("shortCode", hotDeal.getShortCode());

        FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().s();
        fragmentTransaction.c(ResourceIds.container, LoyaltyPartnerOfferListFragment.newInstance(bundle), "LoyaltyPartnerOfferListFragment");
        fragmentTransaction.g(null);
        fragmentTransaction.i();
    }


    /**
     * Reads the benefits text from starStatusDetail without null checks. The layout is shown only
     * after onStarStatusLoaded has stored a detail with data and attribute.
     */
    void openBenefits(View unused) {
        if (sessionManager != null && !sessionManager.isClickAllowed())
        {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("details", starStatusDetail.getData().getAttribute().getStarBenifits());

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().s();
        fragmentTransaction.c(ResourceIds.container, LoyaltyBenefitsFragment.newInstance(bundle), "LoyaltyBenifitsFragment");
        fragmentTransaction.g(null);
        fragmentTransaction.i();
    }

    /**
     * Returns when the fragment is detached or has no view. A null or empty message falls back to
     * the fixed text "Failed".
     */
    @Override
    public void onError(String msg) {
        if (!isAdded() || getView() == null) return;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing happens unless the response, its data, its attribute and the hot-deal list are all
     * non-null. An empty deal list shows emptyState. The pager is sized to 1.5 times the header
     * height at full width: a 400 px header gives 600 px. The attribute is stored before setupTabs
     * so hideForMeTab can use it, and it is then posted as an OfferListEvent.
     */
    @Override
    public void onLoyaltyOfferV2Loaded(LoyaltyOfferV2 loyaltyOfferV2) {
        if (loyaltyOfferV2 != null) {
            if (loyaltyOfferV2.getData() != null) {
                if (loyaltyOfferV2.getData().getAttribute() != null) {
                    if (loyaltyOfferV2.getData().getAttribute().getHotDeals() != null) {
                        attribute = loyaltyOfferV2.getData().getAttribute();
                        dealsAdapter.setItems(loyaltyOfferV2.getData().getAttribute().getHotDeals());
                        if(dealsAdapter.getItemCount()==0 && emptyState!=null){
                            emptyState.setVisibility(View.VISIBLE);
                        }else if (emptyState!=null){
                            emptyState.setVisibility(View.GONE);
                        }
                        if (viewPager != null && headerLayout != null) {
                            viewPager.setLayoutParams(new LinearLayout.LayoutParams(-1, (int) Math.round(headerLayout.getHeight() * 1.5)));
                        }

                        setupTabs();
                        EventBus.getDefault().post(new OfferListEvent(loyaltyOfferV2.getData().getAttribute()));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The analytics bundle carries user_id only when the session holds a stored sequence;
        // otherwise an empty bundle is sent with the Loyalty_View event.
        Bundle bundle = new Bundle();

        if (sessionManager != null && sessionManager.getStoredSequence() != null) {

            bundle.putInt("user_id", sessionManager.getStoredSequence());
        }


        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getAnalyticsSource(), bundle, "Loyalty_View");


        // The presenter is made here, before any load call, because callBack.goForward uses it for
        // the next requests.
        presenter = new OffersPresenter(sessionManager);

        presenter.setView(this);
        presenter.loadStarStatus(callBack);
        presenter.loadLoyaltyOffers(callBack);


        // The repository must exist before onResume, which uses it without a null check.
        if (favouritesRepository == null) {
            favouritesRepository = new MyFavouritesRepository(getActivity());
        }
        scrollEvents.i(getViewLifecycleOwner(), scrollObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.logTaggedText("LoyaltyLide", "onDestroy");
    }


    @SubscribeEvent
    public void onOfferEvent(OfferListEvent event) {


    }

    /**
     * Ends the refresh loop and detaches the data observed in onResume; together with the onResume
     * time check this keeps resumes from piling up observers.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logTaggedText("LoyaltyLide", "onPause");
        handler.removeCallbacks(refreshRunnable);
        if (resumedFavouritesLiveData != null) {
            resumedFavouritesLiveData.o(this);
        }
    }


    /**
     * Sets up the toolbar each time. When the time in lastRefreshTime has passed, it replaces the
     * observed favourites, starts the refresh loop and calls onResume on the pager's current page
     * directly.
     */
    @Override
    public void onResume() {
        super.onResume();

        AppLogger.logTaggedText("LoyaltyLide", "onResume");

        setToolbarTitle(getActivity().getResources().getString(StringResourceIds.telenor_star));
        showBackButton(true);
        showToolbar(true);
        showToolbarActions(true);


        // Example: a resume at t = 1000 sets the time to 1500, a resume at 1200 skips this block,
        // and one at 1600 runs it.
        if (AndroidUtils.currentTimeMillis() > lastRefreshTime) {
            lastRefreshTime = AndroidUtils.currentTimeMillis() + 500L;
            if (resumedFavouritesLiveData != null) {
                resumedFavouritesLiveData.o(this);
            }

            resumedFavouritesLiveData = favouritesRepository.getAll(sessionManager.getPrefKey());
            resumedFavouritesLiveData.i(this, message -> onFavouritesLoaded((List) message));

            refreshRunnable = () -> scheduleRefresh();
            handler.postDelayed(refreshRunnable, refreshDelay);


            if (pagerAdapter != null && viewPager != null) {

                pagerAdapter.getItem(viewPager.getCurrentItem())
                        .onResume();
            }
        }

    }

    /**
     * Paired with the unregister in onStop, so onOfferEvent receives events only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        //Registering event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        //Unregistering event bus
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * bindViews has to run first, because the lines below use recyclerView. The view model comes
     * from the activity, so it is shared with the other fragments of that activity.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        AppRuntime.INSTANCE.init();

        viewModel= new ViewModelProvider(requireActivity()).get(LoyaltyViewModel.class);
        LinearLayoutManager layoutManager= new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL,false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(dealsAdapter);

    }


    /**
     * Returns when the fragment is detached or has no view. The detail is stored before
     * showStarStatus because updateStarStatus reads the field. The cards area is shown only for a
     * non-empty card list and hidden otherwise.
     */
    @Override
    public void onStarStatusLoaded(StarStutusDetail starStutusDetail) {
        if (!isAdded() || getView() == null) return;
        if (starStutusDetail != null) {
            if (starStutusDetail.getData() != null) {
                if (starStutusDetail.getData().getAttribute() != null) {

                    this.starStatusDetail = starStutusDetail;
                    showStarStatus(starStutusDetail);
                    if (starStutusDetail.getData().getAttribute().getCards() != null && !starStutusDetail.getData().getAttribute().getCards().isEmpty()) {
                        cardsContainer.setVisibility(View.VISIBLE);
                        showCards(starStutusDetail.getData().getAttribute().getCards());
                    }else {
                        cardsContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Keeps pages and titles in two parallel lists that addPage grows together, so a title and its
     * fragment share an index.
     */
    class RewardsPagerAdapter extends BasePagerAdapter {
        private final List fragments = new ArrayList();
        private final List titles = new ArrayList();

        public RewardsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) this.fragments.get(position);
        }

        public void addPage(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }

    /**
     * Passed to both presenter loads in onActivityCreated. goForward requests star status again
     * and calls loadApiOffers through the fragment's presenter.
     */
    MyTmSergeantCallBack callBack = new MyTmSergeantCallBack() {
        @Override
        public void onMaintananceModeOn() {

        }

        @Override
        public void onMaintananceModeOff() {
        }

        @Override
        public void onRemoteFailed() {
        }

        @Override
        public void goForward() {

            LoyaltyHomeFragment.this.presenter.loadStarStatus(this);

            LoyaltyHomeFragment.this.presenter.loadApiOffers(this);

        }
    };
}
