/*
 * Hosts the packs shop screen: a tab bar plus one child container whose content changes with the
 * selected tab. onCreate asks the activity-scoped PacksViewModel to load packs and pack settings,
 * and onViewCreated builds the PackTabController and watches the settings list. On each list,
 * TabsObserver adds tabs, either from the server settings (computeDefaultTab) or from a built-in
 * list when the settings are empty (populateTabsAndGetSelected). It then installs the selection
 * handler and selects a tab chosen by the stored deep link or by the default. Selecting a tab runs
 * showPackTab, which swaps in the matching child screen and logs analytics. Factory builds
 * instances with optional "tab" and "offerId" arguments.
 */
package mm.cws.telenor.app.mvp.view.shop.pack_revamp;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.r;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mm.com.atom.store.R;
import mm.cws.telenor.app.BaseViewModel;
import mm.cws.telenor.app.mvp.model.shop.PackSettings;
import mm.cws.telenor.app.mvp.view.BaseFragment;
import mm.cws.telenor.app.mvp.view.shop.ShopPacksSubFragment;

import unnamed.AnalyticsManager;
import unnamed.AnalyticsTracker;
import unnamed.AppSession;
import unnamed.AutoClearedValue;
import unnamed.AutoClearedValueKt;
import unnamed.BundleUtils;
import unnamed.CollectionsKt;
import unnamed.CreationExtras;
import unnamed.DefaultConstructorMarker;
import unnamed.FragmentPacksRevampBinding;
import unnamed.FragmentTracker;
import unnamed.FragmentViewModelLazyKt;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.KProperty;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.LifecycleOwner;
import unnamed.MainView;
import unnamed.MapsKt;
import unnamed.PackTab;
import unnamed.PackTabController;
import unnamed.PacksViewModel;
import unnamed.PointsFragment;
import unnamed.PromoPacksFragment;
import unnamed.PropertyReference1Impl;
import unnamed.Reflection;
import unnamed.RoamingPacksFragment;
import unnamed.StringsKt;
import unnamed.TuplesKt;
import unnamed.UnlimitedEntertainmentFragment;
import unnamed.Unit;
import unnamed.ViewModelStore;

public final class PacksRevampFragment extends BaseFragment {
  /**
   * Set in onViewCreated and replaced on each view creation; every use checks it for null.
   */
  private PackTabController tabController;
  /**
   * Resolved through the activity's store, factory and extras, so it is the same PacksViewModel
   * instance that other fragments of that activity get from the activity store.
   */
  private final Lazy viewModel$delegate;

  /**
   * Holds the view binding; it is set in onCreateView and read through getBinding.
   */
  private final AutoClearedValue bindingDelegate;

  /**
   * A single property reference that getBinding and setBinding use as the key into
   * bindingDelegate.
   */
  static final KProperty[] bindingProperties;
  public static final Factory factory;
  public static final int tabLimit = 8;

  /**
   * This bridge and the others below let TabsObserver and TabSelectHandler reach private members
   * of the fragment.
   */
  public static final void selectTabFromUri(PacksRevampFragment this$0, Uri deepLinkUri, String fallbackTab, List packSettings) {
    this$0.applyTabFromUri(deepLinkUri, fallbackTab, packSettings);
  }

  public static final String resolveInitialTabName(PacksRevampFragment this$0, List pack) {
    return this$0.computeDefaultTab(pack);
  }

  public static final String resolveDefaultTabName(PacksRevampFragment this$0) {
    return this$0.populateTabsAndGetSelected();
  }

  private final FragmentPacksRevampBinding getBinding() {
    return (FragmentPacksRevampBinding) bindingDelegate.getValue(this, bindingProperties[0]);
  }

  private final FrameLayout getChildContainer() {
    FrameLayout fl = this.getBinding().childContainer;
    Intrinsics.checkNotNullExpressionValue(fl, "childContainer");
    return fl;
  }

  private final AnalyticsTracker getAnalyticsTracker() {
    AnalyticsTracker tracker = AnalyticsManager.Companion.getTracker();
    Intrinsics.checkNotNull(tracker);
    return tracker;
  }

  private final TabLayout getTabLayout() {
    TabLayout tabLayout = this.getBinding().tabLayoutPacks;
    Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayoutPacks");
    return tabLayout;
  }

  private final PacksViewModel getViewModel() {
    return (PacksViewModel) this.viewModel$delegate.getValue();
  }

  /**
   * Exact, case-sensitive match on "POSTPAID". applyTabFromUri instead lowercases the user type
   * before comparing.
   */
  private final boolean isPostpaid() {
    return Intrinsics.areEqual(AppSession.INSTANCE.getPreferences().getUserType(), "POSTPAID");
  }

  /**
   * Reads the object attached to the currently selected tab and logs the drop-off event only when
   * that object is a PackTab whose key is "flexiplan". No controller, no selection or any other
   * tab logs nothing.
   */
  private final void trackFlexiDropOff() {
    PackTabController controller = this.tabController;
    Object element = null;
    TabLayout.Tab selectedTab = controller != null ? controller.getSelectedTab() : null;
    PackTab packTab = null;
    if(selectedTab != null) {
      element=selectedTab.i();
    }
    if(element instanceof PackTab) {
      packTab = (PackTab)element;
    }
    if(Intrinsics.areEqual(packTab != null ? packTab.getTab() : null, "flexiplan")) {
      Map hashMap = new HashMap();
      hashMap.put("Drop Off Page", "Flexi Plan Home Page");
      getAnalyticsTracker().logEvent("Flexi Drop Off", hashMap);
    }
  }

  static {
    factory = new Factory(null);
  }

  public static final PacksRevampFragment newInstance() {
    return factory.create();
  }

  /**
   * The selection is stored in the view model before the child content changes.
   */
  private final void showPackTab(PackTab packTab) {
    getViewModel().setSelectedTab(packTab);
    String a = packTab.getTab();
    switch(a) {
      // Any "offerId" argument from Factory.createWithOffer is forwarded to the flexiplan
      // sub-screen.
      case "flexiplan": {
        Bundle arguments = getArguments();
        ShopPacksSubFragment.show(arguments != null ? arguments.getString("offerId") : null, getChildFragmentManager(), R.id.childContainer);
        break;
      }
      case "unlimitedentertainment":
        getChildFragmentManager().s().r(R.id.childContainer, new UnlimitedEntertainmentFragment()).i();
        break;
      case "points":
        getChildFragmentManager().s().r(R.id.childContainer, new PointsFragment()).i();
        break;
      case "promo":
        getChildFragmentManager().s().r(R.id.childContainer, new PromoPacksFragment()).i();
        break;
      case "roaming":
        getChildFragmentManager().s().r(R.id.childContainer, new RoamingPacksFragment()).i();
        break;
      // These list-style tab keys share PacksListFragment, which is given the tab key to decide
      // what to list.
      case "superhtaw":
      case "sms":
      case "data":
      case "game":
      case "other":
      case "voice":
      case "entertainment":
      case "autorenew":
      case "international": {
        PacksListFragment.Companion hostFragment = PacksListFragment.Companion;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        hostFragment.show(childFragmentManager, R.id.childContainer, packTab.getTab());
        break;
      }
      // An unknown key empties the container and clears the stored deep link.
      default:
        getChildContainer().removeAllViews();
        AppSession.INSTANCE.getPreferences().setDeepLink(null);
        break;
    }
    // offerId is removed after the first routing, so it is acted on once. For example, reselecting
    // flexiplan later opens the sub-screen with a null offer id.
    Bundle arguments = getArguments();
    if(arguments != null && arguments.containsKey("offerId")) {
      Bundle arguments2 = getArguments();
      if(arguments2 != null) {
        arguments2.remove("offerId");
      }
    }
    // Two events are sent per selection: a Pack_Tab bundle event with "type", and a tracker event
    // with "Pack Category", both carrying the tab key.
    logEvent("Pack_Tab", BundleUtils.bundleOf(TuplesKt.to("type", packTab.getTab())));
    getAnalyticsTracker().logEvent("Packages Home Landing page", MapsKt.f(TuplesKt.to("Pack Category", packTab.getTab())));

  }

  /**
   * Deep links are honoured only when the URI's last path segment is "shop", and the tab comes
   * from its "type" query parameter. Both branches clear the stored deep link, so one link drives
   * a single selection. Postpaid users, matched case-insensitively, cannot be sent to "promo". A
   * type that is not a tab key in packSettings falls back, for example "?type=data" selects "data"
   * if configured, while "?type=xyz" selects fallbackTab.
   */
  private final void applyTabFromUri(Uri deepLinkUri, String fallbackTab, List packSettings) {
    String matchedTab = null;
    String urlTabType;
    if(Intrinsics.areEqual(deepLinkUri != null ? deepLinkUri.getLastPathSegment() : null, "shop")) {
      urlTabType = deepLinkUri.getQueryParameter("type");
      if(urlTabType == null || StringsKt.y(urlTabType)) {
        urlTabType = null;
      }
      AppSession session = AppSession.INSTANCE;
      String text = session.getPreferences().getUserType();
      String lowerText;
      if(text != null) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        lowerText = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerText, "toLowerCase(...)");
      } else {
        lowerText = null;
      }
      if(Intrinsics.areEqual(lowerText, "postpaid") && Intrinsics.areEqual(urlTabType, "promo")) {
        urlTabType = null;
      }
      session.getPreferences().setDeepLink(null);
    } else {
      AppSession.INSTANCE.getPreferences().setDeepLink(null);
      urlTabType = null;
    }
    if(urlTabType != null) {
      Iterable packSettingsTabs = (Iterable)packSettings;
      // Collects every setting's tab key, nulls included, for the membership check below.
      ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(packSettingsTabs, 10));
      for(PackSettings t: (Iterable<PackSettings>) packSettingsTabs) {
        destination.add(t.getTab());
      }
      if(destination.contains(urlTabType)) {
        matchedTab = urlTabType;
      }
      if(matchedTab != null) {
        fallbackTab = matchedTab;
      }
    }
    PackTabController controller = this.tabController;
    if(controller != null) {
      controller.selectTab(fallbackTab);
    }

  }

  private final void setBinding(FragmentPacksRevampBinding p0) {
    bindingDelegate.setValue(this, bindingProperties[0], p0);
  }

  /**
   * Adds one tab per setting that has both a key and a name, in list order. Settings missing
   * either are skipped entirely, so they can never be the default.
   */
  private final String computeDefaultTab(List packSettings) {
    String tab = null;
    for(PackSettings packs : (List<PackSettings>) packSettings) {
      String label = packs.getTab();
      if(label == null) {
        continue;
      }
      String name = packs.getName();
      if(name == null) {
        continue;
      }
      PackTabController controller = this.tabController;
      if(controller != null) {
        controller.addTabs(new PackTab(label, name));
      }
      Integer isDefault = packs.isDefault();
      if(isDefault == null || isDefault.intValue() != 1) {
        continue;
      }
      // When several settings are marked default (isDefault == 1), the last one wins.
      tab = packs.getTab();
    }

    // A "tab" argument overrides the configured default only if it matches a configured key.
    Bundle arguments = getArguments();
    if(arguments != null) {
      String tabName = arguments.getString("tab");
      if(tabName != null) {
        Iterable packSettings2 = (Iterable)packSettings;
        ArrayList destination = new ArrayList();
        for(PackSettings pack : (Iterable<PackSettings>) packSettings2) {
          String packTab = pack.getTab();
          if(packTab != null) {
            destination.add(packTab);
          }
        }
        if(!destination.contains(tabName)) {
          tabName = null;
        }
        if(tabName != null) {
          tab = tabName;
        }
      }
    }

    // With no default and no valid argument, postpaid users get "data" and everyone else gets
    // "promo".
    if(tab == null) {
      if(isPostpaid()) {
        tab = "data";
      } else {
        tab = "promo";
      }
    }

    return tab;

  }

  /**
   * Used when the settings list is empty. Non-postpaid users first get flexiplan and promo tabs
   * and default to "promo". Postpaid users default to "data". In both cases a "tab" argument is
   * taken as is, without checking it against the added tabs.
   */
  private final String populateTabsAndGetSelected() {
    String selectedTab;
    if(!Intrinsics.areEqual(AppSession.INSTANCE.getPreferences().getUserType(), "POSTPAID")) {
      selectedTab = "promo";
      if(tabController != null) {
        String flexiplanLabel = getString(R.string.flexiplan);
        Intrinsics.checkNotNullExpressionValue(flexiplanLabel, "getString(...)");
        String promoLabel = getString(R.string.promo);
        Intrinsics.checkNotNullExpressionValue(promoLabel, "getString(...)");
        tabController.addTabs(new PackTab("flexiplan", flexiplanLabel),new PackTab("promo", promoLabel));

      }

      Bundle arguments = getArguments();
      if(arguments != null) {
        String argumentTab = arguments.getString("tab");
        if(argumentTab!=null) {
          selectedTab = argumentTab;
        }
      }
    } else {
      Bundle arguments = getArguments();
      if(arguments != null) {
        selectedTab = arguments.getString("tab");
        if(selectedTab == null) {
          selectedTab = "data";
        }
      } else {
        selectedTab = "data";
      }
    }

    // Eleven fixed tabs are appended for every user type, after the flexiplan and promo pair when
    // that pair was added.
    if(tabController != null) {
      String dataLabel = getString(R.string.data);
      Intrinsics.checkNotNullExpressionValue(dataLabel, "getString(...)");
      String gamingLabel = getString(R.string.gaming);
      Intrinsics.checkNotNullExpressionValue(gamingLabel, "getString(...)");
      String voiceLabel = getString(R.string.voice);
      Intrinsics.checkNotNullExpressionValue(voiceLabel, "getString(...)");
      String smsLabel = getString(R.string.sms);
      Intrinsics.checkNotNullExpressionValue(smsLabel, "getString(...)");
      String roamingLabel = getString(R.string.roaming);
      Intrinsics.checkNotNullExpressionValue(roamingLabel, "getString(...)");
      String internationalLabel = getString(R.string.international);
      Intrinsics.checkNotNullExpressionValue(internationalLabel, "getString(...)");
      String otherLabel = getString(R.string.vas_short);
      Intrinsics.checkNotNullExpressionValue(otherLabel, "getString(...)");
      String superHtawLabel = getString(R.string.super_htaw);
      Intrinsics.checkNotNullExpressionValue(superHtawLabel, "getString(...)");
      String entertainmentLabel = getString(R.string.entertainment);
      Intrinsics.checkNotNullExpressionValue(entertainmentLabel, "getString(...)");
      String autoRenewLabel = getString(R.string.auto_renew);
      Intrinsics.checkNotNullExpressionValue(autoRenewLabel, "getString(...)");
      String unlimitedLabel = getString(R.string.unlimited_entertainment);
      Intrinsics.checkNotNullExpressionValue(unlimitedLabel, "getString(...)");
      tabController.addTabs(new PackTab("data", dataLabel),new PackTab("game", gamingLabel),new PackTab("voice", voiceLabel),new PackTab("sms", smsLabel),new PackTab("roaming", roamingLabel),new PackTab("international", internationalLabel),new PackTab("other", otherLabel),new PackTab("superhtaw", superHtawLabel),new PackTab("entertainment", entertainmentLabel),new PackTab("autorenew", autoRenewLabel),new PackTab("unlimitedentertainment", unlimitedLabel));

    }

    return selectedTab;

  }

  public static final PackTabController getTabController(PacksRevampFragment $this) {
    return $this.tabController;
  }

  public static final void onPackTabSelected(PacksRevampFragment $this, PackTab packTab) {
    $this.showPackTab(packTab);
  }

  /**
   * Drop-off tracking runs each time the page is left, after the base handling.
   */
  @Override
  public void onPageExit() {
    super.onPageExit();
    trackFlexiDropOff();
  }

  @Override
  public Integer getLayoutResId() {
    return Integer.valueOf(R.layout.fragment_packs_revamp);
  }

  @Override
  public BaseViewModel getBaseViewModel() {
    return this.getViewModel();
  }

  /**
   * Loading starts before the view exists, and results are picked up by the observer set in
   * onViewCreated.
   */
  @Override  // androidx.fragment.app.Fragment
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.getViewModel().loadPacks();
    this.getViewModel().loadPackSettings();
  }

  @Override  // androidx.fragment.app.Fragment
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // The base class supplies the root view. The binding is only created when that view is
    // non-null, and any later getBinding call relies on it.
    View v2 = super.onCreateView(inflater, container, savedInstanceState);
    if(v2 != null) {
      FragmentPacksRevampBinding binding = FragmentPacksRevampBinding.bind(v2);
      Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
      this.setBinding(binding);

    }

    return v2;
  }

  /**
   * Reapplies the toolbar state on every resume: packs title, toolbar, back, notification and
   * search shown, bottom navigation hidden.
   */
  @Override  // androidx.fragment.app.Fragment
  public void onResume() {
    super.onResume();
    MainView mainView = this.getMainView();
    if(mainView != null) {
      mainView.setTitle(this.getString(R.string.packs));
    }

    MainView mainView2 = this.getMainView();
    if(mainView2 != null) {
      mainView2.setToolbarVisible(true);
    }

    MainView mainView3 = this.getMainView();
    if(mainView3 != null) {
      mainView3.setBackVisible(true);
    }

    MainView mainView4 = this.getMainView();
    if(mainView4 != null) {
      mainView4.setNotificationVisible(true);
    }

    MainView mainView5 = this.getMainView();
    if(mainView5 != null) {
      mainView5.setSearchVisible(true);
    }

    MainView mainView6 = this.getMainView();
    if(mainView6 != null) {
      mainView6.setBottomNavVisible(false);
    }

  }

  @Override  // androidx.fragment.app.Fragment
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // The analytics manager is initialised here with the application before getAnalyticsTracker is
    // used by tab selection or drop-off tracking.
    AnalyticsManager.Companion.init(this.requireActivity().getApplication());
    // The controller is built on the tab bar from the binding.
    // R.layout.layout_tab_transaction_history is passed as the layout argument.
    this.tabController = new PackTabController(this.getTabLayout(), true, R.layout.layout_tab_transaction_history);
    r tabsData = this.getViewModel().getPackSettings();
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    TabsObserver tabsObserver = new TabsObserver();
    // The settings stream is given the view lifecycle owner together with a new TabsObserver that
    // reacts to each list.
    tabsData.i(viewLifecycleOwner, packs -> tabsObserver.invoke(packs));
  }

  static {
    KProperty[] arr = new KProperty[1];
    arr[0] = Reflection.property1(new PropertyReference1Impl(PacksRevampFragment.class, "binding", "getBinding()Lmm/cws/telenor/app/databinding/FragmentPacksRevampBinding;", 0));
    bindingProperties = arr;
  }

  /**
   * The three producers call requireActivity when invoked, so getViewModel must not be called
   * before the fragment is attached.
   */
  public PacksRevampFragment() {
    Function0 factoryProducer = new ViewModelFactoryProvider(this);
    Function0 storeProducer = new ActivityViewModelStoreProvider(this);
    Function0 extrasProducer = new ViewModelExtrasProvider(null, this);
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PacksViewModel.class), storeProducer, extrasProducer, factoryProducer);
    this.bindingDelegate = AutoClearedValueKt.autoCleared(this);
  }

  /**
   * Supplies the activity's ViewModelStore, which scopes the view model to the activity.
   */
  public static final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
      return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
  }

  /**
   * Bridges the controller's two-argument selection callback to showPackTab. The TabLayout.Tab
   * argument is null-checked but not used.
   */
  private static final class TabSelectHandler extends Lambda implements Function2 {
    final PacksRevampFragment $fragment;

    TabSelectHandler(PacksRevampFragment fragment) {
      super(2);
      this.$fragment = fragment;
    }

    public final void handleTabSelected(TabLayout.Tab anonymous0, PackTab packTab) {
      Intrinsics.checkNotNullParameter(anonymous0, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(packTab, "packTab");
      PacksRevampFragment.onPackTabSelected(this.$fragment, packTab);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
      this.handleTabSelected(((TabLayout.Tab)p0), ((PackTab)p1));
      return Unit.INSTANCE;
    }
  }

  /**
   * Handles each pack settings list emitted by the view model.
   */
  private final class TabsObserver extends Lambda implements Function1 {
    TabsObserver() {
      super(1);
    }

    public final void onPacksLoaded(List packs) {
      if(packs == null) {
        return;
      }

      // An empty list falls back to the built-in tab set, and a non-empty list builds tabs from
      // the settings.
      boolean empty = packs.isEmpty();
      String selectedTab = empty?PacksRevampFragment.resolveDefaultTabName(PacksRevampFragment.this):PacksRevampFragment.resolveInitialTabName(PacksRevampFragment.this, packs);
      PackTabController controller = PacksRevampFragment.getTabController(PacksRevampFragment.this);
      if(controller != null) {
        // The selection handler is installed after the tabs are added and before any tab is
        // selected.
        controller.setOnTabSelected(new TabSelectHandler(PacksRevampFragment.this));
      }

      AppSession session = AppSession.INSTANCE;
      // A stored deep link takes over the choice of tab, with the computed tab as its fallback.
      // Otherwise the computed tab is selected directly.
      if(session.getPreferences().getDeepLink() != null) {
        PacksRevampFragment.selectTabFromUri(PacksRevampFragment.this, session.getPreferences().getDeepLink(), selectedTab, packs);
        return;
      }

      PackTabController controller2 = PacksRevampFragment.getTabController(PacksRevampFragment.this);
      if(controller2 != null) {
        controller2.selectTab(selectedTab);
      }

    }

    @Override
    public Object invoke(Object p0) {
      this.onPacksLoaded(((List)p0));
      return Unit.INSTANCE;
    }
  }

  /**
   * Is built only with a null owner producer, so it returns the activity's default creation
   * extras.
   */
  public static final class ViewModelExtrasProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;
    final Function0 $ownerProducer;

    public ViewModelExtrasProvider(Function0 ownerProducer, Fragment fragment) {
      super(0);
      this.$ownerProducer = ownerProducer;
      this.$this_activityViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
      CreationExtras extras;
      Function0 ownerProducer = this.$ownerProducer;
      if(ownerProducer != null) {
        extras = ((CreationExtras)ownerProducer.invoke());
        if(extras != null) {
          return extras;
        }

      }

      extras = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
      return extras;
    }
  }

  /**
   * Supplies the activity's default view model factory.
   */
  public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment $this_activityViewModels;

    public ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.$this_activityViewModels = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
      return this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
    }
  }

  /**
   * create reports each new instance to FragmentTracker. createWithOffer builds on it and stores
   * "tab", plus "offerId" when non-null, which computeDefaultTab, populateTabsAndGetSelected and
   * showPackTab read later.
   */
  public static final class Factory {
    public final PacksRevampFragment create() {
      PacksRevampFragment fragment = new PacksRevampFragment();
      FragmentTracker.Companion.onNewInstance();
      return fragment;
    }

    public final PacksRevampFragment createForTab(String tabName) {
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      return createWithOffer(tabName, null);
    }

    public final PacksRevampFragment createWithOffer(String tabName, String offerId) {
      Intrinsics.checkNotNullParameter(tabName, "tabName");
      PacksRevampFragment fragment = create();
      Bundle args = new Bundle();
      args.putString("tab", tabName);
      if(offerId != null) {
        args.putString("offerId", offerId);
      }

      fragment.setArguments(args);
      return fragment;
    }

    private Factory() {
    }

    /**
     * Used by the static initializer to build the single shared Factory.
     */
    public Factory(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

}
