/*
 * Hosts the main dashboard: a drawer menu, a bottom bar and a navigation host whose NavController
 * decides which fragment is shown. onCreate inflates the layout, wires the drawer and bottom bar
 * to the controller, registers this activity as the destination listener, and starts collecting
 * the profile and balance flows in lifecycleScope. Each destination change logs analytics and
 * shows the bottom bar only for ids from TabFragmentIdsProvider. Drawer items open a deeplink
 * through DeeplinkNavigator, show the language dialog, or log out; confirming a language stores
 * it, clears saved data and recreates the activity. Fragments call back through the overridden
 * host methods, several of which are empty here.
 */
package mm.cws.telenor.app

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.navigation.NavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.model.BottomNavItem
import mm.cws.telenor.app.mvp.view.MvpFragmentView
import mm.cws.telenor.app.mvp.model.balance.HomeBalance
import unnamed.FacebookFirebaseTracker
import unnamed.AndroidUtils
import unnamed.AppLogger
import unnamed.AppUpdateHelper
import unnamed.CleverTapTracker
import unnamed.DashboardDrawerBinding
import unnamed.DelegatingAnalytics
import unnamed.DrawerHeaderBinding
import unnamed.FragmentRouter
import unnamed.HomeSessionManager
import unnamed.LanguageDialogBinding
import unnamed.LocaleUtils
import unnamed.AccountSessionManager
import unnamed.TPayGateway
import unnamed.ToolbarHost
import unnamed.WidgetManager
import unnamed.applyWindowInsetsPadding
import unnamed.getSharedLiveData
import unnamed.navigateToDeepLink
import unnamed.setVisible

@AndroidEntryPoint
class AtomDashboardHostActivity : InjectableActivity(),
    AppNavigator,
    NavController.OnDestinationChangedListener,
    NavigationView.OnNavigationItemSelectedListener,
    ToolbarHost,
    MvpFragmentView {

    @Inject
    lateinit var  appHelper: FragmentRouter

    @Inject lateinit var cleverTapAnalytics: CleverTapTracker

    @Inject lateinit var hamburgerAnalytics: DelegatingAnalytics

    @Inject lateinit var tPayGateway: TPayGateway

    private lateinit var binding: DashboardDrawerBinding

    /**
     * dashboardViewModel and homeViewModel both resolve DashboardViewModel from this activity's
     * ViewModelStore with the default key, so they are one shared instance; homeViewModel is
     * public so other code can reach it.
     */
    private val activityViewModel: AtomDashboardHostActivityViewModel by viewModels()
    private val dashboardViewModel: DashboardViewModel by viewModels()
    val homeViewModel: DashboardViewModel by viewModels()
    /**
     * Built once, on first access, by invoking TabFragmentIdsProvider; onDestinationChanged is the
     * first reader.
     */
    private val bottomNavIds: Array<Int> by lazy(TabFragmentIdsProvider)

    /**
     * Zero means no choice yet, and showLanguageDialog then seeds it from the saved locale; being
     * a plain field, it goes back to zero after recreate().
     */
    private var selectedLanguageId = 0

    /**
     * The lookup runs on first access and needs setContentView to have happened, or
     * findFragmentById returns null and the !! throws; setupDrawer is the first reader and runs
     * after setContentView.
     */
    override val navController: NavController by lazy {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        navHostFragment?.findNavController()!!
    }

    fun provideNavController(): NavController {
        return navController
    }

    private fun setupPlaceholder() {}

    private fun initSessionCheck() {
        // The FCM token is registered only when isParent() is true; otherwise nothing is sent.
        if (AccountSessionManager.isParent()) {
            activityViewModel.registerFcmToken(this)
        }
    }

    private fun attachNavController() {
        navController.addOnDestinationChangedListener(this)
    }

    private fun trackTabIcon(id: Int) {
        // Destinations not listed map to null and log nothing, so a new tab needs an entry here
        // and in trackTabClick.
        val screenName = when (id) {
            R.id.dashboardFragment -> "Home Icon"
            R.id.specialFragment -> "Special Icon"
            R.id.offers4UFragment -> "Offers4U Icon"
            R.id.settingsFragment -> "Settings Icon"
            R.id.packsFragment -> "Packs Icon"
            else -> null
        }

        screenName?.let {
            cleverTapAnalytics.trackIcon(it)
        }
    }

    private fun trackTabClick(id: Int) {
        // Packs uses a differently shaped event name from the other tabs, e.g. reaching
        // packsFragment logs "Packs_icon_HomePageFooter".
        val eventName = when (id) {
            R.id.dashboardFragment -> "Tab_Home_click"
            R.id.specialFragment -> "Tab_Special_click"
            R.id.offers4UFragment -> "Tab_Offers4U_click"
            R.id.settingsFragment -> "Tab_Settings_click"
            R.id.packsFragment -> "Packs_icon_HomePageFooter"
            else -> null
        }

        eventName?.let { FacebookFirebaseTracker.logEvent(it) }
    }

    private suspend fun loadHomeBalance() {
        // This collect suspends for as long as the flow emits, which is why onCreate launches it
        // in its own coroutine; each emission pushes the widget data, null when any link of the
        // chain is null, to WidgetManager.
        homeViewModel.getUserState().collect { state: HomeBalance? ->
            val balanceData = state?.data
                ?.attribute
                ?.balanceWidgetData

            WidgetManager.updateBalance(this, balanceData, true)
        }
    }

    private fun onBalanceUpdateTimeChanged(balance: HomeBalance?) {

        // The label shows only when a balance exists, its cache timeout is set and a language code
        // is stored; any other combination hides it with GONE.
        val shouldShow =
            balance != null && balance.data.app_settings.balanceCacheTimeout != null &&
                    !dataManager?.languageCode.isNullOrEmpty()

        binding.contentMain.txtLastUpdated.apply {
            if (shouldShow) {
                visibility = View.VISIBLE
                text = getString(R.string.info_not_synced)
            } else {
                visibility = View.GONE
            }
        }
    }

    /** Logs out on the server, then clears the session and opens the sign-in screen. */
    fun logout() = observeLogout()

    private fun observeLogout() {
        // Progress is reset before the request; on each emission the session, widget and screen
        // are cleared in that order, with this activity as the lifecycle owner.
        resetProgress()

        activityViewModel.logout().observe(this) {
            clearSessionState()
            WidgetManager.clear(this)
            openLoginScreen()
        }
    }

    private fun setupDrawer() {
        binding.nvDrawerContent.itemIconTintList = null
        // Locked closed stops the user swiping the drawer open, while openDrawer can still open it
        // from code.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        NavigationUI.setupWithNavController(binding.nvDrawerContent, navController)
        // setupWithNavController installs its own item listener; this call replaces it, so drawer
        // taps go to onNavigationItemSelected instead of being navigated by NavigationUI.
        binding.nvDrawerContent.setNavigationItemSelectedListener(this)

        binding.nvDrawerContent.menu
            .findItem(R.id.menu_logout)
            .setOnMenuItemClickListener(::onLogoutMenuClick)

        // Only an explicit true shows the share item; null counts as false. Each true emission
        // while the stored photo URI ends in "referral" opens the referral link again.
        HomeSessionManager.inAppShareLive.observe(this) { enabled ->
            binding.nvDrawerContent.menu
                .findItem(R.id.menu_share_atom_store)
                .isVisible = enabled == true

            if(enabled == true
                && dataManager?.photoUri?.lastPathSegment == "referral") {
                deeplinkNavigator.openUri("referral".toUri())
            }
        }

        binding.headerTitle.text = getString(
            R.string.current_app_version,
            "4.16.1"
        )

        binding.btAppUpdate.setOnClickListener(::onAppUpdateClick)

        // The update button follows the flag; null hides it.
        AppUpdateHelper.getLegacyDialogFlag().observe(this) { available ->
            binding.btAppUpdate.isVisible = available == true
        }

        // The drawer header is the view at index 0 of the NavigationView.
        val drawer =
            DrawerHeaderBinding.bind(binding.nvDrawerContent.getHeaderView(0))

        lifecycleScope.launch {
            // Collects until lifecycleScope is cancelled at destroy. The greeting falls back to
            // unknown_user, a null msisdn blanks its text, and a null picture leaves the previous
            // image in place.
            dashboardViewModel.getProfileFlow().collect { profile ->

                drawer.tvUserName.text =
                    getString(
                        R.string.hi_usr,
                        profile?.data?.attributes?.name
                            ?: getString(R.string.unknown_user)
                    )

                drawer.tvMsisdn.text = profile?.data?.attributes?.msisdn

                profile?.data?.attributes?.profile_picture?.let {
                    Glide.with(drawer.ivProfile)
                        .load(it)
                        .apply(RequestOptions.circleCropTransform())
                        .placeholder(R.drawable.circular_tm_logo)
                        .into(drawer.ivProfile)
                }
            }
        }

        drawer.layoutMyAccount.setOnClickListener(::onAccountClick)

        // Selecting a bottom item now navigates to the destination with the same id.
        NavigationUI.setupWithNavController(binding.contentMain.btmNavView, navController)
    }


    private fun onLogoutMenuClick(item: MenuItem): Boolean {
        hamburgerAnalytics.trackHamburgerAction("Logout")
        FacebookFirebaseTracker.logEvent("Logout_click")
        observeLogout()
        // Returning true consumes the click, so the menu does not also dispatch it to
        // onNavigationItemSelected.
        return true
    }

    fun openDrawer(view: View) {
        FacebookFirebaseTracker.logEvent("Hamburger")
        cleverTapAnalytics.trackIcon("Hamburger Menu")
        // The drawer opens here even though setupDrawer locked it closed, because the lock only
        // blocks user gestures.
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    private fun onAppUpdateClick(view: View) {
        inAppUpdateManager.openStore()
    }

    private fun onAccountClick(view: View) {
        FacebookFirebaseTracker.logEvent("My_Account_click")
        cleverTapAnalytics.trackSettingsOpened()
        // Clicking the Settings item view lets the bottom bar's own listener do the navigation,
        // keeping the selection and destination in step.
        binding.contentMain.btmNavView
            .findViewById<BottomNavigationItemView>(R.id.settingsFragment)
            .callOnClick()

        closeDrawer()
    }

    override fun setToolbarCenterTitle(_st: String) {
        AppLogger.log("TOOLBAR", "fragChangeToolbarCenterTitle-$_st")
    }

    override fun resetToolbarState() {}

    override fun setupSessionFlags(isEnable: Boolean) {

    }

    private lateinit var deeplinkNavigator: DeeplinkNavigator

    @Inject
    fun injectDeeplinkNavigator(deeplinkNavigator: DeeplinkNavigator) {
        this.deeplinkNavigator = deeplinkNavigator
    }

    private fun dismissDialog2(
        dialog: AlertDialog,
        it: View
    ) {
        dialog.dismiss()
    }

    private fun onLanguageSelected(
        dialogBinding: LanguageDialogBinding,
        dataManager: HomeSessionManager,
        dialog: AlertDialog,
        it: View
    ) {
        selectedLanguageId = dialogBinding.rgLanguage.checkedRadioButtonId
        // The checked radio id picks the stored code, e.g. rdZwegui gives "mm"; an unmatched id
        // falls back to "my".
        val internalLangCode = when (dialogBinding.rgLanguage.checkedRadioButtonId) {
            R.id.rdEnglish -> "en"
            R.id.rdUnicode ->
                "my"
            R.id.rdZwegui -> "mm"
            R.id.rdChinese -> "zh"
            else -> {
                "my"
            }
        }
        val bundle = Bundle()

        // The new language is stored and applied before any saved data is cleared, and the
        // analytics bundle records it under "to".
        dataManager.setLang(internalLangCode)
        LocaleUtils.applyLocale(this, internalLangCode)

        bundle
            .putString(
                "to",
                internalLangCode.toString()
            )
        dataManager.setReminderEnabled(true)
        dataManager.clearAllSavedData()

        homeViewModel.dismissDialog()

        FacebookFirebaseTracker
            .dispatchEvent(
                this@AtomDashboardHostActivity.getAnalyticsContext(),
                this@AtomDashboardHostActivity.firebaseAnalytics,
                bundle,
                "Language"
            )

        // Both "mm" and "my" report as "Myanmar"; a null name skips the language-change event.
        val lang = when (internalLangCode) {
            "en" -> "English"
            "mm" -> "Myanmar"
            "my" -> "Myanmar"
            "zh" -> "Chinese"
            else -> null
        }
        val languageName = lang

        if (languageName != null) {
            hamburgerAnalytics.trackLanguageChange(languageName)
        }

        dialog.dismiss()
        closeDrawer()

        // A null name with POP_BACK_STACK_INCLUSIVE pops every fragment-manager back stack entry,
        // and recreate() then rebuilds the activity so its resources load in the new locale.
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )

        recreate()
    }

    fun showLanguageDialog() {
        val dialogView = LanguageDialogBinding.inflate(
            layoutInflater,
            null,
            false
        )
        val dataManager = AccountSessionManager.getDataManager()
        // Only a setting of exactly 1 enables the Zawgyi option; null or any other value disables
        // it.
        val isZawgyiEnabled =
            dataManager
                .commonApiSettings?.isZawgyiView == 1

        // The dialog is shown first; the radio state set below still shows because it changes the
        // same inflated views.
        val dialog =
            AlertDialog.Builder(this, R.style.AlertDialogTransparent)
                .setView(dialogView.root)
                .setCancelable(true)
                .show()

        if (this.selectedLanguageId == 0) {

            // The saved locale picks the initial radio, e.g. "zh" selects rdChinese; any unknown
            // code selects rdEnglish.
            val saved = AndroidUtils.getLocale(this)

            val idRes = when (saved) {
                "en" -> R.id.rdEnglish
                "mm" -> R.id.rdZwegui
                "my" -> R.id.rdUnicode
                "zh" -> R.id.rdChinese
                else -> R.id.rdEnglish
            }

            this.selectedLanguageId = idRes
        }

        // findViewById needs selectedLanguageId to be one of this group's radio ids, which both
        // the seeding above and onLanguageSelected supply.
        val selected =
            dialogView.rgLanguage.findViewById<RadioButton>(this.selectedLanguageId)
        selected.isChecked = true

        if (isZawgyiEnabled) {
            dialogView.rdZwegui.visibility = View.VISIBLE
        } else {
            // With the Zawgyi view disabled and the first radio button selected, the selection
            // moves to the second child (Unicode) and the app language is stored as "my".
            if (selectedLanguageId == dialogView.rgLanguage.getChildAt(0).id) {
                this.selectedLanguageId = dialogView.rgLanguage.getChildAt(1).id
                dialogView.rgLanguage.check(this.selectedLanguageId)
                dataManager.setLanguage("my")
            }
        }

        // Cancel only dismisses; the checked radio is read only when Confirm is pressed.
        dialogView.btnCancel.setOnClickListener {
            dismissDialog2(dialog, it)
        }


        dialogView.btnConfirm.setOnClickListener {
            onLanguageSelected(
                dialogView,
                dataManager,
                dialog,
                it
            )
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        // Registering this listener fires it for the current destination as well, so the start
        // screen also logs these events.
        trackTabClick(destination.id)
        trackTabIcon(destination.id)

        // The bar and its shadow show only for ids in bottomNavIds, e.g. specialFragment shows
        // them and any other destination hides them; setBottomNavVisible can change this until the
        // next destination change.
        val isVisible =
            destination.id in this.bottomNavIds
        binding.contentMain.btmNavView.isVisible = isVisible
        binding.contentMain.bottomNavShadowLayout.isVisible = isVisible
    }

    /** A link's bottom tab ([BottomNavItem]'s order): the shop's is Packs, the account's Settings. */
    override fun openTab(tab: Int) {
        // An index outside BottomNavItem.entries gives null and returns, leaving the selection
        // unchanged; setting selectedItemId otherwise navigates through the listener that
        // setupDrawer installed.
        binding.contentMain.btmNavView.selectedItemId = when (BottomNavItem.entries.getOrNull(tab)) {
            BottomNavItem.HOME -> R.id.dashboardFragment
            BottomNavItem.SHOP -> R.id.packsFragment
            BottomNavItem.ACCOUNT -> R.id.settingsFragment
            else -> return
        }
    }

    override fun updateBottomNavColors(item: BottomNavItem) {
    }

    // The bottom bar follows the destination (onDestinationChanged); nothing more to do here.
    override fun onFragmentViewCreated() {
    }

    override fun onFragmentDestroyed() {
    }

    override fun updateContentMargin(isEnable: Boolean) {
        // isEnable is not used; this activity's observers are removed before
        // onBalanceUpdateTimeChanged is attached again, so repeated calls do not stack observers
        // on the same LiveData.
        getSharedLiveData()
            .removeObservers(this)

        getSharedLiveData().observe(this, ::onBalanceUpdateTimeChanged)
    }

    override fun setRefreshEnabled(isEnable: Boolean) {
    }

    override fun setBottomNavVisible(isVisible: Boolean) {
        binding.contentMain.btmNavView.setVisible(isVisible)
        binding.contentMain.bottomNavShadowLayout.setVisible(isVisible)
    }

    override fun setLoadingVisible(isVisible: Boolean) {
    }

    override fun getActivityRequestCode(): Int = 100

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each branch yields a deeplink name or null; the language and logout branches return
        // early, and share navigates directly to the destination with the menu item's id.
        val link = when (item.itemId) {
            R.id.menu_help -> {
                hamburgerAnalytics.trackHamburgerAction("Help")
                "help"
            }

            R.id.menu_super_number -> {
                hamburgerAnalytics.trackHamburgerAction("Super Number")
                "cyn"
            }

            R.id.menu_call_me_back -> {
                hamburgerAnalytics.trackHamburgerAction("Call Me Back")
                "cmb"
            }

            R.id.menu_store_locator -> {
                hamburgerAnalytics.trackHamburgerAction("Store Locations")
                FacebookFirebaseTracker.logEvent("Store_Locations_click")
                "StoreLocator"
            }

            R.id.menu_change_language -> {
                hamburgerAnalytics.trackHamburgerAction("Language Change")
                showLanguageDialog()
                return false
            }

            R.id.menu_logout -> {
                hamburgerAnalytics.trackHamburgerAction("Logout")
                FacebookFirebaseTracker.logEvent("Logout_click")
                dataManager?.clearAll()
                WidgetManager.clear(this)
                openLoginScreen()
                return false
            }

            R.id.menu_share_atom_store -> {
                this.hamburgerAnalytics.trackHamburgerAction("Share ATOM Store")
                FacebookFirebaseTracker.logEvent("Share_ATOM_Store")
                closeDrawer()
                this.navController
                    .navigate(R.id.menu_share_atom_store)
                null
            }

            else -> null
        }

        // Returning false everywhere keeps the tapped item from being shown as selected, e.g. Help
        // turns "help" into a URI and hands it to openUri.
        link ?: return false

        deeplinkNavigator.openUri(link.toUri())
        return false
    }

    override fun setBackIconVisible(visible: Boolean) {
        // launchWhenCreated defers the change until the activity is at least CREATED, so calls
        // made before that still take effect once it is.
        lifecycleScope.launchWhenCreated {
            binding.contentMain.ivBack.visibility =
                if(visible)
                    View.VISIBLE
                else
                    View.GONE
        }
    }

    override fun openAccountManagement(code: Int) {
        // The code argument is not used; every call opens the same https account-management URI
        // through the deeplink navigator.
        val uri = Uri.Builder()
            .scheme("https")
            .authority("store.shop.example")
            .appendPath("account-management")
            .build()
        this.deeplinkNavigator.openUri(uri)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // The payment gateway sees the result first; super then passes it on to the activity's
        // fragments.
        tPayGateway.handleActivityResult(
            requestCode,
            resultCode,
            data
        )

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // On the dashboard, back closes the activity; elsewhere it goes up, and closes only when
        // there is nothing to go up to. super is not called, so callbacks registered with the
        // back-pressed dispatcher are not run.
        if (navController.currentDestination?.id == R.id.dashboardFragment)
        {
            finish()
        } else if (!navController.navigateUp())
        {
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The binding must exist before setupDrawer, which also reads navController for the first
        // time after setContentView.
        binding = DashboardDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsetsPadding()

        setupDrawer()
        attachNavController()
        initSessionCheck()
        setupPlaceholder()

        // Show each deeplink error once, then clear it
        deeplinkNavigator.purchaseState.observe(this) { error ->
            error ?: return@observe

            // The dialog waits until the activity is at least STARTED, while the error is reported
            // as cleared right away.
            lifecycleScope.launchWhenStarted {
                showErrorDialog(error.title, error.message)
            }

            deeplinkNavigator.reportError(null)
        }

        // Runs in its own coroutine because loadHomeBalance suspends until the flow ends or the
        // scope is cancelled.
        lifecycleScope.launch { loadHomeBalance() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent; an intent without data navigates
        // nowhere.
        setIntent(intent)

        intent.data?.let { navController.navigateToDeepLink(it) }
    }
}
