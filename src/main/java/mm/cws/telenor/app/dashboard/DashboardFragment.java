/*
 * Dashboard screen that wires header buttons, a floating buy-packs button and a notification badge
 * to two ViewModels: one held in the fragment's own store and one taken from the host activity.
 * The constructor only builds the ViewModel delegates; onViewCreated calls setupListeners, which
 * installs click handlers and registers two observers against the view lifecycle owner. Observed
 * values reach the private UI methods through callback objects that call the static access$
 * methods. Clicks are logged through getCleverTapAnalytics() and navigate through
 * getDeeplinkNavigator(), whose fields are public and never assigned in this class.
 */
package mm.cws.telenor.app.dashboard;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.r;

import mm.cws.telenor.app.AtomDashboardHostActivity;
import mm.cws.telenor.app.AtomDashboardViewModel;
import mm.cws.telenor.app.BaseViewModel;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;

import unnamed.Analytics;
import unnamed.BaseBindingFragment;
import unnamed.CleverTapAnalytics;
import unnamed.DashboardHeaderBinding;
import unnamed.FragmentDashboardBinding;
import unnamed.NotificationUiState;
import unnamed.e74;
import unnamed.ib4;
import unnamed.ic4;
import unnamed.j13;
import unnamed.sh6;
import unnamed.uw3;
import unnamed.v84;

public final class DashboardFragment extends BaseBindingFragment<FragmentDashboardBinding> {
   /**
    * Read through getValue() in getDashboardViewModel; its store, extras and factory come from the
    * three Dashboard providers built in the constructor.
    */
   private final e74 dashboardViewModelDelegate;

   private final e74 atomViewModelDelegate;
   /**
    * Assigned from outside this class; read only through getDeeplinkNavigator().
    */
   public DeeplinkNavigator deeplinkNavigator;
   public CleverTapAnalytics cleverTapAnalytics;

   public DashboardFragment() {
      // Owner chain: DashboardFragmentSupplier returns this fragment and DashboardOwnerProvider
      // casts it to go8. v84.b wraps that in ownerDelegate, which all three providers share, so
      // store, extras and factory resolve against the same owner.
      DashboardFragmentSupplier fragmentSupplier = new DashboardFragmentSupplier(this);
      final e74 ownerDelegate = v84.b(ib4.NONE, new DashboardOwnerProvider(fragmentSupplier));
      // The extras producer is null, so DashboardCreationExtrasProvider always falls back to the
      // owner's defaults or n91.a.b.
      this.dashboardViewModelDelegate = j13.b(this, sh6.b(DashboardViewModel.class), new DashboardViewModelStoreProvider(ownerDelegate), new DashboardCreationExtrasProvider(null, ownerDelegate), new DashboardViewModelFactoryProvider(this, ownerDelegate));
      // Shared with the host activity
      this.atomViewModelDelegate = j13.b(this, sh6.b(AtomDashboardViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(null, this), new ActivityViewModelFactoryProvider(this));
   }

   private final AtomDashboardViewModel getAtomDashboardViewModel() {
      return (AtomDashboardViewModel)this.atomViewModelDelegate.getValue();
   }

   private final DashboardViewModel getDashboardViewModel() {
      return (DashboardViewModel)this.dashboardViewModelDelegate.getValue();
   }

   /**
    * Drawer, language, logout-driven buy button and buy-packs wiring run only when the host is an
    * AtomDashboardHostActivity. Help, badge and notification wiring run for every host.
    */
   private final void setupListeners() {
      final FragmentActivity activity = this.requireActivity();
      uw3.g(activity, "requireActivity(...)");
      if (activity instanceof AtomDashboardHostActivity) {
         DashboardHeaderBinding header = ((FragmentDashboardBinding)this.getBinding()).header;
         View drawerButton = header.drawerButton;
         AtomDashboardHostActivity host = (AtomDashboardHostActivity)activity;
         drawerButton.setOnClickListener(view -> host.openDrawer(view));
         header.languageIcon.setOnClickListener(view -> setupListeners$lambda$1(this, activity, view));
         // Each value from getLogout() goes through DashboardObserverAdapter to
         // BuyNowVisibilityCallback, which casts it to Boolean and shows or hides btBuyPack.
         r logoutData = this.getAtomDashboardViewModel().getLogout();
         ic4 lifecycleOwner = this.getViewLifecycleOwner();
         DashboardObserverAdapter observer = new DashboardObserverAdapter(new BuyNowVisibilityCallback(this));
         logoutData.i(lifecycleOwner, observer);
         ((FragmentDashboardBinding)this.getBinding()).btBuyPack.setOnClickListener(view -> setupListeners$lambda$2(this, activity, view));
      }

      ((FragmentDashboardBinding)this.getBinding()).header.helpIcon.setOnClickListener(view -> setupListeners$lambda$3(this, view));
      // Badge values reach onNotificationUiState through NotificationStateCallback.
      // getViewLifecycleOwner() is only available once the fragment has a view, so this
      // registration must stay after view creation.
      r badgeData = this.getAtomDashboardViewModel().getBadge();
      ic4 viewLifecycleOwner = this.getViewLifecycleOwner();
      DashboardObserverAdapter badgeObserver = new DashboardObserverAdapter(new NotificationStateCallback(this));
      badgeData.i(viewLifecycleOwner, badgeObserver);
      ((FragmentDashboardBinding)this.getBinding()).header.notificationIcon.setOnClickListener(this::onNotificationIconClick);
   }

   /**
    * Language click records the click, then opens the language screen. The cast holds because this
    * listener is only installed inside the instanceof AtomDashboardHostActivity branch.
    */
   private static final void setupListeners$lambda$1(DashboardFragment fragment, FragmentActivity activity, View it) {
      uw3.h(fragment, "this$0");
      uw3.h(activity, "$activity");
      fragment.getCleverTapAnalytics().trackClick("Language Icon");
      ((AtomDashboardHostActivity)activity).openLanguage();
   }

   /**
    * Buy-packs click records the click, then opens the buy-packs screen. The cast is covered by
    * the same instanceof branch that installed the listener.
    */
   private static final void setupListeners$lambda$2(DashboardFragment fragment, FragmentActivity activity, View it) {
      uw3.h(fragment, "this$0");
      uw3.h(activity, "$activity");
      fragment.getCleverTapAnalytics().trackClick("Buy Packs Floating Icon");
      ((AtomDashboardHostActivity)activity).openBuyPacks();
   }

   /**
    * Help click records the click, then navigates to a URI parsed from the relative string help,
    * leaving the navigator's other parameters at their defaults.
    */
   private static final void setupListeners$lambda$3(DashboardFragment fragment, View it) {
      uw3.h(fragment, "this$0");
      fragment.getCleverTapAnalytics().trackClick("Help Icon");
      DeeplinkNavigator navigator = fragment.getDeeplinkNavigator();
      Uri uri = Uri.parse("help");
      uw3.g(uri, "parse(...)");
      DeeplinkNavigator.navigate$default(navigator, uri, 0, null, null, 14, null);
   }

   /**
    * true maps to View.VISIBLE (0) and false to View.GONE (8), so a hidden button also gives up
    * its layout space.
    */
   private final void makeBuyNowVisible(boolean visibility) {
      View buyPackButton = ((FragmentDashboardBinding)this.getBinding()).btBuyPack;
      uw3.g(buyPackButton, "btBuyPack");
      buyPackButton.setVisibility(visibility ? 0 : 8);
   }

   /**
    * Logs the click twice, once through Analytics.logEvent and once through the click tracker. It
    * then navigates to an https URI built from a fixed authority plus the single path segment
    * notification.
    */
   private final void onNotificationIconClick(View it) {
      Analytics.logEvent("Notification_click");
      this.getCleverTapAnalytics().trackClick("Notification Icon");
      DeeplinkNavigator navigator = this.getDeeplinkNavigator();
      Uri.Builder builder = (new Uri.Builder()).scheme("https").authority("shop.example");
      uw3.e(builder);
      builder.appendPath("notification");
      Uri uri = builder.build();
      uw3.g(uri, "build(...)");
      DeeplinkNavigator.navigate$default(navigator, uri, 0, null, null, 14, null);
   }

   /**
    * The count view is shown only when uiState.isVisible(), but its text is set either way. Counts
    * up to 99 appear as digits and larger ones as 99+: 7 gives 7, 99 gives 99, 100 gives 99+.
    */
   private final void onNotificationUiState(NotificationUiState uiState) {
      DashboardHeaderBinding header = ((FragmentDashboardBinding)this.getBinding()).header;
      View countView = header.tvNotificationCount;
      uw3.g(countView, "tvNotificationCount");
      countView.setVisibility(uiState.isVisible() ? 0 : 8);
      header.tvNotificationCount.setText(uiState.getCount() <= 99 ? String.valueOf(uiState.getCount()) : "99+");
   }

   /**
    * Hands the base class the fragment-scoped DashboardViewModel, not the activity-shared
    * AtomDashboardViewModel.
    */
   @Override
   public BaseViewModel getViewModel() {
      return this.getDashboardViewModel();
   }

   /**
    * Returns the field when it is set; when it is null, passes the field name to uw3.z and then
    * returns null.
    */
   public final CleverTapAnalytics getCleverTapAnalytics() {
      CleverTapAnalytics analytics = this.cleverTapAnalytics;
      if (analytics != null) {
         return analytics;
      } else {
         uw3.z("cleverTapAnalytics");
         return null;
      }
   }

   /**
    * Same pattern as getCleverTapAnalytics: the field if set, otherwise uw3.z with the field name
    * and a null return.
    */
   public final DeeplinkNavigator getDeeplinkNavigator() {
      DeeplinkNavigator navigator = this.deeplinkNavigator;
      if (navigator != null) {
         return navigator;
      } else {
         uw3.z("deeplinkNavigator");
         return null;
      }
   }

   /**
    * Inflates with attachToParent false and leaves attaching the view to the caller.
    */
   @Override
   public FragmentDashboardBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      uw3.h(inflater, "inflater");
      FragmentDashboardBinding binding = FragmentDashboardBinding.inflate(inflater, container, false);
      uw3.g(binding, "inflate(...)");
      return binding;
   }

   /**
    * setupListeners is called only here and after super.onViewCreated, so each newly created view
    * gets its own listeners and observers.
    */
   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      uw3.h(view, "view");
      super.onViewCreated(view, savedInstanceState);
      this.setupListeners();
   }

   /**
    * Static bridge that BuyNowVisibilityCallback uses to reach the private makeBuyNowVisible.
    */
   public static final void access$makeBuyNowVisible(DashboardFragment fragment, boolean visible) {
      fragment.makeBuyNowVisible(visible);
   }

   /**
    * Static bridge that NotificationStateCallback uses to reach the private onNotificationUiState.
    */
   public static final void access$onNotificationUiState(DashboardFragment fragment, NotificationUiState uiState) {
      fragment.onNotificationUiState(uiState);
   }
}
