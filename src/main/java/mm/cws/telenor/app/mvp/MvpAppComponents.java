/*
 * Builds and wires the app's object graph as a tree of components, each holding a reference to its
 * parent. SingletonC holds the process-wide services: the session, Retrofit, the API services, the
 * Room databases and the repositories. Most of them are built on first call by a synchronized
 * getter and then cached in a field. ActivityRetainedC links each activity and its view models to
 * the singleton. ActivityC caches per-activity helpers, injects activities and, for some of them,
 * registers fragment-attach callbacks. FragmentC injects fragments with the activity's helpers,
 * ViewModelC maps each view-model class to a provider, and ServiceC injects services.
 */
package mm.cws.telenor.app.mvp;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import mm.cws.telenor.app.local_auth.LocalAuthActivity;
import mm.cws.telenor.app.AtomDashboardHostActivity;
import mm.cws.telenor.app.BaseNavigationActivity;
import mm.cws.telenor.app.AtomDashboardHostActivityViewModel;
import mm.cws.telenor.app.api.apiservice.HomeBalanceApiService;
import mm.cws.telenor.app.apiServiceInterfaces.HomeApiService;
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.ReferrerPopupViewModel;
import mm.cws.telenor.app.in_app_refer.ReferralViewModel;
import mm.cws.telenor.app.in_app_refer.network.InAppReferApiService;
import mm.cws.telenor.app.apiServiceInterfaces.LoginApiService;
import mm.cws.telenor.app.apiServiceInterfaces.MenuApiService;
import mm.cws.telenor.app.card.data.CardApiService;
import mm.cws.telenor.app.composeCommon.DeepLinkNavigatorViewModel;
import mm.cws.telenor.app.deeplink.DeeplinkActivity;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.view.QrCodeScannerActivity;
import mm.cws.telenor.app.homepage.dashboard.DashboardFragment;
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel;
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel;
import mm.cws.telenor.app.home.newYearFortunePopup.NewYearFortuneViewModel;
import mm.cws.telenor.app.homepage.settings.SettingsViewModel;
import mm.cws.telenor.app.features.kyc.landing.KycFragment;
import mm.cws.telenor.app.features.kyc.landing.KycViewModel;
import mm.cws.telenor.app.features.kyc.editKyc.KycEditSharedViewModel;
import mm.cws.telenor.app.features.kyc.editKyc.editProfile.KycEditFragment;
import mm.cws.telenor.app.features.kyc.editKyc.editIntereset.KycEditInterestFragment;
import mm.cws.telenor.app.features.kyc.editKyc.interestDetail.KycInterestDetailFragment;
import unnamed.KycProfileRepository;
import unnamed.KycFragment_GeneratedInjector;
import unnamed.KycEditFragment_GeneratedInjector;
import unnamed.KycEditInterestFragment_GeneratedInjector;
import unnamed.KycInterestDetailFragment_GeneratedInjector;
import mm.cws.telenor.app.dashboard.notifications.data.NotificationDatabase;
import androidx.room.Room;
import mm.cws.telenor.app.mvp.model.SharedPrefsHelperFirstTimeCheck;
import mm.cws.telenor.app.mvp.view.login.LoginActivity;
import mm.cws.telenor.app.mvp.view.splash.SplashActivity;
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker;
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker;
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel;
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics;
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;
import mm.cws.telenor.app.point_system.data.PointSystemApi;
import mm.cws.telenor.app.point_system.PointSystemViewModel;
import mm.cws.telenor.app.point_system.viewmodel.ClaimLoyaltyPointsViewModel;
import mm.cws.telenor.app.point_system.ui.point_details.PointDetailsViewModel;
import mm.cws.telenor.app.point_system.ui.redeem.RedeemFragment;
import mm.cws.telenor.app.point_system.ui.redeem.RedeemViewModel;
import mm.cws.telenor.app.point_system.ui.storeLocator.ShopLocatorViewModel;
import mm.cws.telenor.app.point_system.ui.transfer.screens.TransferOtpViewModel;
import mm.cws.telenor.app.point_system.ui.transfer.screens.TransferViewModel;
import mm.cws.telenor.app.point_system.data.PointSystemRepository;
import unnamed.CalculateLocationUseCase;
import unnamed.GetNearByShopUseCase;
import unnamed.RedeemFragmentInjector;
import unnamed.RewardsDatabaseProvider;
import unnamed.RewardsRepository;
import unnamed.ClaimPointsListFragmentInjector;
import unnamed.StarStatusDialog;
import unnamed.StarStatusDialogInjector;
import mm.cws.telenor.app.point_system.ui.claimPoints.ClaimPointsListFragment;
import mm.cws.telenor.app.point_system.PointSystemActivity;
import mm.cws.telenor.app.associate.AssociateActivity;
import mm.cws.telenor.app.associate.balance.LoadBalanceConfirmDialog;
import mm.cws.telenor.app.associate.data.AssociateRepository;
import mm.cws.telenor.app.associate.data.AssociateViewModel;
import mm.cws.telenor.app.associate.sellPack.AssociateSellPackFragment;
import mm.cws.telenor.app.associate.sellPack.AtomSellPackConfirmFragment;
import mm.cws.telenor.app.point_system.ui.dashboard.PointDashboardFragment;
import unnamed.PointSystemComponent;
import unnamed.PointDashboardFragmentInjector;
import unnamed.ListenerRegistry;
import unnamed.DeeplinkScreen;
import mm.cws.telenor.app.pack_purchase.BalanceLowViewModel;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.AnalyticsTracker;
import unnamed.ApiServiceModule;
import unnamed.AppComponent;
import unnamed.CleverTapWrapper;
import unnamed.CardClickTracker;
import unnamed.ComplaintRepository;
import unnamed.DashboardComponent;
import unnamed.DeeplinkActivity_GeneratedInjector;
import unnamed.DashboardFragmentInjector;
import unnamed.HistoryFragment;
import unnamed.HistoryFragmentComponent;
import unnamed.TransactionHistoryComponent;
import mm.cws.telenor.app.transaction_history.TransactionHistoryTabFragment;
import unnamed.CardRedesignFragmentInjector;
import unnamed.CBInsuranceFragmentInjector;
import unnamed.HelpFragment_GeneratedInjector;
import unnamed.NamedEventLogger;
import unnamed.AppUpdateHelper;
import mm.cws.telenor.app.mvp.view.menu.HelpFragment;
import mm.cws.telenor.app.mvp.view.menu.HelpFragmentMembersInjector;
import mm.cws.telenor.app.mvp.view.home.cb_insurance.CBInsuranceFragment;
import unnamed.CardHostViewModel;
import unnamed.CleverTapGameAnalytics;
import unnamed.CleverTapLifeStyleAnalytics;
import unnamed.CleverTapSpecialPageAnalytics;
import unnamed.LifestyleViewModel;
import unnamed.SpecialViewModel;
import unnamed.PointRepository;
import unnamed.StarDataStore;
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel;
import mm.cws.telenor.app.card.CardRedesignFragment;
import unnamed.DashboardRepository;
import unnamed.DeepLinkHandler;
import unnamed.DelegatingAnalytics;
import unnamed.BindingBaseFragment;
import unnamed.BindingFragmentInjector;
import mm.cws.telenor.app.in_app_refer.ContactSelectionViewModel;
import mm.cws.telenor.app.in_app_refer.ShareAtomStoreFragment;
import unnamed.CleverTapAnalyticsWrapper;
import unnamed.GameAnalytics;
import unnamed.LifeStyleAnalytics;
import unnamed.MyTunesAnalytics;
import unnamed.MyTuneActivityInjector;
import unnamed.MyTuneInjector;
import unnamed.MyTuneRepository;
import unnamed.MyFavoriteDao;
import unnamed.BuySongDialogFragmentInjector;
import unnamed.SongDetailsListener;
import unnamed.AddSpecialCallerIdFragmentInjector;
import mm.cws.telenor.app.mytune.MyTuneActivity;
import mm.cws.telenor.app.cinema.data.db.CinemaDatabase;
import mm.cws.telenor.app.cinema.data.db.CinemaRepository;
import mm.cws.telenor.app.cinema.view.CinemaActivity;
import mm.cws.telenor.app.star.data.StarPointDatabase;
import mm.cws.telenor.app.star.viewModel.StarViewModel;
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel;
import mm.cws.telenor.app.star.view.fragments.StarRewardCouponFragment;
import unnamed.StarRewardCouponComponent;
import unnamed.StarFragment;
import unnamed.StarFragmentComponent;
import mm.cws.telenor.app.cinema.view.fragments.CinemaListFragment;
import mm.cws.telenor.app.cinema.view.fragments.CinemaLiveStreamFragment;
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel;
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel;
import unnamed.DeepLinkShareGenerator;
import mm.cws.telenor.app.telemedicine.viewModel.TelemedicineDashboardViewModel;
import mm.cws.telenor.app.mytune.ServiceStatusViewModel;
import mm.cws.telenor.app.mytune.account.AddSpecialCallerIDFragment;
import mm.cws.telenor.app.mytune.account.MyAccountFragment;
import mm.cws.telenor.app.mytune.account.MyAccountViewModel;
import mm.cws.telenor.app.mytune.buy.BuySongDialogFragment;
import mm.cws.telenor.app.mytune.buy.BuySongViewModel;
import mm.cws.telenor.app.mytune.data.db.MyTuneDatabase;
import mm.cws.telenor.app.mytune.details.SongDetailsDialogFragment;
import mm.cws.telenor.app.mytune.details.SongDetailsViewModel;
import mm.cws.telenor.app.mytune.home.MyTuneHomeFragment;
import mm.cws.telenor.app.mytune.home.MyTuneHomeViewModel;
import unnamed.PackAnalytics;
import unnamed.PointRepository;
import unnamed.PointsAnalyticsTracker;
import unnamed.ServicePlusAnalytics;
import unnamed.SpecialPageAnalytics;
import unnamed.StarDataStore;
import unnamed.DynamicLinkHandler;
import unnamed.QrCodeScannerInjector;
import unnamed.EncryptedPreferences;
import unnamed.FnfViewModel;
import unnamed.FragmentContextFixUtils;
import unnamed.FragmentRouter;
import unnamed.HomeSessionManager;
import unnamed.BalanceAvailableChecker;
import unnamed.RangeChecker;
import unnamed.TransferRepositoryImpl;
import unnamed.HomeRepository;
import unnamed.SessionManager;
import unnamed.LocalAuthInjector;
import unnamed.LoginActivity_GeneratedInjector;
import unnamed.SessionPreferences;
import unnamed.NotificationRepository;
import unnamed.SettingsRepository;
import unnamed.SettingsRepositoryImpl;
import unnamed.SplashView;
import unnamed.TextCallback;
import unnamed.UserDataRepository;
import unnamed.TPayGateway;
import unnamed.ConfirmPaymentDialog;
import unnamed.ConfirmPaymentDialogInjector;
import unnamed.TPayRepository;
import mm.cws.telenor.app.tpay.TPayViewModel;
import mm.cws.telenor.app.tpay.data.TPayApiService;
import unnamed.ApiCallHelper;
import unnamed.TopUpAnalyticsTracker;
import unnamed.TopUpFragmentInjector;
import unnamed.KyoThoneFragmentInjector;
import unnamed.KyoThoneRepository;
import mm.cws.telenor.app.kyothone.KyoThoneFragment;
import mm.cws.telenor.app.game.spinAndWin.SpinAndWinFragment;
import mm.cws.telenor.app.game.spinAndWin.data.local.SpinAndWinDatabase;
import mm.cws.telenor.app.game.spinAndWin.screens.SpinAndWinViewModel;
import unnamed.SpinAndWinComponent;
import unnamed.SpinAndWinInjector;
import unnamed.SpinAndWinRepositoryImpl;
import mm.cws.telenor.app.kyothone.KyoThoneViewModel;
import unnamed.TopUpHistoryRepositoryImpl;
import unnamed.TopUpRepository;
import mm.cws.telenor.app.topup.revamp.TopUpFragmentRevamp;
import mm.cws.telenor.app.topup.revamp.TopUpViewModel;
import mm.cws.telenor.app.topup.topupHistory.TopupHistoryViewModel;
import unnamed.SpeedPlusAnalytics;
import unnamed.TurboSpeedFragmentInjector;
import mm.cws.telenor.app.mvp.view.turbo_speed.FragmentTurboSpeed;
import unnamed.NewYearFortuneRepository;
import mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen.ServiceWidgetViewModel;
import mm.cws.telenor.app.homepage.cashbackSpecial.CashbackSpecialOfferViewModel;
import mm.cws.telenor.app.features.allBalance.ui.AllBalanceViewModel;
import mm.cws.telenor.app.dashboard.notifications.ui.NotificationScreen;
import mm.cws.telenor.app.dashboard.notifications.ui.NotificationViewModel;
import unnamed.BaseComposeFragment;
import unnamed.ComposeFragmentInjector;
import unnamed.NotificationExpandUseCase;
import unnamed.NotificationSelectionUseCase;
import unnamed.BalanceRepository;
import mm.cws.telenor.app.firebase.MyFirebaseMessagingService;
import mm.cws.telenor.app.firebase.MyFirebaseMessagingService_GeneratedInjector;
import mm.cws.telenor.app.firebase.MyFirebaseMessagingService_MembersInjector;
import mm.cws.telenor.app.widgets.notificationBalanceWidget.BaseBalanceWidgetService;
import mm.cws.telenor.app.widgets.notificationBalanceWidget.NotificationBalanceWidgetService;
import unnamed.OfferRemoteRepository;
import unnamed.CashbackRepositoryImpl;
import unnamed.GetDashboardUseCase;
import unnamed.ServiceWidgetRepository;
import unnamed.PackApi;
import unnamed.ShopRepositoryImpl;
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel;
import mm.cws.telenor.app.mvp.view.shop.pack.tagPackLanding.TagPackLandingViewModel;
import mm.cws.telenor.app.mvp.view.shop.pack.international.InternationalViewModel;
import mm.cws.telenor.app.mvp.view.shop.pack.internationalDetails.InternationalDetailsViewModel;
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingFragment;
import mm.cws.telenor.app.mvp.view.shop.flexiplan.FlexiplanLandingFragment;
import unnamed.FragmentComponentInjector;
import unnamed.FlexiPlanSelectionListener;
import unnamed.CountryFilterUseCase;
import unnamed.PacksFilterUseCase;
import unnamed.CategoryIconLookup;
import mm.cws.telenor.app.mvp.view.shop.pack.packDetails.PackPurchaseViewModel;
import mm.cws.telenor.app.home.HomeViewModel;
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment;
import mm.cws.telenor.app.pack_purchase.ShakeNWinSuccessDialog;
import unnamed.AnalyticsHelper;
import unnamed.AppImageLoader;
import unnamed.BalanceRepository;
import unnamed.PackPurchaseComponent;
import unnamed.PackPurchaseListener;
import unnamed.PackPurchaseViewModel2;
import unnamed.PackPurchaseUseCase;

/**
 * The app's dependency graph, written out as Hilt would generate it: one component per scope
 * (application, retained activity, activity, fragment, view model, service), each implementing the
 * entry points that the hilt-android managers look up and the injector interfaces that the screens'
 * bases cast to.
 */
public final class MvpAppComponents {
    /**
     * Only a namespace for the nested component classes; nothing in this file creates an instance
     * of it.
     */
    private MvpAppComponents() {
    }

    /** Application scope: the session and what is shared by every screen. */
    public static final class SingletonC implements GeneratedComponent, SingletonComponent,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
            ServiceComponentManager.ServiceComponentBuilderEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            FragmentContextFixUtils.FlagEntryPoint,
            AppComponent {
        /**
         * The application context given to every Context-taking object built in this component, so
         * none of them holds an activity.
         */
        final MvpApp app;
        /**
         * The single module instance whose provide methods the getters below call. The getters
         * cache what those calls return in the fields that follow, so each cached service is
         * provided once.
         */
        final ApiServiceModule apiServiceModule = new ApiServiceModule();
        /**
         * Built together with preferenceStore inside homeSessionManager(). Once this field is
         * non-null, preferenceStore is set as well, which userDataManager() depends on.
         */
        private HomeSessionManager homeSessionManager;
        /**
         * Read directly by the lambda that userDataManager() returns. That method calls
         * homeSessionManager() first so that this field is filled before the lambda can run.
         */
        private SessionPreferences preferenceStore;
        private UserDataRepository userDataRepository;
        /**
         * Built once by retrofit(). Every API service this component creates comes from it, so
         * they all send through the same authorised client and converter.
         */
        private Retrofit retrofit;
        private DashboardRepository dashboardRepository;
        private ComplaintRepository complaintRepository;
        private HomeApiService homeApiService;
        private TPayApiService tPayApiService;
        private InAppReferApiService inAppReferApiService;
        private NewYearFortuneRepository newYearFortuneRepository;
        private HomeBalanceApiService homeBalanceApiService;
        private MenuApiService menuApiService;
        private LoginApiService loginApiService;
        private CardApiService cardApiService;
        private SettingsRepository settingsRepository;
        private KycProfileRepository kycProfileRepository;
        private NotificationRepository notificationRepository;
        private FragmentRouter fragmentRouter;
        private DeepLinkHandler deepLinkHandler;
        private FnfViewModel fnfViewModel;
        private StarDataStore starDataStore;
        private PointSystemApi pointSystemApi;
        private RewardsRepository rewardsRepository;
        private PackApi packApi;
        private MyTuneRepository myTuneRepository;
        private unnamed.GameInstantHistoryRepository gameInstantHistoryRepository;
        private mm.cws.telenor.app.db.AppDatabase appDatabase;
        private CinemaDatabase cinemaDatabase;
        private StarPointDatabase starPointDatabase;
        private SpinAndWinRepositoryImpl spinAndWinRepository;

        SingletonC(MvpApp app) {
            this.app = app;
        }

        /**
         * Synchronized on the component, so concurrent first calls from the main thread and a
         * worker still produce one session manager. Both preference helpers get the application's
         * Cryptography, a lazy property that is created the first time it is read here.
         */
        public synchronized HomeSessionManager homeSessionManager() {
            if (homeSessionManager == null) {
                // Preferences file MY_PREFS, encrypted with the app's envelope cipher. The wrapper
                // is kept in a field because userDataManager() clears values through it later.
                preferenceStore = new SessionPreferences(new EncryptedPreferences(app, "MY_PREFS", app.getCryptography()));
                homeSessionManager = new HomeSessionManager(
                        preferenceStore,
                        new SharedPrefsHelperFirstTimeCheck(app, app.getCryptography()));
            }
            return homeSessionManager;
        }

        /** The user-data manager of the sign-in screens: forgets the values kept for a number. */
        public TextCallback userDataManager() {
            // Called only for its side effect: it makes sure preferenceStore has been initialised
            // before the returned lambda reads it.
            homeSessionManager();
            // Each call returns a new lambda, and every one of them forwards to the same shared
            // preferenceStore.
            return msisdn -> preferenceStore.clearUserData(msisdn);
        }

        /** One per process: DataStore allows one active store per file. */
        public synchronized UserDataRepository userDataRepository() {
            // Checked under the component's lock, so two threads cannot each create a store for
            // the same DataStore file.
            if (userDataRepository == null) {
                userDataRepository = new UserDataRepository(app, homeSessionManager());
            }
            return userDataRepository;
        }

        public FirebaseAnalytics firebaseAnalytics() {
            // Not cached here, because FirebaseAnalytics.getInstance already returns the
            // process-wide instance for the application.
            return FirebaseAnalytics.getInstance(app);
        }

        /** The CleverTap client every analytics wrapper forwards to. */
        public AnalyticsTracker cleverTapAnalytics() {
            // Not cached in this component. Every analytics wrapper, injected field and view model
            // that needs the client calls this again.
            return CleverTapTracker.initialize(app);
        }

        /**
         * The authorised Retrofit of the newer screens: built on the base client, then given the
         * client that adds the token and language (ApiServiceModule's two bindings of each type).
         */
        public synchronized Retrofit retrofit() {
            // The first call builds both HTTP clients and the Retrofit instance; later calls
            // return the cached one under the same lock.
            if (retrofit == null) {
                // The plain client is used twice: as the client Retrofit is first built with, and
                // as the base that the authorised client is derived from.
                OkHttpClient base = apiServiceModule.provideBaseOkHttpClient();
                // The token interceptor is given the session manager itself rather than a token
                // value, which is why homeSessionManager() is built first, inside this same lock.
                OkHttpClient authorised = apiServiceModule.provideOkHttpClient(
                        base, apiServiceModule.provideTokenInterceptor(homeSessionManager()));
                // Retrofit is first built on the base client with the Gson converter, then
                // withClient replaces its client with the authorised one. Every service created
                // from this instance therefore sends through the token interceptor.
                retrofit = apiServiceModule.withClient(
                        apiServiceModule.provideRetrofit(base, apiServiceModule.provideGsonConverterFactory()), authorised);
            }
            return retrofit;
        }

        /**
         * Implements AppComponent's homeCache(). The same cached dashboard repository goes to
         * callers of that interface and to the view models in ViewModelC's map.
         */
        @Override
        public synchronized DashboardRepository homeCache() {
            if (dashboardRepository == null) {
                // Built from four other synchronized getters on this same component. Java's
                // intrinsic locks are reentrant, so these nested calls on the same thread do not
                // deadlock.
                dashboardRepository = new DashboardRepository(homeSessionManager(), homeApiService(), homeBalanceApiService(),
                        fragmentRouter());
            }
            return dashboardRepository;
        }

        /**
         * The STAR game's repository: its API and the games' win-history store, the DAO
         * of the Room AppDatabase (appdb.db).
         */
        public synchronized unnamed.GameInstantHistoryRepository gameInstantHistoryRepository() {
            if (gameInstantHistoryRepository == null) {
                // The Golden Farm API is made from the shared retrofit, and the DAO comes from the
                // one cached AppDatabase. The Topia history view model and the Bike Rush
                // repository take their DAO from the same database.
                gameInstantHistoryRepository = new unnamed.GameInstantHistoryRepository(
                        apiServiceModule.provideGoldenFarmApi(retrofit()), appDatabase().getDao(), homeSessionManager());
            }
            return gameInstantHistoryRepository;
        }

        /** One per process, as Room wants: the games' win history (InstantWinHistory, united_win_history). */
        public synchronized mm.cws.telenor.app.db.AppDatabase appDatabase() {
            if (appDatabase == null) {
                // Created through AppDatabase's companion factory. Caching it means every DAO
                // handed out by this component comes from a single Room instance for the file.
                appDatabase = mm.cws.telenor.app.db.AppDatabase.Companion.create(app);
            }
            return appDatabase;
        }

        public synchronized HomeApiService homeApiService() {
            // The same pattern holds for each API service below: the first call creates the
            // service from the shared retrofit(), and later calls return the cached object.
            if (homeApiService == null) {
                homeApiService = apiServiceModule.provideHomeApi(retrofit());
            }
            return homeApiService;
        }

        public synchronized TPayApiService tPayApiService() {
            if (tPayApiService == null) {
                tPayApiService = apiServiceModule.provideTPayApi(retrofit());
            }
            return tPayApiService;
        }

        public synchronized InAppReferApiService inAppReferApiService() {
            if (inAppReferApiService == null) {
                inAppReferApiService = apiServiceModule.provideInAppReferApi(retrofit());
            }
            return inAppReferApiService;
        }

        /** One for the app: the popup's data stays until the popup's view model is cleared. */
        private unnamed.HomeCouponRepository unitedCouponRepository;
        /**
         * Created before the coupon repository when needed, because unitedCouponRepository() asks
         * for it while building.
         */
        private unnamed.UnitedGameRepository unitedGameRepository;

        /** The Toh Toh United remote source: one for the app, so its alert and loading flows are shared. */
        public synchronized unnamed.UnitedGameRepository unitedGameRepository() {
            if (unitedGameRepository == null) {
                // Its API comes from the shared retrofit, and the profile, shop and purchase
                // repositories in ViewModelC all wrap this same instance.
                unitedGameRepository = new unnamed.UnitedGameRepository(apiServiceModule.provideUnitedGameApi(retrofit()));
            }
            return unitedGameRepository;
        }

        /** The Toh Toh United coupon state, one for the app: the hub's view models share its flows. */
        public synchronized unnamed.HomeCouponRepository unitedCouponRepository() {
            if (unitedCouponRepository == null) {
                // Only this repository is cached. The history, profile, ticket-prize and shop view
                // models each build their own AccountSwitchDetector over the same session manager.
                unitedCouponRepository = new unnamed.HomeCouponRepository(homeSessionManager(),
                        unitedGameRepository(), new unnamed.AccountSwitchDetector(homeSessionManager()));
            }
            return unitedCouponRepository;
        }

        public synchronized NewYearFortuneRepository newYearFortuneRepository() {
            if (newYearFortuneRepository == null) {
                // Shares homeApiService() with the dashboard, so building it may create that API
                // service first.
                newYearFortuneRepository = new NewYearFortuneRepository(homeApiService(), homeSessionManager());
            }
            return newYearFortuneRepository;
        }

        public synchronized HomeBalanceApiService homeBalanceApiService() {
            if (homeBalanceApiService == null) {
                // Also used by ServiceC's balance-widget injector and HomeViewModel, so the widget
                // and the home screen share one balance API.
                homeBalanceApiService = apiServiceModule.provideHomeBalanceApi(retrofit());
            }
            return homeBalanceApiService;
        }

        public synchronized MenuApiService menuApiService() {
            if (menuApiService == null) {
                // Passed to AtomDashboardHostActivityViewModel together with the login API; both
                // come from the shared retrofit.
                menuApiService = apiServiceModule.provideMenuApi(retrofit());
            }
            return menuApiService;
        }

        public synchronized LoginApiService loginApiService() {
            if (loginApiService == null) {
                loginApiService = apiServiceModule.provideLoginApi(retrofit());
            }
            return loginApiService;
        }

        public synchronized CardApiService cardApiService() {
            if (cardApiService == null) {
                // One card API instance serves fnfViewModel() and the special, card-host,
                // lifestyle and multi-game view models.
                cardApiService = apiServiceModule.provideCardApi(retrofit());
            }
            return cardApiService;
        }

        /** The in-app notifications (Room, table Notification), fed by push messages. */
        public synchronized NotificationRepository notificationRepository() {
            if (notificationRepository == null) {
                // Database file atom_notifications. With destructive fallback, a schema change
                // that has no migration drops the stored notifications instead of failing to open.
                NotificationDatabase database = Room.databaseBuilder(app, NotificationDatabase.class, "atom_notifications")
                        .fallbackToDestructiveMigration()
                        .build();
                // The database object is not stored. Only the repository holding its DAO is
                // cached, so the database is built once per process.
                notificationRepository = new NotificationRepository(database.notificationDao());
            }
            return notificationRepository;
        }

        /** The settings tab's data: the settings page, app settings, account and service toggles. */
        public synchronized SettingsRepository settingsRepository() {
            if (settingsRepository == null) {
                // Three separate APIs, all from the same retrofit: settings, account and auth.
                settingsRepository = new SettingsRepositoryImpl(apiServiceModule.provideSettingsApi(retrofit()),
                        apiServiceModule.provideAccountApi(retrofit()), apiServiceModule.provideAuthApi(retrofit()));
            }
            return settingsRepository;
        }

        /** The KYC profile screens' data (kyc-profile, its edit config and submission). */
        public synchronized KycProfileRepository kycProfileRepository() {
            if (kycProfileRepository == null) {
                // A single repository serves both KycViewModel and KycEditSharedViewModel, so an
                // edit and the landing page read through the same object.
                kycProfileRepository = new KycProfileRepository(apiServiceModule.provideKycApi(retrofit()));
            }
            return kycProfileRepository;
        }

        /** The home dashboard (v2) shared by the screens that show or refresh it. */
        public synchronized FragmentRouter fragmentRouter() {
            if (fragmentRouter == null) {
                // Built on the home API and the session. The same instance is handed to activities
                // as bottomNavigationPresenter or appHelper, and to several view models, so they
                // all share one dashboard source.
                fragmentRouter = new FragmentRouter(homeApiService(), homeSessionManager());
            }
            return fragmentRouter;
        }

        public unnamed.CleverTapTracker cleverTapTracker() {
            // A new wrapper on every call, always around the shared CleverTap client;
            // delegatingAnalytics() below follows the same pattern.
            return new unnamed.CleverTapTracker(cleverTapAnalytics());
        }

        public DelegatingAnalytics delegatingAnalytics() {
            return new DelegatingAnalytics(cleverTapAnalytics());
        }

        /** The stars of each number, in the file RewardsDatabaseProvider names; one store per file. */
        public synchronized StarDataStore starDataStore() {
            if (starDataStore == null) {
                // The file name is star_data_updated.pb. DataStore allows only one active instance
                // per file, so this must stay cached and never be created twice.
                starDataStore = new StarDataStore(app, "star_data_updated.pb");
            }
            return starDataStore;
        }

        /** The favourite rewards (Room all-rewards-db). */
        public synchronized RewardsRepository rewardsRepository() {
            if (rewardsRepository == null) {
                // RewardsDatabaseProvider builds the Room database and its DAO. Only the DAO,
                // typed as the repository, is cached.
                rewardsRepository = RewardsDatabaseProvider.INSTANCE.provideDao(
                        RewardsDatabaseProvider.INSTANCE.provideRewardsDatabase(app));
            }
            return rewardsRepository;
        }

        public synchronized PointRepository pointRepository() {
            // Only the API is cached. Each call returns a new PointRepository over that API, the
            // cached star store, the session and the application.
            if (pointSystemApi == null) {
                pointSystemApi = apiServiceModule.providePointSystemApi(retrofit());
            }
            return new PointRepository(pointSystemApi, starDataStore(), homeSessionManager(), app);
        }

        public synchronized PointSystemRepository pointSystemRepository() {
            // Called only for its side effect of creating pointSystemApi. The PointRepository it
            // returns is not used.
            pointRepository();
            // A new repository on every call, built on the API that the line above guaranteed
            // exists.
            return new PointSystemRepository(pointSystemApi, homeSessionManager());
        }

        /** The pack shop's repository: one for the app, so the loaded pack lists are shared. */
        public synchronized PackApi packApi() {
            if (packApi == null) {
                // Returned as its PackApi interface. Every pack view model in ViewModelC receives
                // this same object.
                packApi = new ShopRepositoryImpl(apiServiceModule.provideShopApi(retrofit()), homeSessionManager());
            }
            return packApi;
        }

        /** The caller tunes' repository: the MyTune API and the favourites database (MyTuneDatabase). */
        public synchronized MyTuneRepository myTuneRepository() {
            if (myTuneRepository == null) {
                // The DAO comes from myFavoriteDao(), so this repository and
                // MyTuneFavoriteViewModel work on one Room database.
                myTuneRepository = new MyTuneRepository(apiServiceModule.provideMyTuneApi(retrofit()), myFavoriteDao());
            }
            return myTuneRepository;
        }

        /**
         * Only the DAO is kept; the MyTuneDatabase it came from is not stored in this component.
         */
        private MyFavoriteDao myFavoriteDao;

        /** The caller tunes' favourites (MyTuneDatabase), shared by the repository and the favourites screen. */
        public synchronized MyFavoriteDao myFavoriteDao() {
            if (myFavoriteDao == null) {
                // Database file mytune_database with destructive fallback, so a schema change that
                // has no migration wipes the stored favourites.
                myFavoriteDao = Room.databaseBuilder(app, MyTuneDatabase.class, "mytune_database")
                        .fallbackToDestructiveMigration()
                        .build()
                        .getMyFavoriteDao();
            }
            return myFavoriteDao;
        }

        /** The star offers' favourites (Room StarPointDatabase, star_point.db). */
        public synchronized StarPointDatabase starPointDatabase() {
            if (starPointDatabase == null) {
                // Obtained through the database class's own getInstance rather than
                // Room.databaseBuilder. StarViewModel takes its DAO from this cached instance.
                starPointDatabase = StarPointDatabase.Companion.getInstance(app);
            }
            return starPointDatabase;
        }

        /** The cinema's watched states and favourites (Room CinemaDatabase). */
        public synchronized CinemaDatabase cinemaDatabase() {
            if (cinemaDatabase == null) {
                // Built without destructive fallback, unlike the notification, caller-tune and
                // spin-and-win databases. A schema version change with no migration therefore
                // makes Room fail to open it rather than clear it.
                cinemaDatabase = Room.databaseBuilder(app, CinemaDatabase.class, "cinema_database").build();
            }
            return cinemaDatabase;
        }

        public CinemaRepository cinemaRepository() {
            // Neither synchronized nor cached: each call makes a new repository, but both DAOs
            // come from the one cached database.
            CinemaDatabase db = cinemaDatabase();
            return new CinemaRepository(db.getCinemaEpisodeDao(), db.myFavoriteDao());
        }

        /** Spin and win: its server calls and the won prizes kept on the device (one database). */
        public synchronized SpinAndWinRepositoryImpl spinAndWinRepository() {
            if (spinAndWinRepository == null) {
                // The database is not stored separately; the repository keeps its DAO. Caching the
                // repository is what keeps this to one database per process.
                SpinAndWinDatabase database = Room.databaseBuilder(app, SpinAndWinDatabase.class, "spin_and_win_database")
                        .fallbackToDestructiveMigration()
                        .build();
                // Server calls go through the shared retrofit; the session manager lets the
                // repository tell one number's prize list from another's.
                spinAndWinRepository = new SpinAndWinRepositoryImpl(apiServiceModule.provideSpinAndWinApi(retrofit()),
                        database.getDao(), homeSessionManager());
            }
            return spinAndWinRepository;
        }

        /** The link being routed, kept in the session store. */
        public synchronized DeepLinkHandler deepLinkHandler() {
            if (deepLinkHandler == null) {
                // Shared by every activity's DeeplinkNavigator and by DeepLinkNavigatorViewModel,
                // so they all route through one handler.
                deepLinkHandler = new DeepLinkHandler(homeSessionManager());
            }
            return deepLinkHandler;
        }

        public synchronized FnfViewModel fnfViewModel() {
            if (fnfViewModel == null) {
                // Created directly and cached here instead of coming from a ViewModelProvider.
                // Every DeeplinkNavigator and DeepLinkNavigatorViewModel therefore receives this
                // same instance.
                fnfViewModel = new FnfViewModel(cardApiService(), homeSessionManager());
            }
            return fnfViewModel;
        }

        public CardClickTracker cardClickTracker() {
            // A new tracker on each call, built from the session and the shared CleverTap client.
            return new CardClickTracker(homeSessionManager(), cleverTapAnalytics());
        }

        /**
         * Implements AppComponent's userCache() as the network-complaint repository. All nine
         * complaint view models in ViewModelC share this one instance.
         */
        @Override
        public synchronized ComplaintRepository userCache() {
            if (complaintRepository == null) {
                complaintRepository = new ComplaintRepository(apiServiceModule.provideNcApi(retrofit()), homeSessionManager());
            }
            return complaintRepository;
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Hilt's retained-component manager calls this. The saved-state holder is accepted and
            // not kept, so this component offers no SavedStateHandle of its own.
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    // Each build gives a new retained component that points back at this
                    // singleton.
                    return new ActivityRetainedC(SingletonC.this);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // The builder records the service and passes it to a new ServiceC on build; one
            // component per build call.
            return new ServiceComponentBuilder() {
                private Service service;

                @Override
                public ServiceComponentBuilder service(Service service) {
                    this.service = service;
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    return new ServiceC(SingletonC.this, service);
                }
            };
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // An empty set means the FragmentGetContextFix flag is not disabled, so Hilt keeps
            // that fix turned on.
            return Collections.emptySet();
        }

        @Override
        public Set<Boolean> getDisabledFlags() {
            // Returns no flags for the program's own flag entry point.
            return Collections.emptySet();
        }
    }

    /** Lives as long as an activity's view models: the parent of its activity and view-model components. */
    public static final class ActivityRetainedC implements GeneratedComponent, ActivityRetainedComponent,
            ActivityComponentManager.ActivityComponentBuilderEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * The parent component; activity and view-model components reach singleton services
         * through this reference.
         */
        final SingletonC singleton;
        /**
         * One lifecycle per retained component. Hilt's retained-component manager gets it through
         * the method below and signals on it when the retained scope ends.
         */
        private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        ActivityRetainedC(SingletonC singleton) {
            this.singleton = singleton;
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per request. Each activity instance gets its own ActivityC, and all of
            // them share this retained parent.
            return new ActivityComponentBuilder() {
                private Activity activity;

                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    this.activity = activity;
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityC(ActivityRetainedC.this, activity);
                }
            };
        }

        /**
         * Package-private. ActivityC hands it out from getViewModelComponentBuilder, so every view
         * model created for the activity gets its component from here.
         */
        ViewModelComponentBuilder viewModelComponentBuilder() {
            return new ViewModelComponentBuilder() {
                private SavedStateHandle handle;

                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    this.handle = handle;
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    // The view-model lifecycle is not kept; ViewModelC holds only the saved-state
                    // handle.
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    // Each ViewModelC carries the handle Hilt passed for that one view model,
                    // which the providers that read savedStateHandle then receive.
                    return new ViewModelC(ActivityRetainedC.this, handle);
                }
            };
        }
    }

    /** One per activity: injects the activity and builds its fragments' components. */
    public static final class ActivityC implements GeneratedComponent, ActivityComponent,
            FragmentComponentManager.FragmentComponentBuilderEntryPoint,
            DefaultViewModelFactories.ActivityEntryPoint,
            HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
            SplashView, LoginActivity_GeneratedInjector, LocalAuthInjector, DashboardComponent,
            QrCodeScannerInjector, DeeplinkActivity_GeneratedInjector, unnamed.ActivityComponent,
            MyTuneActivityInjector, PointSystemComponent, unnamed.GoldenFarmGameComponent,
            unnamed.TopiaGameComponent, unnamed.UnitedGameComponent, unnamed.PackWithAyaComponent, unnamed.NetworkComplainComponent,
            unnamed.BikeRushGameComponent {
        final ActivityRetainedC retained;
        final SingletonC singleton;
        final Activity activity;
        /**
         * Cached per ActivityC, so the activity and its fragments share one gateway; a new
         * activity instance builds a new one.
         */
        private TPayGateway tPayGateway;
        /**
         * Built with this component's activity, which is why it is cached here rather than in
         * SingletonC.
         */
        private DeeplinkNavigator deeplinkNavigator;

        ActivityC(ActivityRetainedC retained, Activity activity) {
            this.retained = retained;
            // Taken from the retained parent so the injectors below can reach singleton services
            // in one step.
            this.singleton = retained.singleton;
            this.activity = activity;
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder() {
                private Fragment fragment;

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    // Each fragment gets its own FragmentC, which reads this activity's cached
                    // gateway and navigator through activityC.
                    return new FragmentC(ActivityC.this, fragment);
                }
            };
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Built anew on each call from the view-model keys and builder below. Hilt's factory
            // uses it to decide which view models it creates.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    getViewModelKeys(), getViewModelComponentBuilder());
        }

        /**
         * Gets the keys by building a throwaway ViewModelC and reading its map's key set, mapping
         * each key to false; for example, the SettingsViewModel entry becomes
         * SettingsViewModel.class → false. The map's providers are only stored, never called, so
         * this creates no view model.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            Map<Class<?>, Boolean> keys = new HashMap<>();
            // An empty SavedStateHandle is enough because only the map's keys are read.
            for (Class<?> key : new ViewModelC(retained, new SavedStateHandle()).getHiltViewModelMap().keySet()) {
                keys.put(key, false);
            }
            return keys;
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Delegates to the retained parent, so all view models of this activity hang off the
            // same retained component.
            return retained.viewModelComponentBuilder();
        }

        /**
         * SplashView callback; nothing is injected into the splash screen here.
         */
        @Override
        public void setActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectLoginActivity(LoginActivity loginActivity) {
            // Both come from the singleton: the DataStore-backed user repository and a callback
            // that clears the values stored for a number.
            loginActivity.dataStore = singleton.userDataRepository();
            loginActivity.userDataManager = singleton.userDataManager();
        }

        @Override
        public void injectInto(LocalAuthActivity localAuthActivity) {
            localAuthActivity.dataManager = singleton.homeSessionManager();
            localAuthActivity.firebaseAnalytics = singleton.firebaseAnalytics();
            // The Facebook logger is built on this activity's context, a new logger for each
            // injection.
            localAuthActivity.appEventsLogger = AppEventsLogger.newLogger(activity);
            localAuthActivity.cleverTapAnalytics = new CleverTapWrapper(singleton.cleverTapAnalytics());
            localAuthActivity.userDataManager = singleton.userDataManager();
            // The same FragmentRouter singleton that other activities receive, here under the name
            // bottomNavigationPresenter.
            localAuthActivity.bottomNavigationPresenter = singleton.fragmentRouter();
        }

        /** The activity's payment gateway: one per activity. */
        TPayGateway tPayGateway() {
            // Created on first use with this activity; the activity, its fragments and its dialogs
            // then share the instance.
            if (tPayGateway == null) {
                tPayGateway = new TPayGateway(activity);
            }
            return tPayGateway;
        }

        /** The link router of this activity. */
        DeeplinkNavigator deeplinkNavigator() {
            if (deeplinkNavigator == null) {
                // Built from singleton-scoped parts plus this activity. Repeated calls from the
                // activity and its fragments return the same navigator.
                deeplinkNavigator = new DeeplinkNavigator(activity, singleton.deepLinkHandler(),
                        singleton.fnfViewModel(), singleton.cardClickTracker(), singleton.homeSessionManager());
            }
            return deeplinkNavigator;
        }

        @Override
        public void inject(AtomDashboardHostActivity activity) {
            // appHelper is the same FragmentRouter singleton that other activities get as
            // bottomNavigationPresenter.
            activity.appHelper = singleton.fragmentRouter();
            activity.cleverTapAnalytics = singleton.cleverTapTracker();
            activity.hamburgerAnalytics = singleton.delegatingAnalytics();
            // The gateway and navigator set here are the same instances this activity's fragments
            // receive from their FragmentC.
            activity.tPayGateway = tPayGateway();
            // The navigator goes in through a method call rather than a field assignment.
            activity.injectDeeplinkNavigator(deeplinkNavigator());
            // Toh Toh Topia's entry checker, a destination of this screen's graph, sells its lucky chance here
            injectTopiaLuckyChancePopups(activity);
        }

        @Override
        public void inject(QrCodeScannerActivity activity) {
            // The scanner shares the activity-level navigator, so a scanned link is routed the
            // same way as any other link.
            activity.deeplinkNavigator = deeplinkNavigator();
        }

        @Override
        public void inject(DeeplinkActivity activity) {
            activity.deeplinkNavigator = deeplinkNavigator();
            // The same cached instances that fragments of this activity get from FragmentC.
            activity.tPayGateway = tPayGateway();
        }

        /**
         * The caller tunes activity, and the fields of its screens that no component of their own
         * injects (the home and the account page), set as each attaches.
         */
        @Override
        public void inject(PointSystemActivity activity) {
            // The activity gets only the shared dashboard router; its view models come from
            // ViewModelC's map.
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
        }

        /** The STAR game (Golden Farm) activity. */
        @Override
        public void injectGoldenFarmGame(mm.cws.telenor.app.game.goldenfarm.GoldenFarmGameActivity activity) {
            // Only the dashboard router is set; the game's fragments get their fields from
            // FragmentC.
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
        }

        /** The Toh Toh United game activity: its view models come from ViewModelC's map. */
        @Override
        public void injectActivity(mm.cws.telenor.app.game.united.UnitedGameActivity activity) {
        }

        /** The Toh Toh Topia game activity. */
        @Override
        public void injectActivity(mm.cws.telenor.app.game.topia.TopiaGameActivity activity) {
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
            // The Topia activity receives the raw CleverTap client, not a wrapper.
            activity.cleverTapAnalytics = singleton.cleverTapAnalytics();
            injectTopiaLuckyChancePopups(activity);
        }

        /**
         * The tracker of Toh Toh Topia's lucky chance popup, and the tracker and session of its buy-pack
         * grid, set as one attaches to a screen of [activity].
         */
        private void injectTopiaLuckyChancePopups(androidx.fragment.app.FragmentActivity activity) {
            // Registered with recursive set to true, so fragments in child fragment managers are
            // caught too. The callback runs before each fragment's onAttach, so its fields are set
            // before its own lifecycle starts.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f,
                                android.content.Context context) {
                            // Two independent checks: the lucky-chance popup gets its tracker
                            // through a static injector helper, and the buy-pack host gets a new
                            // analytics wrapper and the session manager.
                            if (f instanceof mm.cws.telenor.app.game.topia.popup.TopiaBuyLuckyChancePopup) {
                                unnamed.TopiaBuyLuckyChancePopupInjector.injectDependency(
                                        (mm.cws.telenor.app.game.topia.popup.TopiaBuyLuckyChancePopup) f, singleton.cleverTapAnalytics());
                            }
                            if (f instanceof mm.cws.telenor.app.game.topia.packpurchase.TopiaBuyPackHostFragment) {
                                mm.cws.telenor.app.game.topia.packpurchase.TopiaBuyPackHostFragment host =
                                        (mm.cws.telenor.app.game.topia.packpurchase.TopiaBuyPackHostFragment) f;
                                host.cleverTapAnalytics = new unnamed.CleverTapAnalytics(singleton.cleverTapAnalytics());
                                host.injectDataManager(singleton.homeSessionManager());
                            }
                        }
                    }, true);
        }

        /**
         * The Bike Rush game activity, and the fields of its screens (the link
         * router of the life and no-lives popups, the session of the levels and history pages), set
         * as each attaches.
         */
        @Override
        public void injectBikeRushGame(mm.cws.telenor.app.game.bikerush.BikeRushGameActivity activity) {
            // BaseActivity's injected flag limits this method to one call per activity instance,
            // so the attach callbacks below are registered once.
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f,
                                android.content.Context context) {
                            mm.cws.telenor.app.mvp.model.UserSession session =
                                    new mm.cws.telenor.app.mvp.model.UserSession(singleton.homeSessionManager());
                            // An else-if chain, so at most one branch applies. The two buy-life
                            // popups get the activity's navigator, and the levels and history
                            // pages get the UserSession built above.
                            if (f instanceof mm.cws.telenor.app.game.bikerush.buyLife.BikeRushBuyLifeFragment) {
                                ((mm.cws.telenor.app.game.bikerush.buyLife.BikeRushBuyLifeFragment) f)
                                        .setDeeplinkNavigator(deeplinkNavigator());
                            } else if (f instanceof mm.cws.telenor.app.game.bikerush.buyLife.BikeRushNotEnoughLuckyChanceFragment) {
                                ((mm.cws.telenor.app.game.bikerush.buyLife.BikeRushNotEnoughLuckyChanceFragment) f)
                                        .setDeeplinkNavigator(deeplinkNavigator());
                            } else if (f instanceof mm.cws.telenor.app.game.bikerush.levels.BikeRushLevelsFragment) {
                                ((mm.cws.telenor.app.game.bikerush.levels.BikeRushLevelsFragment) f).setDataManager(session);
                            } else if (f instanceof mm.cws.telenor.app.game.bikerush.history.BikeRushHistoryFragment) {
                                ((mm.cws.telenor.app.game.bikerush.history.BikeRushHistoryFragment) f).setDataManager(session);
                            }
                        }
                    }, true);
        }

        @Override
        public void inject(mm.cws.telenor.app.networkComplain.NetworkComplainActivity activity) {
            // Analytics go in through a static injector helper, as a ServiceAnalytics wrapper over
            // the shared client.
            unnamed.NetworkComplainInjector.injectCleverTap(activity, new ServiceAnalytics(singleton.cleverTapAnalytics()));
        }

        @Override
        public void inject(MyTuneActivity activity) {
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
            // The activity's analytics go in through the MyTune injector helper, as a new
            // MyTunesAnalytics.
            MyTuneInjector.injectPresenter(activity, new MyTunesAnalytics(singleton.cleverTapAnalytics()));
            // The home screen gets the session manager as appConfig plus its own analytics
            // wrapper; the account page gets only an analytics wrapper.
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f,
                                android.content.Context context) {
                            if (f instanceof MyTuneHomeFragment) {
                                ((MyTuneHomeFragment) f).appConfig = singleton.homeSessionManager();
                                ((MyTuneHomeFragment) f).cleverTapAnalytics = new MyTunesAnalytics(singleton.cleverTapAnalytics());
                            } else if (f instanceof MyAccountFragment) {
                                ((MyAccountFragment) f).cleverTapAnalytics = new MyTunesAnalytics(singleton.cleverTapAnalytics());
                            }
                        }
                    }, true);
        }

        /**
         * The associate programme's activity: the payment gateway and its analytics; the wallet
         * load's confirm dialog gets the same gateway, analytics and the session as it attaches.
         */
        @Override
        public void inject(AssociateActivity activity) {
            activity.tPayGateway = tPayGateway();
            // The factory builds the tracker from this activity. The confirm dialog below later
            // reads this same object from the activity field.
            activity.youngYinAnalytics = ClevertapEventTracker.Factory.create(activity);
            activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f,
                                android.content.Context context) {
                            // The dialog gets the activity's own gateway instance and tracker, so
                            // a wallet load started from it goes through the objects the activity
                            // holds.
                            if (f instanceof LoadBalanceConfirmDialog) {
                                ((LoadBalanceConfirmDialog) f).mTPayGateway = tPayGateway();
                                ((LoadBalanceConfirmDialog) f).youngYinAnalytics = activity.youngYinAnalytics;
                                ((LoadBalanceConfirmDialog) f).dataManager = singleton.homeSessionManager();
                            }
                        }
                    }, true);
        }

        /**
         * The plain navigation activities (the in-app browser card/WebViewActivity, the cinema), and
         * the cinema lists' and live TV's analytics (and live TV's link router), set as each attaches.
         */
        @Override
        public void inject(BaseNavigationActivity activity) {
            // Every BaseNavigationActivity gets the router; the instanceof checks below add the
            // extras of particular subclasses.
            activity.bottomNavigationPresenter = singleton.fragmentRouter();
            if (activity instanceof mm.cws.telenor.app.pack_purchase.PackWithAddOnActivity) {
                // The pack-with-add-on screen: the low-balance dialog's top-up link.
                ((mm.cws.telenor.app.pack_purchase.PackWithAddOnActivity) activity).deeplinkNavigator = deeplinkNavigator();
            }
            // Only the cinema activity registers attach callbacks. Its list and live-stream
            // fragments each get a new YaThaAnalytics, and the live stream also gets the
            // navigator.
            if (activity instanceof CinemaActivity) {
                activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentPreAttached(androidx.fragment.app.FragmentManager fm, Fragment f,
                                    android.content.Context context) {
                                if (f instanceof CinemaListFragment) {
                                    ((CinemaListFragment) f).cinemaAnalytics = new YaThaAnalytics(singleton.cleverTapAnalytics());
                                } else if (f instanceof CinemaLiveStreamFragment) {
                                    ((CinemaLiveStreamFragment) f).cinemaAnalytics = new YaThaAnalytics(singleton.cleverTapAnalytics());
                                    ((CinemaLiveStreamFragment) f).deeplinkNavigator = deeplinkNavigator();
                                }
                            }
                        }, true);
            }
        }

        /** The pack-with-insurance activity: its pack analytics. */
        @Override
        public void inject(mm.cws.telenor.app.pack_purchase.aya.PackWithAyaActivity activity) {
            // The fully qualified PackAnalytics from the cleverTap package; the imported
            // unnamed.PackAnalytics is a different class with the same simple name.
            activity.cleverTapAnalytics = new mm.cws.telenor.app.utils.cleverTap.PackAnalytics(singleton.cleverTapAnalytics());
        }

        /** The routes are the splash screen's own (BaseActivity); the component only injects it. */
        @Override
        public void onUserAccessKeyMissing() {
        }

        /**
         * Empty, like onUserAccessKeyMissing; the isFromLogin flag is not read.
         */
        @Override
        public void onUserAccessKeyFound(boolean isFromLogin) {
        }
    }

    /** One per fragment of a component-owning activity. */
    public static final class FragmentC implements GeneratedComponent, FragmentComponent,
            DefaultViewModelFactories.FragmentEntryPoint, DashboardFragmentInjector,
            CardRedesignFragmentInjector, TopUpFragmentInjector, KyoThoneFragmentInjector, ConfirmPaymentDialogInjector,
            TurboSpeedFragmentInjector, CBInsuranceFragmentInjector, HelpFragment_GeneratedInjector,
            ClaimPointsListFragmentInjector, StarStatusDialogInjector, TransactionHistoryComponent,
            HistoryFragmentComponent, PackPurchaseListener, PackPurchaseComponent, BindingFragmentInjector,
            FragmentComponentInjector, FlexiPlanSelectionListener, BuySongDialogFragmentInjector, SongDetailsListener,
            AddSpecialCallerIdFragmentInjector, unnamed.FragmentComponent, unnamed.MyTuneFavoriteFragmentInjector, unnamed.CategoryFragmentInjector, unnamed.TunesForYouInjector,
            unnamed.ViewStateListener, ComposeFragmentInjector,
            PointDashboardFragmentInjector, ListenerRegistry, unnamed.GoldenFarmLandingComponent,
            SpinAndWinComponent, RedeemFragmentInjector, unnamed.PointDetailsFragmentInjector, unnamed.PointHistoryTabFragmentInjector, unnamed.EarnPointsComponent, unnamed.TopiaHistoryFragmentInjector, unnamed.GoldenFarmTermsComponent,
            unnamed.GoldenFarmRewardsInjector, KycFragment_GeneratedInjector, KycEditFragment_GeneratedInjector,
            KycEditInterestFragment_GeneratedInjector, KycInterestDetailFragment_GeneratedInjector,
            StarFragmentComponent, StarRewardCouponComponent, unnamed.FifaMatchesFragment_GeneratedInjector,
            unnamed.TopiaLevelFragment_GeneratedInjector, unnamed.MultiGameFragmentListener,
            unnamed.TelenorZayFragmentInjector, unnamed.PartnerOfferDetailsFragmentInjector,
            unnamed.WellnessAcademyComponent, unnamed.ClassroomGenericComponent {
        // The parent activity's component. Every field injected below comes through it or through
        // its singleton.
        final ActivityC activityC;
        final Fragment fragment;

        FragmentC(ActivityC activityC, Fragment fragment) {
            this.activityC = activityC;
            this.fragment = fragment;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so a fragment's Hilt factory sees the same view-model
            // keys and builder as its activity's factory.
            return activityC.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(DashboardFragment fragment) {
            // The dashboard gets the activity's shared navigator and a new tracker wrapper from
            // the singleton.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            fragment.cleverTapAnalytics = activityC.singleton.cleverTapTracker();
        }

        @Override
        public void inject(CardRedesignFragment fragment) {
            SingletonC singleton = activityC.singleton;
            fragment.firebaseAnalytics = singleton.firebaseAnalytics();
            // The Facebook logger is built on the activity's context, not the fragment's.
            fragment.appEventsLogger = AppEventsLogger.newLogger(activityC.activity);
            fragment.dataManager = singleton.homeSessionManager();
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            fragment.cleverTapAnalytics = singleton.cleverTapTracker();
            // Three separate wrappers over the one CleverTap client, one for each area the card
            // page tracks.
            fragment.cleverTapSpecialPageAnalytics = new CleverTapSpecialPageAnalytics(singleton.cleverTapAnalytics());
            fragment.cleverTapLifeStyleAnalytics = new CleverTapLifeStyleAnalytics(singleton.cleverTapAnalytics());
            fragment.cleverTapGameAnalytics = new CleverTapGameAnalytics(singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(TopUpFragmentRevamp fragment) {
            // The top-up screen shares the activity's payment gateway instance.
            fragment.tPayGateway = activityC.tPayGateway();
        }

        @Override
        public void inject(KyoThoneFragment fragment) {
        }

        /** ConfirmPaymentDialog's injector (its base calls it on attach). */
        @Override
        public void onEvent(ConfirmPaymentDialog dialog) {
            // The same gateway instance as the activity and its other fragments; the analytics
            // wrapper is new per dialog.
            dialog.mTPayGateway = activityC.tPayGateway();
            dialog.cleverTapAnalytics = new CleverTapAnalyticsWrapper(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(FragmentTurboSpeed fragment) {
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            // The navigator is the activity's; the speed analytics wrapper is new per fragment.
            fragment.speedPlusAnalytics = new SpeedPlusAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(CBInsuranceFragment fragment) {
            // The insurance page only needs the activity's navigator.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void injectTopiaLevelFragment(mm.cws.telenor.app.game.topia.level.TopiaLevelFragment fragment) {
        }

        @Override
        public void injectHelpFragment(HelpFragment fragment) {
            // Set through the members-injector helpers. NamedEventLogger and AppUpdateHelper are
            // new per injection, while the navigator is the activity's.
            HelpFragmentMembersInjector.injectAnalytics(fragment, new NamedEventLogger());
            HelpFragmentMembersInjector.injectDeeplinkNavigator(fragment, activityC.deeplinkNavigator());
            HelpFragmentMembersInjector.injectAccountManager(fragment,
                    new AppUpdateHelper(activityC.activity, activityC.singleton.homeSessionManager()));
        }

        /** The compose screens' fields: the notification inbox's link router, the associate pack sale's analytics. */
        @Override
        public void inject(BaseComposeFragment fragment) {
            // One entry point for all compose fragments. The instanceof checks pick which field to
            // set, and any other subclass gets nothing.
            if (fragment instanceof NotificationScreen) {
                ((NotificationScreen) fragment).deeplinkNavigator = activityC.deeplinkNavigator();
            } else if (fragment instanceof AssociateSellPackFragment) {
                ((AssociateSellPackFragment) fragment).analytics = ClevertapEventTracker.Factory.create(activityC.activity);
            } else if (fragment instanceof AtomSellPackConfirmFragment) {
                ((AtomSellPackConfirmFragment) fragment).cleverTapAnalytics = ClevertapEventTracker.Factory.create(activityC.activity);
            }
        }

        @Override
        public void register(DeeplinkScreen listener) {
            // Hands four dependencies over at once: the logger is created here, while the
            // navigator, session and Firebase analytics are shared instances.
            listener.setDependencies(activityC.deeplinkNavigator(), activityC.singleton.homeSessionManager(),
                    AppEventsLogger.newLogger(activityC.activity), activityC.singleton.firebaseAnalytics());
        }

        /** The STAR game's landing: the session, the link router (top-up) and its analytics. */
        @Override
        public void injectGoldenFarmLanding(mm.cws.telenor.app.game.goldenfarm.landing.GoldenFarmLandingFragment fragment) {
            // The landing page gets the shared session, the activity's navigator and a new
            // analytics wrapper.
            fragment.dataManager = activityC.singleton.homeSessionManager();
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            fragment.cleverTapAnalytics = new unnamed.CleverTapAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        /** The STAR game's terms: nothing to inject. */
        @Override
        public void injectGoldenFarmTerms(mm.cws.telenor.app.game.goldenfarm.GoldenFarmTermsFragment fragment) {
        }

        /** The STAR game's rewards: nothing to inject. */
        @Override
        public void inject(mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsFragment fragment) {
        }

        @Override
        public void inject(PointDashboardFragment fragment) {
            // Each points-system screen gets its own PointsAnalyticsTracker over the shared
            // client; the dashboard also gets the navigator.
            fragment.pointSystemAnalytics = new PointsAnalyticsTracker(activityC.singleton.cleverTapAnalytics());
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void injectPointDetailsFragment(mm.cws.telenor.app.point_system.ui.point_details.PointDetailsFragment fragment) {
            fragment.pointSystemAnalytics = new PointsAnalyticsTracker(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(RedeemFragment fragment) {
            fragment.pointSystemAnalytics = new PointsAnalyticsTracker(activityC.singleton.cleverTapAnalytics());
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            // A new PointSystemConfig for each injection.
            fragment.pointSystemConfig = new unnamed.PointSystemConfig();
        }

        @Override
        public void inject(mm.cws.telenor.app.point_system.ui.history.PointHistoryTabFragment fragment) {
            // Like the other points screens, the history tab gets a tracker of its own.
            fragment.pointSystemAnalytics = new PointsAnalyticsTracker(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(mm.cws.telenor.app.point_system.ui.EarnPointsFragment fragment) {
            fragment.pointSystemAnalytics = new PointsAnalyticsTracker(activityC.singleton.cleverTapAnalytics());
            // The earn-points page gets a tracker and the activity's navigator.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void inject(mm.cws.telenor.app.game.topia.history.TopiaHistoryFragment fragment) {
            // The Topia history page gets the shared session manager directly.
            fragment.dataManager = activityC.singleton.homeSessionManager();
        }

        /** The KYC profile screens: nothing to inject; their view models come from the map. */
        @Override
        public void inject(KycFragment fragment) {
        }

        @Override
        public void inject(KycEditFragment fragment) {
        }

        @Override
        public void inject(KycEditInterestFragment fragment) {
        }

        @Override
        public void inject(KycInterestDetailFragment fragment) {
        }

        @Override
        public void inject(ClaimPointsListFragment fragment) {
            // A Kotlin object referenced through INSTANCE, so every claim list receives the same
            // tracker.
            fragment.cleverTapAnalytics = unnamed.FacebookFirebaseTracker.INSTANCE;
        }

        /** The star-status change popup: the activity's link router (its redeem button). */
        @Override
        public void inject(StarStatusDialog dialog) {
            // The popup gets the same navigator instance as its activity.
            dialog.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void inject(TransactionHistoryTabFragment fragment) {
            // A new ServiceAnalytics over the shared client.
            fragment.cleverTapAnalytics = new ServiceAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        /** The referral screens: the drawer's share page takes the hamburger analytics. */
        @Override
        public void inject(BindingBaseFragment<?> fragment) {
            // Two independent checks on the binding base: the share page gets the hamburger
            // analytics, and the Topia landing gets the raw CleverTap client.
            if (fragment instanceof ShareAtomStoreFragment) {
                ((ShareAtomStoreFragment) fragment).hamburgerAnalytics = activityC.singleton.delegatingAnalytics();
            }
            if (fragment instanceof mm.cws.telenor.app.game.topia.landing.TopiaLandingFragment) {
                ((mm.cws.telenor.app.game.topia.landing.TopiaLandingFragment) fragment).cleverTapAnalytics = activityC.singleton.cleverTapAnalytics();
            }
        }

        /** The Packs tab: nothing of its own to inject (its view models come from the factory). */
        @Override
        public void injectPackLandingFragment(PackLandingFragment fragment) {
        }

        /** The Packs tab's Flexiplan page: the activity's link router (its banner). */
        @Override
        public void onFlexiPlanSelected(FlexiplanLandingFragment fragment) {
            // The Flexiplan page gets the activity's navigator through a listener-style method
            // rather than an inject method.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void inject(BuySongDialogFragment fragment) {
            // The buy-song dialog gets the shared session, the activity's navigator and a new
            // analytics wrapper.
            fragment.dataManager = activityC.singleton.homeSessionManager();
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            fragment.cleverTapAnalytics = new MyTunesAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void onShowSongDetails(SongDetailsDialogFragment fragment) {
            // Only a new analytics wrapper; the song details come from SongDetailsViewModel in the
            // map.
            fragment.cleverTapAnalytics = new MyTunesAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        @Override
        public void inject(AddSpecialCallerIDFragment fragment) {
        }

        @Override
        public void inject(mm.cws.telenor.app.mytune.account.DefaultConfigFragment fragment) {
        }

        @Override
        public void injectMyTuneFavoriteFragment(mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteFragment fragment) {
        }

        @Override
        public void inject(mm.cws.telenor.app.mytune.category.CategoryFragment fragment) {
        }

        @Override
        public void injectInto(mm.cws.telenor.app.mytune.tuneforyou.TunesForYouFragment fragment) {
        }

        @Override
        public void injectHistoryFragment(HistoryFragment fragment) {
            // The history page gets the navigator, the session manager and a new ServiceAnalytics
            // wrapper.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
            fragment.dataManager = activityC.singleton.homeSessionManager();
            fragment.servicesAnalytics = new ServiceAnalytics(activityC.singleton.cleverTapAnalytics());
        }

        /** The pack-purchase sheet (a home pack card, a pack link), which hands over to confirm-purchase. */
        @Override
        public void bindFragment(PackPurchaseFragment fragment) {
            SingletonC singleton = activityC.singleton;
            fragment.viewModelFactory = singleton.homeSessionManager();
            fragment.firebaseAnalytics = singleton.firebaseAnalytics();
            // AnalyticsHelper and AppImageLoader are new for each fragment; the navigator is
            // shared with the activity.
            fragment.analyticsHelper = new AnalyticsHelper();
            fragment.cleverTap = new mm.cws.telenor.app.utils.cleverTap.PackAnalytics(singleton.cleverTapAnalytics());
            fragment.imageLoader = new AppImageLoader();
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        /** The shake-and-win prize dialog: nothing injected (its view model comes from the activity). */
        @Override
        public void inject(ShakeNWinSuccessDialog dialog) {
        }

        /** The star rewards page: nothing to inject (its view model comes from the map). */
        @Override
        public void inject(StarFragment fragment) {
        }

        /** The star coupon screen: nothing to inject (its view model comes from the map). */
        @Override
        public void injectInto(StarRewardCouponFragment fragment) {
        }

        @Override
        public void inject(mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesFragment fragment) {
        }

        /** The spin-and-win screen: the activity's link router. */
        @Override
        public void injectSpinAndWin(SpinAndWinFragment fragment) {
            // The static injector fills the lateinit deeplinkNavigator of SpinAndWinFragment. It
            // must run before that field is read, or Kotlin throws
            // UninitializedPropertyAccessException.
            SpinAndWinInjector.injectDeeplinkNavigator(fragment, activityC.deeplinkNavigator());
        }

        /** The New-Year fortune dialog's injector (its base calls it on attach): the link router. */
        @Override
        public void onViewStateChanged(unnamed.NewYearFortuneDialog dialog) {
            // The dialog shares the activity's navigator.
            dialog.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        /** The multi-game hub's injector (its base calls it on attach): it injects no fields. */
        @Override
        public void onFragmentReady(mm.cws.telenor.app.multigame.MultiGameFragment fragment) {
        }

        /** The partner marketplace's injectors (their bases call them on attach): the link router. */
        @Override
        public void inject(mm.cws.telenor.app.mvp.view.telenor_zay.TelenorZayFragment fragment) {
            // The marketplace page and its offer details both get the activity's navigator
            // instance.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        @Override
        public void inject(mm.cws.telenor.app.mvp.view.telenor_zay.PartnerOfferDetailsFragment fragment) {
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        /** The wellness and classroom academy's injector (its base calls it on attach): the link router. */
        @Override
        public void injectTelenorWellnessAcademyFragment(mm.cws.telenor.app.mvp.view.telenor_wellness.TelenorWellnessAcademyFragment fragment) {
            // The same navigator instance as the activity's other screens.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }

        /** The classroom screen's injector (its base calls it on attach): the link router. */
        @Override
        public void injectTelenorClassroomGenericFragment(unnamed.TelenorClassroomFragment fragment) {
            // Like the academy page, the classroom screen gets only the navigator.
            fragment.deeplinkNavigator = activityC.deeplinkNavigator();
        }
    }

    /** One per view model: the view models that take constructor arguments, by class. */
    public static final class ViewModelC implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        final ActivityRetainedC retained;
        final SingletonC singleton;
        /**
         * The handle Hilt created for this one view model. Providers that take it hand the view
         * model its own saved state and destination arguments.
         */
        final SavedStateHandle savedStateHandle;

        ViewModelC(ActivityRetainedC retained, SavedStateHandle savedStateHandle) {
            this.retained = retained;
            this.singleton = retained.singleton;
            this.savedStateHandle = savedStateHandle;
        }

        /**
         * Not cached: each Bike Rush view model gets its own repository, though all of them share
         * the Retrofit, the AppDatabase DAO and the session.
         */
        private unnamed.BikeRushRepository bikeRushRepository() {
            // The API is created straight from the shared retrofit rather than through
            // ApiServiceModule.
            return new unnamed.BikeRushRepository(
                    singleton.retrofit().create(mm.cws.telenor.app.api.apiservice.BikeRushApiService.class),
                    singleton.appDatabase().getDao(), singleton.homeSessionManager());
        }

        @Override
        public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
            // LinkedHashMap keeps insertion order; a second put with the same key would replace
            // the earlier provider.
            Map<Class<?>, Provider<ViewModel>> map = new LinkedHashMap<>();
            // Each value is a provider. Nothing is constructed until Hilt's factory asks for that
            // class, and each call builds a new view model over the singleton's cached services.
            map.put(AtomDashboardHostActivityViewModel.class, () -> new AtomDashboardHostActivityViewModel(
                    singleton.app, singleton.homeSessionManager(), singleton.menuApiService(),
                    singleton.loginApiService(), new DynamicLinkHandler(singleton.app)));
            // Reads the dashboard repository through homeCache(), the same object AppComponent
            // exposes.
            map.put(DashboardViewModel.class, () -> new DashboardViewModel(singleton.homeCache(),
                    singleton.notificationRepository(), singleton.homeSessionManager(), singleton.fragmentRouter()));
            map.put(SettingsViewModel.class, () -> new SettingsViewModel(singleton.settingsRepository()));
            map.put(KycViewModel.class, () -> new KycViewModel(singleton.kycProfileRepository()));
            map.put(KycEditSharedViewModel.class, () -> new KycEditSharedViewModel(singleton.kycProfileRepository()));
            // TopUpAnalyticsTracker and TopUpRepository are new for each view model. The Facebook
            // logger uses the application context, since this component has no activity.
            map.put(TopUpViewModel.class, () -> new TopUpViewModel(singleton.homeSessionManager(),
                    new TopUpAnalyticsTracker(singleton.homeSessionManager(), AppEventsLogger.newLogger(singleton.app),
                            singleton.firebaseAnalytics(), new CleverTapAnalyticsWrapper(singleton.cleverTapAnalytics())),
                    new TopUpRepository(new ApiCallHelper(), singleton.homeApiService()), singleton.homeCache()));
            map.put(TPayViewModel.class, () -> new TPayViewModel(new TPayRepository(singleton.tPayApiService())));
            map.put(KyoThoneViewModel.class, () -> new KyoThoneViewModel(new KyoThoneRepository(singleton.homeApiService(), singleton.homeCache())));
            map.put(TopupHistoryViewModel.class, () -> new TopupHistoryViewModel(
                    new TopUpHistoryRepositoryImpl(singleton.homeApiService())));
            // HomeRepository and SessionManager are built fresh for each popup view model, over
            // the shared session and home API.
            map.put(DashboardPopupViewModel.class, () -> new DashboardPopupViewModel(new HomeRepository(
                    singleton.homeSessionManager(), singleton.homeApiService(), new SessionManager(singleton.homeSessionManager())),
                    singleton.homeSessionManager()));
            map.put(NewYearFortuneViewModel.class, () -> new NewYearFortuneViewModel(singleton.newYearFortuneRepository()));
            // The FIFA repository is new per view model; its API comes from the module and the
            // shared retrofit.
            map.put(mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel.class,
                    () -> new mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel(
                            new unnamed.FifaGuessWinRepositoryImpl(singleton.apiServiceModule.provideFifaGuessWinApi(singleton.retrofit())),
                            singleton.fragmentRouter()));
            map.put(DeepLinkNavigatorViewModel.class, () -> new DeepLinkNavigatorViewModel(singleton.deepLinkHandler(),
                    singleton.fnfViewModel(), singleton.cardClickTracker(), singleton.homeSessionManager()));
            // All points view models share the singleton's API and star store, but each gets a new
            // PointRepository from pointRepository().
            map.put(StarStatusSharedViewModel.class, () -> new StarStatusSharedViewModel(singleton.pointRepository()));
            map.put(PointSystemViewModel.class, () -> new PointSystemViewModel(singleton.pointRepository(),
                    singleton.cleverTapAnalytics(), singleton.fragmentRouter(), singleton.homeCache()));
            map.put(BalanceLowViewModel.class, () -> new BalanceLowViewModel(singleton.homeSessionManager(), singleton.homeApiService()));
            map.put(ClaimLoyaltyPointsViewModel.class, () -> new ClaimLoyaltyPointsViewModel(singleton.pointRepository()));
            map.put(PointDetailsViewModel.class, () -> new PointDetailsViewModel(singleton.pointRepository(), singleton.rewardsRepository()));
            map.put(RedeemViewModel.class, () -> new RedeemViewModel(singleton.pointRepository()));
            map.put(mm.cws.telenor.app.point_system.ui.history.HistoryViewModel.class, () -> new mm.cws.telenor.app.point_system.ui.history.HistoryViewModel(singleton.pointRepository()));
            // pointSystemRepository() first makes sure the API exists, then wraps it; the two use
            // cases are new per view model.
            map.put(ShopLocatorViewModel.class, () -> new ShopLocatorViewModel(singleton.pointSystemRepository(),
                    new CalculateLocationUseCase(), new GetNearByShopUseCase()));
            // Transfer and OTP each build their own TransferRepositoryImpl, asking the module for
            // the transfer API each time.
            map.put(TransferViewModel.class, () -> new TransferViewModel(new TransferRepositoryImpl(
                    singleton.apiServiceModule.provideTransferApi(singleton.retrofit()), singleton.homeSessionManager()),
                    new RangeChecker(), new BalanceAvailableChecker(singleton.homeSessionManager())));
            map.put(TransferOtpViewModel.class, () -> new TransferOtpViewModel(new TransferRepositoryImpl(
                    singleton.apiServiceModule.provideTransferApi(singleton.retrofit()), singleton.homeSessionManager())));
            // Built by the helper below, so every tracker it offers sends through one CleverTap
            // client.
            map.put(ClevertapViewModel.class, () -> clevertapViewModel(singleton.cleverTapAnalytics()));
            map.put(SpecialViewModel.class, () -> new SpecialViewModel(singleton.cardApiService(), singleton.homeSessionManager()));
            map.put(TelemedicineDashboardViewModel.class, () -> new TelemedicineDashboardViewModel(
                    singleton.apiServiceModule.provideTelemedicineApi(singleton.retrofit())));
            map.put(CardHostViewModel.class, () -> new CardHostViewModel(singleton.cardApiService(), singleton.homeSessionManager()));
            map.put(LifestyleViewModel.class, () -> new LifestyleViewModel(singleton.cardApiService(), singleton.homeSessionManager()));
            map.put(mm.cws.telenor.app.multigame.MultiGameViewModel.class, () -> new mm.cws.telenor.app.multigame.MultiGameViewModel(singleton.cardApiService()));
            map.put(PackLandingViewModel.class, () -> new PackLandingViewModel(singleton.packApi(), singleton.homeSessionManager()));
            map.put(InternationalViewModel.class, () -> new InternationalViewModel(singleton.packApi(), singleton.homeSessionManager(),
                    new CountryFilterUseCase(), new PacksFilterUseCase(), new CategoryIconLookup()));
            // Takes savedStateHandle, so the arguments passed to its destination reach it.
            map.put(InternationalDetailsViewModel.class, () -> new InternationalDetailsViewModel(savedStateHandle, singleton.packApi(),
                    new PacksFilterUseCase()));
            map.put(TagPackLandingViewModel.class, () -> new TagPackLandingViewModel(singleton.packApi(), singleton.homeSessionManager()));
            map.put(PackPurchaseViewModel.class, () -> new PackPurchaseViewModel(singleton.packApi(), new PackPurchaseUseCase(), singleton.homeSessionManager()));
            // No-argument constructor, given as a method reference.
            map.put(PackPurchaseViewModel2.class, PackPurchaseViewModel2::new);
            map.put(mm.cws.telenor.app.mvp.view.shop.quick_access_pack.QuickAccessPackViewModel.class,
                    () -> new mm.cws.telenor.app.mvp.view.shop.quick_access_pack.QuickAccessPackViewModel(singleton.packApi(), singleton.homeSessionManager()));
            // Two view models share the simple name PackWithAyaViewModel in different packages;
            // this one is built on the Aya API, created straight from retrofit.
            map.put(mm.cws.telenor.app.pack_purchase.aya.viewmodel.PackWithAyaViewModel.class,
                    () -> new mm.cws.telenor.app.pack_purchase.aya.viewmodel.PackWithAyaViewModel(
                            singleton.retrofit().create(mm.cws.telenor.app.pack_purchase.data.AyaApiService.class),
                            singleton.homeSessionManager()));
            // The shop's PackWithAyaViewModel, on the shared pack API and a new purchase use case.
            map.put(mm.cws.telenor.app.mvp.view.shop.pack.ayaSompo.PackWithAyaViewModel.class,
                    () -> new mm.cws.telenor.app.mvp.view.shop.pack.ayaSompo.PackWithAyaViewModel(singleton.packApi(),
                            singleton.homeSessionManager(), new PackPurchaseUseCase()));
            map.put(unnamed.BeneficiaryFormViewModel.class, unnamed.BeneficiaryFormViewModel::new);
            map.put(HomeViewModel.class, () -> new HomeViewModel(new BalanceRepository(singleton.homeBalanceApiService()),
                    singleton.homeApiService(), singleton.homeSessionManager(), singleton.newYearFortuneRepository()));
            map.put(ReferrerPopupViewModel.class, () -> new ReferrerPopupViewModel(singleton.homeSessionManager(), singleton.homeApiService()));
            map.put(ServiceWidgetViewModel.class, () -> new ServiceWidgetViewModel(
                    new ServiceWidgetRepository(singleton.homeApiService()), new GetDashboardUseCase(singleton.fragmentRouter())));
            // Receives the clear-user-data callback from userDataManager() rather than the session
            // manager.
            map.put(CashbackSpecialOfferViewModel.class, () -> new CashbackSpecialOfferViewModel(singleton.userDataManager(),
                    new CashbackRepositoryImpl(singleton.apiServiceModule.provideCashbackApi(singleton.retrofit()))));
            map.put(AllBalanceViewModel.class, () -> new AllBalanceViewModel(
                    new OfferRemoteRepository(singleton.homeApiService(), singleton.homeSessionManager()), singleton.homeSessionManager()));
            map.put(NotificationViewModel.class, () -> new NotificationViewModel(singleton.homeSessionManager(),
                    singleton.notificationRepository(), new NotificationExpandUseCase(), new NotificationSelectionUseCase()));
            map.put(ReferralViewModel.class, () -> new ReferralViewModel(new DynamicLinkHandler(singleton.app),
                    singleton.homeSessionManager(), singleton.inAppReferApiService()));
            map.put(ContactSelectionViewModel.class, () -> new ContactSelectionViewModel(singleton.app));
            map.put(ServiceStatusViewModel.class, () -> new ServiceStatusViewModel(singleton.myTuneRepository()));
            map.put(MyTuneHomeViewModel.class, () -> new MyTuneHomeViewModel(singleton.myTuneRepository()));
            map.put(SongDetailsViewModel.class, () -> new SongDetailsViewModel(singleton.myTuneRepository()));
            map.put(BuySongViewModel.class, () -> new BuySongViewModel(singleton.myTuneRepository()));
            map.put(mm.cws.telenor.app.mytune.search.SearchViewModel.class,
                    () -> new mm.cws.telenor.app.mytune.search.SearchViewModel(singleton.myTuneRepository()));
            map.put(MyAccountViewModel.class, () -> new MyAccountViewModel(singleton.myTuneRepository()));
            map.put(mm.cws.telenor.app.mytune.account.DefaultConfigViewModel.class,
                    () -> new mm.cws.telenor.app.mytune.account.DefaultConfigViewModel(singleton.app, singleton.myTuneRepository()));
            map.put(mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteViewModel.class,
                    () -> new mm.cws.telenor.app.mytune.favorite.MyTuneFavoriteViewModel(singleton.myFavoriteDao()));
            map.put(mm.cws.telenor.app.mytune.tuneforyou.TuneForYouViewModel.class,
                    () -> new mm.cws.telenor.app.mytune.tuneforyou.TuneForYouViewModel(singleton.myTuneRepository()));
            map.put(mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryPointViewModel.class,
                    () -> new mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryPointViewModel(
                            singleton.apiServiceModule.provideTopiaApi(singleton.retrofit())));
            // The coupon view model depends only on its saved state.
            map.put(unnamed.CouponViewModel.class, () -> new unnamed.CouponViewModel(savedStateHandle));
            // Every United game view model receives the one unitedCouponRepository, so coupon
            // changes made through one are visible to the others. The profile, shop and shop-pack
            // repositories wrapping the game API are new per view model.
            map.put(mm.cws.telenor.app.game.united.UnitedGameViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.UnitedGameViewModel(singleton.unitedCouponRepository()));
            map.put(mm.cws.telenor.app.game.united.landing.LandingViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.landing.LandingViewModel(singleton.unitedCouponRepository(),
                            new CleverTapGameAnalytics(singleton.cleverTapAnalytics())));
            map.put(mm.cws.telenor.app.game.united.level.LevelViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.level.LevelViewModel(singleton.unitedCouponRepository(),
                            new CleverTapGameAnalytics(singleton.cleverTapAnalytics())));
            // History uses the AppDatabase's getAlternateDao, not the getDao the other games use.
            map.put(mm.cws.telenor.app.game.united.history.UnitedHistoryViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.history.UnitedHistoryViewModel(new unnamed.UnitedHistoryRepository(
                            singleton.unitedGameRepository(), singleton.appDatabase().getAlternateDao(),
                            singleton.homeSessionManager(), new unnamed.AccountSwitchDetector(singleton.homeSessionManager()))));
            map.put(mm.cws.telenor.app.game.united.profile.ProfileViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.profile.ProfileViewModel(new unnamed.ProfileRepository(
                            singleton.unitedGameRepository(), new unnamed.AccountSwitchDetector(singleton.homeSessionManager())),
                            singleton.unitedCouponRepository(), singleton.homeSessionManager()));
            map.put(mm.cws.telenor.app.game.united.ticketprize.TicketPrizeViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.ticketprize.TicketPrizeViewModel(new unnamed.ProfileRepository(
                            singleton.unitedGameRepository(), new unnamed.AccountSwitchDetector(singleton.homeSessionManager())),
                            singleton.unitedCouponRepository()));
            // Purchase builds both a ShopPackRepository and a ShopRepository over the same game
            // repository.
            map.put(mm.cws.telenor.app.game.united.purchase.PurchaseViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.purchase.PurchaseViewModel(singleton.unitedCouponRepository(),
                            new unnamed.ShopPackRepository(singleton.unitedGameRepository()),
                            new unnamed.ShopRepository(singleton.unitedGameRepository()), singleton.homeSessionManager(),
                            new unnamed.GameAnalytics(singleton.cleverTapAnalytics())));
            map.put(mm.cws.telenor.app.game.united.shop.ShopViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.shop.ShopViewModel(new unnamed.ShopRepository(singleton.unitedGameRepository()),
                            new unnamed.ProfileRepository(singleton.unitedGameRepository(),
                                    new unnamed.AccountSwitchDetector(singleton.homeSessionManager())),
                            singleton.unitedCouponRepository(), new CleverTapGameAnalytics(singleton.cleverTapAnalytics())));
            map.put(mm.cws.telenor.app.game.united.starter.GameStarterViewModel.class,
                    () -> new mm.cws.telenor.app.game.united.starter.GameStarterViewModel(singleton.homeSessionManager(),
                            singleton.unitedCouponRepository()));
            // Topia history works through the same AppDatabase DAO as the Golden Farm and Bike
            // Rush repositories.
            map.put(mm.cws.telenor.app.game.topia.history.TopiaHistoryViewModel.class,
                    () -> new mm.cws.telenor.app.game.topia.history.TopiaHistoryViewModel(
                            singleton.apiServiceModule.provideTopiaApi(singleton.retrofit()),
                            singleton.appDatabase().getDao(), singleton.homeSessionManager()));
            map.put(mm.cws.telenor.app.game.topia.packpurchase.TopiaPackPurchaseViewModel.class,
                    () -> new mm.cws.telenor.app.game.topia.packpurchase.TopiaPackPurchaseViewModel(
                            new unnamed.TopiaRepository(singleton.apiServiceModule.provideTopiaApi(singleton.retrofit()))));
            // Landing and rewards share the one cached instant-history repository.
            map.put(mm.cws.telenor.app.game.goldenfarm.landing.GoldenFarmLandingViewModel.class,
                    () -> new mm.cws.telenor.app.game.goldenfarm.landing.GoldenFarmLandingViewModel(
                            singleton.gameInstantHistoryRepository(), singleton.homeSessionManager()));
            // Both cinema view models get a new CinemaRepository, but its DAOs and the favourites
            // DAO come from the one cached database.
            map.put(CinemaListViewModel.class, () -> new CinemaListViewModel(
                    singleton.apiServiceModule.provideCinemaApi(singleton.retrofit()), singleton.cinemaRepository()));
            map.put(CinemaViewModel.class, () -> new CinemaViewModel(new DeepLinkShareGenerator(singleton.app),
                    singleton.cinemaRepository(), singleton.cinemaDatabase().myFavoriteDao(),
                    singleton.apiServiceModule.provideCinemaApi(singleton.retrofit()),
                    new YaThaAnalytics(singleton.cleverTapAnalytics())));
            map.put(mm.cws.telenor.app.cinema.epl.viewmodel.EplDashBoardViewModel.class, () -> new mm.cws.telenor.app.cinema.epl.viewmodel.EplDashBoardViewModel(
                    singleton.apiServiceModule.provideEplApi(singleton.retrofit())));
            // Spin and win uses the cached repository, so there is one on-device prize store.
            map.put(SpinAndWinViewModel.class, () -> new SpinAndWinViewModel(singleton.spinAndWinRepository()));
            // StarViewModel also gets the star-point DAO from the cached StarPointDatabase.
            map.put(StarViewModel.class, () -> new StarViewModel(singleton.app,
                    singleton.apiServiceModule.provideStarApi(singleton.retrofit()), singleton.starPointDatabase().getStarPointDao()));
            map.put(StarStatusViewModel.class, () -> new StarStatusViewModel(
                    singleton.apiServiceModule.provideStarApi(singleton.retrofit())));
            // The Bike Rush game's view models, on its repository and preferences.
            map.put(mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel.class,
                    () -> new mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel(
                            new unnamed.UserPrefDataStore(singleton.app), bikeRushRepository(), kotlinx.coroutines.Dispatchers.getIO()));
            // The landing view model takes no dispatcher, unlike the host and seasonal-winner view
            // models.
            map.put(mm.cws.telenor.app.game.bikerush.landing.BikeRushLandingViewModel.class,
                    () -> new mm.cws.telenor.app.game.bikerush.landing.BikeRushLandingViewModel(
                            new unnamed.UserPrefDataStore(singleton.app), bikeRushRepository()));
            // Buy-life and history each get a new UserSession over the shared session manager.
            map.put(mm.cws.telenor.app.game.bikerush.buyLife.BikeRushBuyLifeViewModel.class,
                    () -> new mm.cws.telenor.app.game.bikerush.buyLife.BikeRushBuyLifeViewModel(bikeRushRepository(),
                            new mm.cws.telenor.app.mvp.model.UserSession(singleton.homeSessionManager())));
            // Seasonal winners gets the IO dispatcher, as the host view model does.
            map.put(mm.cws.telenor.app.game.bikerush.seasonalWinners.BikeSeasonalWinnerViewModel.class,
                    () -> new mm.cws.telenor.app.game.bikerush.seasonalWinners.BikeSeasonalWinnerViewModel(
                            bikeRushRepository(), kotlinx.coroutines.Dispatchers.getIO()));
            map.put(mm.cws.telenor.app.game.bikerush.history.BikeRushHistoryViewModel.class,
                    () -> new mm.cws.telenor.app.game.bikerush.history.BikeRushHistoryViewModel(bikeRushRepository(),
                            new mm.cws.telenor.app.mvp.model.UserSession(singleton.homeSessionManager())));
            // The rewards view model shares the cached instant-history repository with the Golden
            // Farm landing.
            map.put(mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsViewModel.class,
                    () -> new mm.cws.telenor.app.game.goldenfarm.rewards.GoldenFarmRewardsViewModel(
                            singleton.gameInstantHistoryRepository(), singleton.homeSessionManager()));
            map.put(mm.cws.telenor.app.search.SearchViewModel.class, () -> new mm.cws.telenor.app.search.SearchViewModel(
                    new unnamed.SearchRepository(singleton.app, singleton.apiServiceModule.provideSearchApi(singleton.retrofit()))));
            // The associate view model gets the saved-state handle; the sell-pack one below does
            // not.
            map.put(AssociateViewModel.class, () -> new AssociateViewModel(
                    new AssociateRepository(singleton.apiServiceModule.provideAssociateApi(singleton.retrofit())), savedStateHandle));
            map.put(mm.cws.telenor.app.associate.sellPack.AssociateSellPackViewModel.class,
                    () -> new mm.cws.telenor.app.associate.sellPack.AssociateSellPackViewModel(
                            new AssociateRepository(singleton.apiServiceModule.provideAssociateApi(singleton.retrofit()))));
            // The network complaint's view models, all on the one complaint store.
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcSharedViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcSharedViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcDashboardViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcDashboardViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcTncViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcTncViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcComplainListViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcComplainListViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcComplaintDetailViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcComplaintDetailViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcForm1ViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcForm1ViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcForm2ViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcForm2ViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcLocationViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcLocationViewModel(singleton.userCache()));
            map.put(mm.cws.telenor.app.networkComplain.viewModel.NcOtpViewModel.class,
                    () -> new mm.cws.telenor.app.networkComplain.viewModel.NcOtpViewModel(singleton.userCache()));
            // A new map on every call; ActivityC also calls this just to read the keys.
            return map;
        }

        /** The analytics of each area, all sending through the one CleverTap client. */
        private ClevertapViewModel clevertapViewModel(AnalyticsTracker analytics) {
            // Most trackers are lambdas that build a new wrapper on demand over the same client.
            // Two come from the singleton's getters by method reference, and the imported
            // PackAnalytics is passed as an instance already created.
            return new ClevertapViewModel(analytics,
                    () -> new ClevertapEventTracker(analytics), () -> new CleverTapWrapper(analytics),
                    () -> new YaThaAnalytics(analytics), () -> new GameAnalytics(analytics),
                    singleton::delegatingAnalytics, singleton::cleverTapTracker,
                    () -> new LifeStyleAnalytics(analytics), () -> new MyTunesAnalytics(analytics),
                    () -> new mm.cws.telenor.app.utils.cleverTap.PackAnalytics(analytics),
                    () -> new PointsAnalyticsTracker(analytics), () -> new ServicePlusAnalytics(analytics),
                    () -> new ServiceAnalytics(analytics), () -> new SpecialPageAnalytics(analytics),
                    () -> new CleverTapAnalyticsWrapper(analytics), new PackAnalytics(analytics));
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here takes assisted arguments, so the assisted map is empty.
            return Collections.emptyMap();
        }
    }

    /** One per service. */
    public static final class ServiceC implements GeneratedComponent, ServiceComponent,
            BaseBalanceWidgetService.NotificationBalanceWidgetServiceInjector,
            MyFirebaseMessagingService_GeneratedInjector {
        final SingletonC singleton;
        /**
         * The service this component was built for.
         */
        final Service service;

        ServiceC(SingletonC singleton, Service service) {
            this.singleton = singleton;
            this.service = service;
        }

        /** The balance notification: the session and the widget balance call. */
        @Override
        public void inject(NotificationBalanceWidgetService service) {
            service.settings = singleton.homeSessionManager();
            // A new BalanceRepository for each service injection, over the shared balance API.
            service.repository = new BalanceRepository(singleton.homeBalanceApiService());
        }

        /** The push handler: the in-app notification store it saves messages to. */
        @Override
        public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
            // The same cached repository that DashboardViewModel and NotificationViewModel
            // receive.
            MyFirebaseMessagingService_MembersInjector.injectNotificationRepository(service, singleton.notificationRepository());
        }
    }
}
