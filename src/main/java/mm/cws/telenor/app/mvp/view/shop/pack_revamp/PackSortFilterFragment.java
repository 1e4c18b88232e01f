/*
 * Shows one tab of the pack shop: a list of pack offers that the user can narrow with a filter
 * spinner, reorder with a sort spinner and, for international packs, switch with tabs. Data flows
 * from the activity-scoped PackShopViewModel, through LiveData observers registered in
 * onActivityCreated, into showFilteredPacks. That method drops hidden packs, adds star status and
 * submits the result to the list adapter while toggling the empty view and the sort/filter bar. A
 * spinner pick combines the other spinner's current choice with the new one before packs are
 * shown. Item callbacks open details, card links or the purchase dialog, and a pending deep link
 * may open one pack once attribute packs arrive.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mm.com.atom.store.R;
import mm.cws.telenor.app.common.AutoClearValue;
import mm.cws.telenor.app.mvp.model.shop.AttributePacksRevamp;
import mm.cws.telenor.app.mvp.model.shop.CardInfo;
import mm.cws.telenor.app.mvp.model.shop.FilterItem;
import mm.cws.telenor.app.mvp.model.shop.InternationalItem;
import mm.cws.telenor.app.mvp.model.shop.OffersItem;
import mm.cws.telenor.app.mvp.model.shop.PackRevamp;
import mm.cws.telenor.app.mvp.model.shop.PackSort;
import mm.cws.telenor.app.mvp.view.BaseFragment;
import mm.cws.telenor.app.mvp.view.shop.PackDetailsFragment;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;

import unnamed.AppState;
import unnamed.ArraysKt;
import unnamed.AutoClearValueKt;
import unnamed.CollectionsKt;
import unnamed.DefaultConstructorMarker;
import unnamed.FragmentCommonInAppWebView;
import unnamed.FragmentPackSortFilterBinding;
import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.InsuranceDialogs;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.LazyKt;
import unnamed.LifecycleExtensions;
import unnamed.LifecycleOwner;
import unnamed.Logger;
import unnamed.Observer;
import unnamed.PackItemListener;
import unnamed.PackListAdapter;
import unnamed.PackShopViewModel;
import unnamed.PackTab;
import unnamed.PackTabsHelper;
import unnamed.PacksEmptyBinding;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.Sequence;
import unnamed.SequencesKt;
import unnamed.SortFilterVisibility;
import unnamed.StringsKt;
import unnamed.Unit;

public final class PackSortFilterFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, PackItemListener {

    /**
     * Both view-model lazies take their store, factory and extras from the host activity through
     * the provider classes. This PackShopViewModel is therefore the activity's instance, shared
     * with other fragments of the same activity. It is created on the first getViewModel() call,
     * which must happen while the fragment is attached.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PackShopViewModel.class), new FragmentViewModelStoreProvider(this),
            new FragmentCreationExtrasProvider(null, this), new FragmentViewModelFactoryProvider(this));

    /**
     * Star status view model, resolved the same way from the activity; showFilteredPacks uses it
     * to add star status to each list it shows.
     */
    private final Lazy starStatusViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(StarStatusSharedViewModel.class),
            new SharedViewModelStoreProvider(this), new SharedCreationExtrasProvider(null, this),
            new SharedViewModelFactoryProvider(this));

    /**
     * Holds the view binding set in onCreateView; every view getter below reads it through
     * getBinding, so they depend on that call having run.
     */
    private final AutoClearValue binding = AutoClearValueKt.autoCleared(this);

    /**
     * Receives this fragment, the PackItemListener whose onBuyClicked, onCardClicked and
     * onItemClicked handle taps in the list.
     */
    private PackListAdapter packsAdapter = new PackListAdapter(this);

    /**
     * Both adapters are set in onViewCreated. The sort adapter lists PackSort titles. The filter
     * adapter is refilled with "All" plus the filter titles whenever a selected pack with titles
     * arrives.
     */
    private ArrayAdapter sortAdapter;
    private ArrayAdapter filterAdapter;

    /**
     * Tab helper for the international tab layout, built in onViewCreated; it is null before that,
     * so users check it first.
     */
    private PackTabsHelper tabAdapter;

    /**
     * Tab key read from the "selected.tab" argument in onCreate. It picks the purchase tab and the
     * details origin, and decides whether the sort/filter bar may show: "other", "international"
     * and "roaming" keep it hidden.
     */
    private String selectedTab;
    /**
     * Counts onItemSelected calls from both spinners together; trackSelection reads it to decide
     * when to log.
     */
    private int selectionCount;

    /**
     * Created on first use, so a single PackPurchaseCallbackImpl instance serves each purchase
     * dialog this fragment opens.
     */
    private final Lazy packPurchaseCallback;

    public PackSortFilterFragment() {
        // The callback is built through a local provider because it needs this fragment instance,
        // which the provider captures.
        class PurchaseCallbackProvider extends Lambda implements Function0 {
            PurchaseCallbackProvider() {
                super(0);
            }

            @Override
            public final PackPurchaseCallbackImpl invoke() {
                return new PackPurchaseCallbackImpl(PackSortFilterFragment.this);
            }
        }

        this.packPurchaseCallback = LazyKt.lazy(
            new PurchaseCallbackProvider()
        );
    }

    /**
     * Current tab as held by the view model, not the argument tab; it is passed to the insurance
     * dialog and to the insurance details.
     */
    private final String currentTab() {
        return (String) this.getViewModel().getCurrentTab().getValue();
    }

    /**
     * Runs afterAction only for packs without insurance. An insured pack shows the insurance
     * dialog instead, and afterAction is not run here. Nothing happens for an insured pack when
     * the fragment has no activity.
     */
    private final void handleInsuranceThen(OffersItem packItem, Function0 afterAction) {
        // A pack counts as insured only when the insurance object and its flag are both present
        // and the flag equals 1. For example, a flag of 0 or null lets the action run at once.
        boolean hasInsurance = packItem != null && packItem.getInsurance() != null &&
            packItem.getInsurance().isInsurance() != null && ((int)packItem.getInsurance().isInsurance()) == 1;
        if (!hasInsurance) {
            afterAction.invoke();
        } else {
            FragmentActivity illFitActivity = this.getActivity();
            if (illFitActivity != null) {
                InsuranceDialogs.showInsuranceDialog(illFitActivity, packItem, this.currentTab(), null, 4, null);
            }
        }
    }

    private final void trackSelection(AdapterView spinner) {
        // The counter is shared by both spinners, so with one call per spinner the counts 1 and 2
        // are not logged. The third selection, from either spinner, is the first logged event.
        ++this.selectionCount;
        if (this.selectionCount > 2) {
            // track only when selection count is more than 2
            String eventName = null;
            // The event name follows which spinner raised the call; a view matching neither leaves
            // it null and logs nothing.
            if (Intrinsics.areEqual(spinner, this.getFilterSpinner())) {
                eventName = "Pack_Filter_By";
            } else if (Intrinsics.areEqual(spinner, this.getSortSpinner())) {
                eventName = "Pack_Sort_By";
            }

            if (eventName != null) {
                BaseFragment.logEvent(this, eventName, null, 2, null);
            }
        }
    }

    /**
     * Shows packs for a new filter while keeping the current sort. It first builds a sorted base
     * from the sort spinner's selection, falling back to the selected pack's non-null offers, then
     * asks the view model to filter that base by the filter id.
     */
    private final void applyFilter(FilterItem filter) {
        AdapterView sortSpinner = this.getSortSpinner();
        Sequence filteredPacks = null;

        resolvePacks: {
            if (sortSpinner != null) {
                // The selected item id is the sort's title resource id, because
                // SortSpinnerAdapter.getItemId returns it; packSortOf is therefore looked up by
                // that id rather than by position.
                int currentSortId = (int)sortSpinner.getSelectedItemId();
                PackSort currentSort = PackSort.Companion.packSortOf(currentSortId);
                if (currentSort != null) {
                    Sequence sortedPacks = PackShopViewModel.sortPacksWithDefaults(this.getViewModel(), currentSort, null, 2, null);
                    if (sortedPacks != null) {
                        filteredPacks = sortedPacks;
                        break resolvePacks;
                    }
                }
            }

            // Fallback base when no sort could be resolved. If there is no selected pack or offers
            // list, filteredPacks stays null and filterPacks receives null.
            PackRevamp selectedPack = (PackRevamp)this.getViewModel().getSelectedPack().getValue();
            if (selectedPack != null) {
                List offers = selectedPack.getOffers();
                if (offers != null) {
                    Sequence first = CollectionsKt.asSequence((Iterable)offers);
                    if (first != null) {
                        filteredPacks = SequencesKt.filterNotNull(first);
                    }
                }
            }
        }

        // A filter without an id shows nothing new and leaves the current list on screen.
        Integer filterId = filter.getFilterId();
        if (filterId != null) {
            int filterIdNotNull = (int)filterId;
            Sequence resultPacks = this.getViewModel().filterPacks(filterIdNotNull, filteredPacks);
            if (resultPacks != null) {
                List resultList = SequencesKt.toList(resultPacks);
                if (resultList != null) {
                    this.showFilteredPacks(resultList);
                }
            }
        }

    }

    /**
     * Shows packs for a new sort while keeping the current filter. It resolves the filter id from
     * the filter spinner, filters with it, falls back to the selected pack's non-null offers, and
     * then sorts that base.
     */
    private final void applySort(PackSort sort) {
        AdapterView filterSpinner = this.getFilterSpinner();
        Sequence filteredPacks = null;

        resolvePacks: {
            if (filterSpinner != null) {
                // Filter positions are offset by one, because position 0 is the "All" entry added
                // before the titles.
                int currentFilterIndex = filterSpinner.getSelectedItemPosition();
                Integer currentFilterIdNotNull;
                if (currentFilterIndex == 0) {
                    // -255 is the id of the "All" filter
                    currentFilterIdNotNull = -255;
                } else {
                    // A negative position, such as no selection, resolves to no filter.
                    if (currentFilterIndex <= 0) {
                        currentFilterIdNotNull = null;
                    } else {
                        PackRevamp selectedPack = (PackRevamp)this.getViewModel().getSelectedPack().getValue();
                        if (selectedPack != null) {
                            List currentFilters = selectedPack.getFilter();
                            // Position p maps to filters[p - 1]. For example, with 3 filters,
                            // position 3 reads index 2, while position 4 fails the size check and
                            // yields no filter.
                            if (currentFilters != null && currentFilterIndex <= currentFilters.size()) {
                                FilterItem currentFilter = (FilterItem)currentFilters.get(currentFilterIndex - 1);
                                if (currentFilter != null) {
                                    currentFilterIdNotNull = currentFilter.getFilterId();
                                } else {
                                    currentFilterIdNotNull = null;
                                }
                            } else {
                                currentFilterIdNotNull = null;
                            }
                        } else {
                            currentFilterIdNotNull = null;
                        }
                    }
                }

                // With no filter id, or a null result from the view model, the base falls through
                // to the unfiltered offers below.
                if (currentFilterIdNotNull != null) {
                    int filterIdNotNull = (int)currentFilterIdNotNull;
                    Sequence packsOfFilter = PackShopViewModel.filterPacksWithDefaults(this.getViewModel(), filterIdNotNull, null, 2, null);
                    if (packsOfFilter != null) {
                        filteredPacks = packsOfFilter;
                        break resolvePacks;
                    }
                }
            }

            PackRevamp selectedPack = (PackRevamp)this.getViewModel().getSelectedPack().getValue();
            if (selectedPack != null) {
                List offers = selectedPack.getOffers();
                if (offers != null) {
                    Sequence first = CollectionsKt.asSequence((Iterable)offers);
                    if (first != null) {
                        filteredPacks = SequencesKt.filterNotNull(first);
                    }
                }
            }
        }

        // Sorting runs after filtering, so the sorted list is what reaches showFilteredPacks; a
        // null result leaves the list on screen unchanged.
        Sequence sortedPacks = this.getViewModel().sortPacks(sort, filteredPacks);
        if (sortedPacks != null) {
            List sortedList = SequencesKt.toList(sortedPacks);
            if (sortedList != null) {
                this.showFilteredPacks(sortedList);
            }
        }

    }

    /**
     * Common sink for the pack lists shown from the spinners, the tabs and the selected pack. It
     * keeps packs whose isHidden() is 0 and lets the star status view model enrich them. On each
     * emission it submits the list and updates the empty view, the scroll position and the
     * sort/filter bar. Each call observes the LiveData returned for that list, tied to the view
     * lifecycle owner.
     */
    private final void showFilteredPacks(List packs) {
        StarStatusSharedViewModel starStatus = this.getStarStatusViewModel();
        ArrayList visiblePacks = new ArrayList<>();
        // Each element is cast to OffersItem, so callers must pass lists of offers; a pack whose
        // isHidden() is other than 0 is dropped before star status is applied.
        for (Object pack : packs) {
            if (((OffersItem)pack).isHidden() == 0) {
                visiblePacks.add(pack);
            }
        }
        LiveData packsWithStatus = starStatus.applyStarStatus(visiblePacks);
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LifecycleExtensions.observe(packsWithStatus, viewLifecycleOwner, new Observer() {
            public final void onFilteredPacks(List filteredPackList) {
                Intrinsics.checkNotNullParameter(filteredPackList, "filteredPackList");
                PackSortFilterFragment.this.packsAdapter.submitList(filteredPackList);
                byte emptyVisibility;
                // The values 0 and 8 are View.VISIBLE and View.GONE. An empty list shows the empty
                // layout. A non-empty list hides it and schedules a scroll to the top 500 ms
                // later.
                if (((Collection)filteredPackList).isEmpty()) {
                    emptyVisibility = 0;
                } else {
                    RecyclerView recyclerView = PackSortFilterFragment.this.getPacksRecycler();
                    PackSortFilterFragment fragment = PackSortFilterFragment.this;
                    recyclerView.postDelayed(() -> scrollToTop(fragment), 500L);
                    emptyVisibility = 8;
                }

                PackSortFilterFragment.this.getEmptyPacksLayout().getRoot().setVisibility(emptyVisibility);
                // An empty list hides the sort/filter bar here, and the check below can re-show
                // the bar only for a non-empty list.
                if (filteredPackList.isEmpty()) {
                    PackSortFilterFragment.this.getSortFilterLayout().setVisibility(8);
                }

                SortFilterVisibility sortFilterVisibility = (SortFilterVisibility)PackSortFilterFragment
                    .this
                    .getViewModel()
                    .getSortFilterVisibility()
                    .getValue();
                boolean isVisibleNotNull;
                if (sortFilterVisibility != null) {
                    isVisibleNotNull = sortFilterVisibility.isVisible();
                } else {
                    isVisibleNotNull = false;
                }

                // The bar is shown only when the view model marks sort/filter visible and the tab
                // is not "other", "international" or "roaming". Otherwise its visibility is left
                // as it was.
                if (isVisibleNotNull && !ArraysKt.contains(new String[]{"other", "international", "roaming"},
                    PackSortFilterFragment.this.selectedTab)) {

                    RelativeLayout relativeLayout = PackSortFilterFragment.this.getSortFilterLayout();
                    int visibility;
                    if (!filteredPackList.isEmpty()) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    relativeLayout.setVisibility(visibility);
                }

            }

            // Runs from the delayed post, so it touches the recycler only while the fragment's
            // lifecycle is active.
            private static final void scrollToTop(PackSortFilterFragment fra) {
                Lifecycle lifecycle = fra.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                if (LifecycleExtensions.isActive(lifecycle)) {
                    fra.getPacksRecycler().k1(0);
                }
            }

            @Override
            public void onChanged(Object value) {
                onFilteredPacks((List) value);
            }
        });
    }

    /**
     * Handles both spinners. A sort pick resolves a PackSort from the item id and calls applySort.
     * A filter pick resolves a FilterItem from the position and calls applyFilter. Early returns
     * for an unknown sort or a missing filter skip trackSelection, so those calls are not counted.
     */
    @Override
    public void onItemSelected(AdapterView spinner, View view, int position, long id) {
        if (Intrinsics.areEqual(spinner, this.getSortSpinner())) {
            if (spinner == null) {
                return;
            }

            // For the sort spinner, the item id is the PackSort title resource id, not the
            // position.
            int selectedSortIndex = (int)spinner.getItemIdAtPosition(position);
            Logger.debug("PackSortFilterFragment", "onItemSelected: SORT = " + selectedSortIndex);
            PackSort selectedSort = PackSort.Companion.packSortOf(selectedSortIndex);
            if (selectedSort == null) {
                return;
            }

            this.applySort(selectedSort);
        } else if (Intrinsics.areEqual(spinner, this.getFilterSpinner())) {
            if (position == 0) {
                // Position 0 is "All", represented by a FilterItem with id -255, the same id that
                // applySort uses for position 0.
                this.applyFilter(new FilterItem(Integer.valueOf(-255), "All", null, 4, null));
            } else if (position > 0) {
                PackRevamp selectedPack = (PackRevamp)this.getViewModel().getSelectedPack().getValue();
                if (selectedPack == null) {
                    return;
                }

                List filter = selectedPack.getFilter();
                // Positions beyond the filter list are ignored; for example, position 5 with 4
                // filters returns here.
                if (filter == null || position > filter.size()) {
                    return;
                }

                FilterItem selectedFilterItem = (FilterItem)filter.get(position - 1);
                if (selectedFilterItem == null) {
                    return;
                }

                Logger.debug("PackSortFilterFragment", "onItemSelected: " + selectedFilterItem);
                this.applyFilter(selectedFilterItem);
            }
        }

        // Counted after the sort or filter has been applied, for either spinner.
        this.trackSelection(spinner);
    }

    @Override
    public void onNothingSelected(AdapterView spinner) {
    }

    /**
     * Reads the tab key that Factory.newInstance stores; without arguments, selectedTab stays
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            this.selectedTab = arguments.getString("selected.tab");
        }
    }

    /**
     * Binds the view returned by the base class. When the base returns null, no binding is set and
     * the view getters cannot be used.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            FragmentPackSortFilterBinding viewBinding = FragmentPackSortFilterBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(it)");
            this.setBinding(viewBinding);
        }
        return view;
    }

    /**
     * Order matters here. The tab is pushed to the view model and the adapter, the spinner
     * adapters are attached and packs are loaded. Only then are the spinner listeners set, tab
     * selection wired and layout taps routed to the spinners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.getViewModel().setSelectedTab(this.selectedTab);
        // The adapter gets an empty string when no tab was passed.
        this.packsAdapter.setSelectedTab(this.selectedTab != null ? this.selectedTab : "");
        this.tabAdapter = new PackTabsHelper(this.getTabLayout(), false, 0, 4, null);
        Context context = view.getContext();
        // Titles are built in PackSort.values() order, so spinner position i is values()[i], which
        // SortSpinnerAdapter.getItemId relies on.
        PackSort[] sorts = PackSort.values();
        ArrayList sortTitles = new ArrayList<>(sorts.length);
        for (PackSort sort : sorts) {
            sortTitles.add(this.getString(sort.getTitleId()));
        }

        this.sortAdapter = new SortSpinnerAdapter(context, sortTitles);
        this.filterAdapter = new ArrayAdapter<>(view.getContext(), R.layout.pack_spinner_text);
        int dropDownLayout = R.layout.pack_spinner_dropdown;
        // These checks throw the uninitialized-property error if an adapter is unset; both were
        // assigned just above, so they pass here.
        if (this.sortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerSortAdapter");
        }

        ArrayAdapter sortAdapter = this.sortAdapter;
        sortAdapter.setDropDownViewResource(dropDownLayout);
        if (this.filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerFilterAdapter");
        }

        ArrayAdapter filterAdapter = this.filterAdapter;
        filterAdapter.setDropDownViewResource(dropDownLayout);
        Spinner spinner = this.getSortSpinner();
        if (this.sortAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerSortAdapter");
        }

        spinner.setAdapter(this.sortAdapter);
        spinner = this.getFilterSpinner();
        if (this.filterAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spinnerFilterAdapter");
        }

        spinner.setAdapter(this.filterAdapter);
        // Starts loading packs; the results arrive through the observers registered in
        // onActivityCreated.
        this.getViewModel().loadPacks();
        this.getSortSpinner().setOnItemSelectedListener(this);
        this.getFilterSpinner().setOnItemSelectedListener(this);
        this.getPacksRecycler().setAdapter(this.packsAdapter);
        PackTabsHelper tabs = this.tabAdapter;
        if (tabs != null) {
            // A tab pick shows the packs the view model returns for that tab id, without
            // consulting either spinner; a null list leaves the view unchanged.
            final class PackTabSelectedAction extends Lambda implements Function2 {
                public final void onPackTabSelected(TabLayout.Tab tab, PackTab packTab) {
                    Intrinsics.checkNotNullParameter(tab, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(packTab, "packTab");
                    List filteredPacks = PackShopViewModel.packsForTabWithDefaults(PackSortFilterFragment.this.getViewModel(),
                        packTab.getId(), null, 2, null);
                    if (filteredPacks == null) {
                        return;
                    }
                    PackSortFilterFragment.this.showFilteredPacks(filteredPacks);
                }

                PackTabSelectedAction() {
                    super(2);
                }

                @Override
                public Object invoke(Object tab, Object packTab) {
                    onPackTabSelected((TabLayout.Tab) tab, (PackTab) packTab);
                    return Unit.INSTANCE;
                }
            }

            tabs.setOnTabSelectedListener(new PackTabSelectedAction());
        }

        PackSortFilterFragment fragment = this;
        // A tap anywhere on a spinner's surrounding layout opens that spinner through
        // performClick.
        this.getFilterSpinnerLayout().setOnClickListener(clickedView -> onFilterClick(fragment, clickedView));
        this.getSortSpinnerLayout().setOnClickListener(clickedView -> onSortClick(fragment, clickedView));
    }

    private static final void onFilterClick(PackSortFilterFragment fra, View clickedView) {
        fra.getFilterSpinner().performClick();
    }

    private static final void onSortClick(PackSortFilterFragment fra, View clickedView) {
        fra.getSortSpinner().performClick();
    }

    /**
     * Logs the buy event on each tap, including when the insurance dialog replaces the purchase
     * dialog.
     */
    public void buyPack(OffersItem packItem) {
        Intrinsics.checkNotNullParameter(packItem, "model");
        BaseFragment.logEvent(this, "Buy_Pack", null, 2, null);
        final class BuyPackAction extends Lambda implements Function0 {
            BuyPackAction() {
                super(0);
            }

            public final void openPurchaseDialog() {
                FragmentActivity activity = PackSortFilterFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        // Opens the purchase dialog with this fragment's tab, the pack converted
                        // by toPack(), the shared lazy callback and the pack's auto-renew setting.
                        // Nothing opens without an activity.
                        PackPurchaseFragment.Companion.show(
                            PackPurchaseFragment.COMPANION,
                            fragmentManager,
                            PackSortFilterFragment.this.selectedTab,
                            false,
                            0, null,
                            null,
                            null,
                            false,
                            packItem.toPack(),
                            null,
                            PackSortFilterFragment.this.getPurchaseCallback(),
                            packItem.getAutoRenew(),
                            null,
                            null,
                            null, 29436, null
                        );
                    }
                }

            }

            @Override
            public Object invoke() {
                this.openPurchaseDialog();
                return Unit.INSTANCE;
            }
        }

        this.handleInsuranceThen(packItem,  new BuyPackAction());
    }

    /**
     * Opens the pack's details over the container and adds it to the back stack. Insured packs use
     * the insurance variant, which also gets the view model's current tab.
     */
    public void openPackDetails(OffersItem packItem) {
        Intrinsics.checkNotNullParameter(packItem, "model");
        // 1 when the screen was opened for the "other" tab, otherwise 0.
        int fromOthers = Intrinsics.areEqual(this.selectedTab, "other") ? 1 : 0;
        boolean hasInsurance = packItem.getInsurance() != null && packItem.getInsurance().isInsurance() != null && (int)packItem.getInsurance().isInsurance() == 1;
        // The details fragment is built before the activity check, so it is discarded when there
        // is no activity.
        PackDetailsFragment packDetailsFragment = hasInsurance ?
            PackDetailsFragment.COMPANION.newInsuranceInstance(packItem, this.selectedTab, Integer.valueOf(fromOthers), this.currentTab()) :
            PackDetailsFragment.COMPANION.newInstance(packItem.toPack(), this.selectedTab, Integer.valueOf(fromOthers));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fTransaction = fragmentManager.beginTransaction();
                if (fTransaction != null) {
                    fTransaction.add(R.id.container, packDetailsFragment, "PackDetailsFragment");
                    fTransaction.addToBackStack(null);
                    fTransaction.commit();
                }
            }
        }

    }

    /**
     * Opens the card's link in the in-app web view, passed under the "url" key. A missing card or
     * link does nothing, and a detached fragment makes requireActivity() throw.
     */
    public void openCardLink(OffersItem packItem) {
        Intrinsics.checkNotNullParameter(packItem, "model");
        CardInfo cardInfo = packItem.getCardInfo();
        if (cardInfo != null) {
            String link = cardInfo.getLink();
            if (link != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", link);
                FragmentManager fManager = this.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fManager, "requireActivity().supportFragmentManager");
                FragmentTransaction fTransaction = fManager.beginTransaction();
                Intrinsics.checkNotNullExpressionValue(fTransaction, "fManager.beginTransaction()");
                fTransaction.add(R.id.container, FragmentCommonInAppWebView.newInstance(bundle),
                    "FragmentCommonInAppWebView");
                fTransaction.addToBackStack(null);
                fTransaction.commit();
            }
        }

    }

    /**
     * Consumes any pending deep link, then registers four observers with the view lifecycle owner:
     * attribute packs, sort/filter visibility, the selected pack and international packs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppState appState = AppState.INSTANCE;
        Uri uri = appState.getSession().getPendingDeepLink();
        // The link is cleared from the session right after reading, so a later read of the session
        // gets null.
        appState.getSession().setPendingDeepLink(null);
        LiveData liveData = this.getViewModel().getAttributePacks();
        LifecycleOwner owner = this.getViewLifecycleOwner();

        final class AttributePacksObserver extends Lambda implements Function1 {
            AttributePacksObserver() {
                super(1);
            }

            /**
             * Each non-null emission passes the captured link to handleDeepLink; handleDeepLink
             * ignores a null link.
             */
            public final void onAttributePacks(AttributePacksRevamp attributePacks) {
                if (attributePacks == null) {
                    return;
                }

                PackSortFilterFragment.this.handleDeepLink(uri, attributePacks);
            }

            @Override
            public Object invoke(Object attributePacks) {
                onAttributePacks((AttributePacksRevamp) attributePacks);
                return Unit.INSTANCE;
            }
        }

        liveData.observe(owner, new FunctionObserver(new AttributePacksObserver()));
        liveData = this.getViewModel().getSortFilterVisibility();
        owner = this.getViewLifecycleOwner();

        final class SortFilterObserver extends Lambda implements Function1 {
            SortFilterObserver() {
                super(1);
            }

            /**
             * Applies the whole visibility state. The bar follows isVisible and the tab rule, and
             * the filter and sort views follow their own flags.
             */
            public final void onSortFilterVisibility(SortFilterVisibility sortFilterVisibility) {
                Logger.debug("PackSortFilterFragment", "sortFilterVisibility: "
                    + sortFilterVisibility);
                if (sortFilterVisibility != null) {
                    boolean shouldShowSortFilter = sortFilterVisibility.isVisible() && !ArraysKt.contains(
                        new String[]{"other", "international", "roaming"},
                        PackSortFilterFragment.this.selectedTab);
                    RelativeLayout sortFilterLayout = PackSortFilterFragment.this.getSortFilterLayout();
                    int visibility;
                    if (shouldShowSortFilter) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    sortFilterLayout.setVisibility(visibility);
                    PackSortFilterFragment.this.setFilterViewsVisible(sortFilterVisibility.isFilterVisible());
                    PackSortFilterFragment.this.setSortViewsVisible(sortFilterVisibility.isSortVisible());
                }

            }

            @Override
            public Object invoke(Object sortFilterVisibility) {
                onSortFilterVisibility((SortFilterVisibility) sortFilterVisibility);
                return Unit.INSTANCE;
            }
        }

        liveData.observe(owner, new FunctionObserver(new SortFilterObserver()));
        liveData = this.getViewModel().getSelectedPack();
        owner = this.getViewLifecycleOwner();

        final class PackRevampObserver extends Lambda implements Function1 {
            PackRevampObserver() {
                super(1);
            }

            /**
             * Hides the international tabs and refills the filter spinner. It then registers a
             * visibility observer for these titles and shows the pack's offers.
             */
            public final void onSelectedPack(PackRevamp selectedPack) {
                Logger.debug("PackSortFilterFragment",
                    "selectedPack: " + selectedPack);
                if (selectedPack == null) {
                    return;
                }

                PackSortFilterFragment.this.getTabLayout().setVisibility(8);
                List filterTitles = null;
                List filters = selectedPack.getFilter();
                if (filters != null) {
                    Sequence filterSequence = CollectionsKt.asSequence((Iterable)filters);
                    if (filterSequence != null) {
                        // Titles come from FilterTitleMapper; null items and null titles are
                        // dropped.
                        Sequence titleSequence = SequencesKt.map(filterSequence, FilterTitleMapper.INSTANCE);
                        if (titleSequence != null) {
                            Sequence nonNullTitles = SequencesKt.filterNotNull(titleSequence);
                            if (nonNullTitles != null) {
                                List filtersNotNull = SequencesKt.toList(nonNullTitles);
                                if (filtersNotNull != null) {
                                    List titles = filtersNotNull;
                                    // An empty title list counts as none, so the filter adapter is
                                    // left as it was and filterTitles stays null.
                                    if (((Collection)filtersNotNull).isEmpty()) {
                                        titles = null;
                                    }

                                    if (titles != null) {
                                        // Resets the adapter to "All" followed by the titles,
                                        // which creates the offset of one used by applySort and
                                        // onItemSelected.
                                        PackSortFilterFragment.this.filterAdapter.clear();
                                        PackSortFilterFragment.this.filterAdapter.add("All");
                                        PackSortFilterFragment.this.filterAdapter.addAll((Collection)titles);
                                        filterTitles = titles;
                                    }
                                }
                            }
                        }
                    }
                }

                LiveData visibilityData = PackSortFilterFragment.this
                    .getViewModel()
                    .getSortFilterVisibility();
                LifecycleOwner viewLifecycleOwner = PackSortFilterFragment.this.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                // A new SortFilterVisibilityObserver is added for each selected pack. It carries
                // that pack's titles, so the filter views stay hidden when the pack has none.
                LifecycleExtensions.observe(visibilityData, viewLifecycleOwner,
                    new SortFilterVisibilityObserver(PackSortFilterFragment.this, filterTitles));
                // Shows the non-null offers in the order received, with no sort or filter applied.
                List packsOfTab = selectedPack.getOffers();
                if (packsOfTab != null) {
                    List packsNotNull = CollectionsKt.filterNotNull((Iterable)packsOfTab);
                    if (packsNotNull != null) {
                        PackSortFilterFragment.this.showFilteredPacks(packsNotNull);
                    }
                }

            }

            @Override
            public Object invoke(Object selectedPack) {
                onSelectedPack((PackRevamp) selectedPack);
                return Unit.INSTANCE;
            }
        }

        liveData.observe(owner, new FunctionObserver(new PackRevampObserver()));
        liveData = this.getViewModel().getInternationalPacks();
        owner = this.getViewLifecycleOwner();

        final class InternationalPacksObserver extends Lambda implements Function1 {
            InternationalPacksObserver() {
                super(1);
            }

            /**
             * A non-empty list shows the tab layout and replaces the tabs with one PackTab per
             * item. A null or empty list leaves the tabs and their visibility unchanged.
             */
            public final void onInternationalPacks(List selectedInternationalPack) {
                Logger.debug("PackSortFilterFragment",
                    "selectedInternationalPack: " + selectedInternationalPack);
                if (selectedInternationalPack != null) {
                    List internationalPacks = selectedInternationalPack;
                    if (((Collection)selectedInternationalPack).isEmpty()) {
                        internationalPacks = null;
                    }

                    if (internationalPacks != null) {
                        PackSortFilterFragment.this.getTabLayout().setVisibility(0);
                        PackTabsHelper tabs = PackSortFilterFragment.this.tabAdapter;
                        if (tabs != null) {
                            Iterable packs = (Iterable)internationalPacks;
                            ArrayList packTabs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(packs, 10));

                            for (Object element : packs) {
                                InternationalItem item = (InternationalItem)element;
                                // A null item or id gives an empty tab id, and a null sub-category
                                // gives an empty title, so each item yields a tab.
                                Integer itemId = item != null ? item.getId() : null;
                                String packId = itemId != null ? itemId.toString() : "";
                                String subCategory = item != null ? item.getSubCategory() : null;
                                packTabs.add(new PackTab(packId, subCategory != null ? subCategory : ""));
                            }

                            tabs.setTabs(packTabs);
                        }
                    }
                }

            }

            @Override
            public Object invoke(Object selectedInternationalPack) {
                onInternationalPacks((List) selectedInternationalPack);
                return Unit.INSTANCE;
            }
        }

        liveData.observe(owner, new FunctionObserver(new InternationalPacksObserver()));
    }

    /**
     * Acts only on a link whose last path segment is "shop" and whose id, type and action query
     * values are all present and not blank; any other link is ignored.
     */
    private final void handleDeepLink(Uri uri, AttributePacksRevamp attributePacks) {
        if (Intrinsics.areEqual(uri != null ? uri.getLastPathSegment() : null, "shop")) {
            String queryValue = uri.getQueryParameter("id");
            if (queryValue != null) {
                String packIdNotNull = !StringsKt.isBlank(queryValue) ? queryValue : null;
                if (packIdNotNull != null) {
                    queryValue = uri.getQueryParameter("type");
                    if (queryValue != null) {
                        String packTypeNotNull = !StringsKt.isBlank(queryValue) ? queryValue : null;
                        if (packTypeNotNull != null) {
                            queryValue = uri.getQueryParameter("action");
                            if (queryValue != null) {
                                String action = !StringsKt.isBlank(queryValue) ? queryValue : null;
                                if (action != null) {
                                    // string switch on the action, compiled to hash codes
                                    int actionHash = action.hashCode();
                                    OffersItem packItem;
                                    // Only three actions pass the equals checks. "buypack" opens
                                    // the purchase dialog, while "packdetail" and "packdetailbuy"
                                    // share the details path below. Any other action returns.
                                    if (actionHash != 113820586) {
                                        if (actionHash != 245837215) {
                                            if (actionHash != 2099978908 || !action.equals("packdetailbuy")) {
                                                return;
                                            }
                                        } else {
                                            if (action.equals("buypack")) {
                                                // The pack is looked up by id and type within the
                                                // given attribute packs; when there is no match,
                                                // handling ends.
                                                packItem = this.getViewModel().findPack(packIdNotNull, packTypeNotNull,
                                                    attributePacks);
                                                if (packItem == null) {
                                                    return;
                                                }

                                                FragmentActivity activity = this.getActivity();
                                                if (activity != null) {
                                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                                    if (fragmentManager != null) {
                                                        // The link's type value is passed where buyPack
                                                        // passes the selected tab.
                                                        PackPurchaseFragment.Companion.show(PackPurchaseFragment.COMPANION,
                                                            fragmentManager, packTypeNotNull,
                                                            false, 0, null, null,
                                                            null, false, packItem.toPack(), null,
                                                            this.getPurchaseCallback(),
                                                            packItem.getAutoRenew(), null, null,
                                                            null, 29436, null);
                                                    }
                                                }
                                            }

                                            return;
                                        }
                                    } else if (!action.equals("packdetail")) {
                                        return;
                                    }

                                    packItem = this.getViewModel().findPack(packIdNotNull, packTypeNotNull,
                                        attributePacks);
                                    if (packItem == null) {
                                        return;
                                    }

                                    FragmentActivity activity = this.getActivity();
                                    if (activity != null) {
                                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction supportFragmentTransaction = fragmentManager.beginTransaction();
                                            if (supportFragmentTransaction != null) {
                                                // buyNow is true only for "packdetailbuy"; both
                                                // detail actions open the details with "other" as
                                                // the origin.
                                                boolean buyNow = Intrinsics.areEqual(action, "packdetailbuy");
                                                supportFragmentTransaction.add(R.id.container,
                                                    PackDetailsFragment.COMPANION.newDeepLinkInstance(packItem.toPack(), "other", buyNow),
                                                    "PackDetailsFragment");
                                                supportFragmentTransaction.addToBackStack(null);
                                                supportFragmentTransaction.commit();
                                            }
                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * The label and the spinner layout are toggled together, using 0 for VISIBLE and 8 for GONE;
     * the method returns the binding.
     */
    private final FragmentPackSortFilterBinding setFilterViewsVisible(boolean visible) {
        FragmentPackSortFilterBinding viewBinding = this.getBinding();
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        viewBinding.labelFilter.setVisibility(visibility);
        viewBinding.layoutSpinnerFilter.setVisibility(visibility);
        return viewBinding;
    }

    /**
     * Same toggle as the filter version, applied to the sort label and the sort spinner layout.
     */
    private final FragmentPackSortFilterBinding setSortViewsVisible(boolean visible) {
        FragmentPackSortFilterBinding viewBinding = this.getBinding();
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        viewBinding.labelSort.setVisibility(visibility);
        viewBinding.layoutSpinnerSort.setVisibility(visibility);
        return viewBinding;
    }

    /**
     * Static entry point that SortFilterVisibilityObserver uses to reach the private filter
     * toggle.
     */
    public static final FragmentPackSortFilterBinding showFilterViews(PackSortFilterFragment fragment, boolean visible) {
        return fragment.setFilterViewsVisible(visible);
    }

    /**
     * The PackItemListener callbacks cast their argument to OffersItem and forward it to the
     * matching action.
     */
    @Override
    public void onBuyClicked(Object packItem) {
        this.buyPack((OffersItem) packItem);
    }

    @Override
    public void onCardClicked(Object packItem) {
        this.openCardLink((OffersItem) packItem);
    }

    @Override
    public void onItemClicked(Object packItem) {
        this.openPackDetails((OffersItem) packItem);
    }

    @Override
    public PackShopViewModel getBaseViewModel() {
        return this.getViewModel();
    }

    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_pack_sort_filter;
    }

    /**
     * Reads the binding through the auto-cleared delegate described by delegatedProperties[0].
     */
    private final FragmentPackSortFilterBinding getBinding() {
        return (FragmentPackSortFilterBinding)this.binding.getValue(this, delegatedProperties[0]);
    }

    private final void setBinding(FragmentPackSortFilterBinding viewBinding) {
        this.binding.setValue(this, delegatedProperties[0], viewBinding);
    }

    /**
     * Each view getter from here down unwraps a field of the current binding and asserts that it
     * is non-null.
     */
    private final Spinner getFilterSpinner() {
        Spinner spinner = this.getBinding().spinnerFilter;
        Intrinsics.checkNotNullExpressionValue(spinner, "binding.spinnerFilter");
        return spinner;
    }

    private final LinearLayout getFilterSpinnerLayout() {
        LinearLayout layout = this.getBinding().layoutSpinnerFilter;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutSpinnerFilter");
        return layout;
    }

    private final Spinner getSortSpinner() {
        Spinner spinner = this.getBinding().spinnerSort;
        Intrinsics.checkNotNullExpressionValue(spinner, "binding.spinnerSort");
        return spinner;
    }

    private final TabLayout getTabLayout() {
        TabLayout tabLayout = this.getBinding().tabLayoutInternational;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayoutInternational");
        return tabLayout;
    }

    private final LinearLayout getSortSpinnerLayout() {
        LinearLayout layout = this.getBinding().layoutSpinnerSort;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutSpinnerSort");
        return layout;
    }

    private final RecyclerView getPacksRecycler() {
        RecyclerView recyclerView = this.getBinding().rvPacks;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvPacks");
        return recyclerView;
    }

    private final PacksEmptyBinding getEmptyPacksLayout() {
        PacksEmptyBinding emptyBinding = this.getBinding().layoutPacksEmpty;
        Intrinsics.checkNotNullExpressionValue(emptyBinding, "binding.layoutPacksEmpty");
        return emptyBinding;
    }

    private final RelativeLayout getSortFilterLayout() {
        RelativeLayout layout = this.getBinding().layoutSortFilter;
        Intrinsics.checkNotNullExpressionValue(layout, "binding.layoutSortFilter");
        return layout;
    }

    /**
     * Forces the lazy callback, creating it on the first purchase.
     */
    private final PackPurchaseCallbackImpl getPurchaseCallback() {
        return (PackPurchaseCallbackImpl)this.packPurchaseCallback.getValue();
    }

    private final PackShopViewModel getViewModel() {
        return (PackShopViewModel)this.viewModel.getValue();
    }

    private final StarStatusSharedViewModel getStarStatusViewModel() {
        return (StarStatusSharedViewModel)this.starStatusViewModel.getValue();
    }


    /**
     * Property descriptor for the binding delegate; its single entry is used by getBinding and
     * setBinding.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(
        new PropertyReference1Impl(PackSortFilterFragment.class, "binding",
            "getBinding()Lmm/cws/telenor/app/databinding/FragmentPackSortFilterBinding;",
            0))};

    /**
     * Creation helpers; they make sure the selected-tab argument is set.
     */
    public static final Factory factory = new Factory((DefaultConstructorMarker)null);

    public static final class Factory {
        private Factory() {
        }

        /**
         * Requires a non-null tab and stores it under "selected.tab", the key that onCreate reads.
         */
        public final PackSortFilterFragment newInstance(String tab) {
            Intrinsics.checkNotNullParameter(tab, "selectedTab");
            PackSortFilterFragment fra = new PackSortFilterFragment();
            Bundle args = new Bundle();
            args.putString("selected.tab", tab);
            fra.setArguments(args);
            return fra;
        }

        /**
         * Replaces whatever is in the container with a new instance for the tab and commits at
         * once; the returned transaction is already committed.
         */
        public final FragmentTransaction showInContainer(FragmentManager fm, int container, String tab) {
            Intrinsics.checkNotNullParameter(fm, "fragmentManager");
            Intrinsics.checkNotNullParameter(tab, "selectedTab");
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(container, PackSortFilterFragment.factory.newInstance(tab));
            ft.commit();
            Intrinsics.checkNotNullExpressionValue(ft, "fragmentManager.beginTra\u2026   commit()\n            }");
            return ft;
        }

        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
