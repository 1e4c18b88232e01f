/*
 * Hosts the cinema section: it builds the navigation graph from intent extras, then drives a
 * bottom navigation bar and a VOD tab strip from CinemaListViewModel LiveData. onCreate first lets
 * navigateFromIntent choose the start screen. Only when that returns true, meaning no see-more or
 * category extra was given, does it create the TabController, wire the bottom bar and load the
 * lists. Each destination change recomputes whether the app bar, tabs, bottom bar and FAQ menu
 * item are visible, and logs analytics. Two one-time onboarding flows, a bottom-bar tour and a
 * per-tab tutorial queue, are gated by flags in AccountSessionManager's data manager; the tour's
 * completion or skipping sets viewModel.readyState to true.
 */
package mm.cws.telenor.app.cinema.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.ui.setupWithNavController
import kotlinx.coroutines.delay
import mm.cws.telenor.app.BaseNavigationActivity
import mm.cws.telenor.app.api.model.requestmodel.cinema.CinemaSettingsResponse
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.cinema.data.model.CinemaListItem
import mm.cws.telenor.app.cinema.data.model.TabData
import mm.cws.telenor.app.cinema.data.model.TabNames
import mm.cws.telenor.app.cinema.model.LocalCinemaItem
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.utils.cleverTap.YaThaAnalytics
import unnamed.ActivityCinemaBinding
import unnamed.FacebookFirebaseTracker
import unnamed.CinemaSeeMoreFragmentArgs
import unnamed.DrawableResources
import unnamed.ImageShape
import unnamed.LayoutIds3
import unnamed.MediaUtils
import unnamed.MenuIds
import unnamed.WebViewCallback
import unnamed.NavigationIds
import unnamed.OnCompleteListener
import unnamed.OnboardingArrowStep
import unnamed.OnboardingTour
import unnamed.Progress
import unnamed.ResourceIds
import unnamed.ResourceIds.cinemaLiveStreamFragment
import unnamed.ResourceIds.cinemaOtpFragment
import unnamed.ResourceIds.cinemaSubscriptionFragment
import unnamed.ResourceIds.cinemaVodFragment
import unnamed.ResourceIds.mi_clips
import unnamed.ResourceIds.mi_sports
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.TabController
import unnamed.TabTutorialQueue
import unnamed.Tooltip
import unnamed.getCinemaFaqUrl
import unnamed.getFaqUrl
import unnamed.getParcelableArrayExtraCompat
import unnamed.isLifecycleAlive
import unnamed.isLifecycleDestroyed
import unnamed.navigateToDestination

class CinemaActivity : BaseNavigationActivity(), WebViewCallback {

    companion object

    private lateinit var binding: unnamed.ActivityCinemaBinding
    /**
     * Assigned only in onCreate on the normal path, so getTabHost, bindTabs and onPageVisible must
     * not run on the see-more or details path, where accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabController: TabController

    /**
     * Kept so that loadingLive turning false can make a tour that is already showing cancelable.
     */
    private var onboardingTour: OnboardingTour? = null
    /**
     * Kept so the tab tutorial can be cleared when another page becomes visible or the user leaves
     * the VOD destination.
     */
    private var onboardingHighlight: TabTutorialQueue? = null

    private val viewModel: CinemaListViewModel by viewModels()

    /**
     * Holds the last computed FAQ visibility so the options menu is rebuilt only when it flips;
     * starts true, which matches every destination other than OTP and subscription.
     */
    private var showInfoItem = true
    private val cleverTap by lazy {
        YaThaAnalytics.create(application)
    }

    /**
     * Requires tabController to be initialised.
     */
    fun getTabHost(): unnamed.CinemaTabHost = tabController

    override fun getNavHostId(): Int? {
        return ResourceIds.nav_host_fragment
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = unnamed.ActivityCinemaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getToolbarView(): Toolbar {
        return binding.appBar.toolbar
    }

    override fun setAppBarHidden(hidden: Boolean) {
        // Returns early once the lifecycle is destroyed, before any binding view is touched.
        if (isLifecycleDestroyed(lifecycle)) return

        binding.appBar.appBarLayout.isVisible = !hidden

        val currentNavDestination = navController.currentDestination

        // The hidden flag is passed on so tabs and bottom bar hide together with the app bar; if
        // no destination is current yet, only the app bar changes.
        currentNavDestination?.id?.let {
            updateTabLayoutVisibility(it, hidden)
            updateBottomNavVisibility(it, hidden)
        }
    }

    override fun onNavDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        args: Bundle?
    ) {
        super.onNavDestinationChanged(controller, destination, args)
        // These calls use the default hidden = false, so each navigation shows the tabs and bottom
        // bar again wherever the destination allows them, even after setAppBarHidden(true).
        updateBottomNavVisibility(destination.id)
        onNavigationDestination(destination.id)
        updateTabLayoutVisibility(destination.id)

        // menu info item visibility
        val isFaqsVisible =
            destination.id !in arrayOf(cinemaOtpFragment, cinemaSubscriptionFragment)
        // For example, going from VOD (true) to the OTP screen (false) invalidates the menu so
        // onCreateOptionsMenu hides the info item; going between two VOD-style screens leaves the
        // menu alone.
        if (showInfoItem != isFaqsVisible) {
            invalidateOptionsMenu()
        }
        showInfoItem = isFaqsVisible
    }

    private fun updateTabLayoutVisibility(destinationId: Int, hidden: Boolean = false) {
        // The tab strip needs all three conditions; before tabsLive has added any tab, tabCount is
        // 0 and the strip stays gone, which is why the tabsLive observer recomputes this.
        binding.tabLayoutCinemaVod.isVisible =
            hidden.not() && destinationId == cinemaVodFragment && binding.tabLayoutCinemaVod.tabCount > 0
    }

    fun setProgress(progress: Progress) {
        if (!isLifecycleAlive(lifecycle)) return
        binding.progress.root.isVisible = progress.isVisible
    }

    /**
     * Returns the progress overlay root for every name, null included.
     */
    override fun getViewByName(name: String?): View? {
        return binding.progress.root
    }

    private fun updateBottomNavVisibility(destinationId: Int, hidden: Boolean = false) {
        // Only these four destinations carry the bottom bar; any other destination hides it.
        val isBottomMenuItem = destinationId in intArrayOf(
            cinemaVodFragment, cinemaLiveStreamFragment,
            mi_sports, mi_clips
        )
        binding.bnCinemaBottomNav.isVisible = hidden.not() && isBottomMenuItem
    }

    private fun onNavigationDestination(destinationId: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cleverTap.trackLandingPage()
        // Settings load on every path, including see-more and details, unlike the list and tab
        // loading below.
        viewModel.loadSettings()

        if (navigateFromIntent()) {
            tabController =
                TabController(binding.tabLayoutCinemaVod, tabLayoutRes = unnamed.LayoutIds3.layout_tab_cinema_vod)
            setupBottomNav()
            viewModel.progressLive.observe(this@CinemaActivity) { setProgress(it) }
            // Each emission adds its tabs and then recomputes tab visibility, because tabCount may
            // have just gone from 0 to positive; the app bar's current visibility stands in for
            // the hidden flag.
            viewModel.tabsLive.observe(this@CinemaActivity) {
                bindTabs(tabController, it)
                navController.currentDestination?.id?.let { id ->
                    updateTabLayoutVisibility(id, !binding.appBar.appBarLayout.isVisible)
                }
            }
            viewModel.loadTelenorCinemaList()
            handleDeepLink()
        }
    }

    private fun bindTabs(tabController: unnamed.TabController, items: List<TabData>) {
        items.forEach {
            // Each tab is added as a pair of its tab value and display name.
            tabController.addTab(it.tab.value to it.name)
        }

        // A "source" query parameter on a deep-link Uri is handed to the controller.
        intent?.data?.getQueryParameter("source")?.let { tabController.setSource(it) }
    }

    /**
     * Returns false when the intent asks for a single screen; the see-more check comes first, so
     * it wins over a category. Example: no see-more flag and epl_cin_details = 5 gives args
     * {cinematag: 5}, targets cinemaDetailsNavigatorDialog and returns false; with neither extra
     * the category reads -1 and it returns true.
     */
    private fun navigateFromIntent(): Boolean {
        val navController = this.navController
        val navGraph = navController.navInflater.inflate(unnamed.NavigationIds.cinema_navigation)
        val isSeeMore = intent.getBooleanExtra("epl_see_more", false)
        val category = intent.getIntExtra("epl_cin_details", -1)
        var args: Bundle? = null
        var isNavigationLoad = true
        if (isSeeMore) {
            isNavigationLoad = false
            // The parcelable items are cast to CinemaListItem; a missing array stays null in the
            // args.
            args = unnamed.CinemaSeeMoreFragmentArgs(
                title = getString(unnamed.StringResourceIds.highlight_videos),
                items = this.intent.getParcelableArrayExtraCompat(
                    "epl_see_more_arr",
                    LocalCinemaItem::class.java
                )
                    ?.map { it as CinemaListItem }?.toTypedArray()
            ).toBundle()
            navigateToDestination(
                navGraph,
                unnamed.ResourceIds.cinemaSeeMoreFragment
            )
        } else if (category != -1) {
            isNavigationLoad = false
            args = bundleOf("cinematag" to category)
            navigateToDestination(
                navGraph,
                unnamed.ResourceIds.cinemaDetailsNavigatorDialog
            )
        }
        // The args bundle goes to the graph's start destination and is null on the normal path.
        navController.setGraph(navGraph, args)
        return isNavigationLoad
    }

    private fun setupBottomNav() {
        val navController = this.navController
        // Logs one analytics event per bottom destination, and clears any tab tutorial whenever
        // the destination is not VOD, the only place the tab strip shows.
        navController.addOnDestinationChangedListener { _, destination, _ ->

            when (destination.id) {

                cinemaLiveStreamFragment -> {
                    unnamed.MediaUtils.onLiveTvSelected()
                    unnamed.FacebookFirebaseTracker.logEvent("YaTha_LiveTV_click")
                    cleverTap.trackHomeClickAction("LIVE TV")
                }

                cinemaVodFragment -> {
                    unnamed.FacebookFirebaseTracker.logEvent("YaTha_Tab_VOD")
                    cleverTap.trackHomeClickAction("VOD")
                }

                mi_sports -> {
                    unnamed.FacebookFirebaseTracker.logEvent("YaTha_Sports_click")
                    cleverTap.trackHomeClickAction("SPORTS")
                }

                mi_clips -> {
                    unnamed.FacebookFirebaseTracker.logEvent("YaTha_Clips_click")
                    cleverTap.trackHomeClickAction("CLIPS")
                }
            }

            if (destination.id != cinemaVodFragment) {
                onboardingHighlight?.clear()
            }
        }

        // A null tint list makes the bar draw the icons in their own colours instead of tinting
        // them.
        binding.bnCinemaBottomNav.itemIconTintList = null
        viewModel.bottomTabsLive.observe(this) {
            binding.bnCinemaBottomNav.menu.run {
                // The menu is rebuilt from scratch on each emission: entries with a null tab or
                // name are skipped, unknown tab strings add nothing, and item order follows the
                // list.
                clear()
                it.forEach { item ->
                    if (item?.tab == null || item.name == null) return@forEach
                    when (item.tab) {
                        "liveTv" -> addBottomNavItem(
                            this,
                            cinemaLiveStreamFragment,
                            item,
                            unnamed.DrawableResources.ic_yatha_live_tv
                        )

                        "sports" -> addBottomNavItem(
                            this,
                            mi_sports,
                            item,
                            unnamed.DrawableResources.ic_yatha_sports
                        )

                        "VOD" -> addBottomNavItem(
                            this,
                            cinemaVodFragment,
                            item,
                            unnamed.DrawableResources.ic_yatha_vod
                        )

                        "shortVideo" -> addBottomNavItem(
                            this,
                            mi_clips,
                            item,
                            unnamed.DrawableResources.ic_yatha_clip
                        )
                    }
                }
            }
            // True starts the onboarding tour; any other value marks the view model ready and lets
            // the tour be cancelled.
            viewModel.loadingLive.observe(this) {
                if (it == true) {
                    showOnboardingTour()
                } else {
                    viewModel.readyState.value = true
                    onboardingTour?.setCancelable(true)
                }
            }
            viewModel.loading = unnamed.AccountSessionManager.getDataManager()
                .isOnboardingCompleted().not()

            handleDeepLink()
            // Attached after the items exist; each item id equals its destination id, which is how
            // the bar maps selections to destinations.
            binding.bnCinemaBottomNav.setupWithNavController(navController)
        }
    }

    private fun addBottomNavItem(
        menu: Menu,
        id: Int,
        item: CinemaSettingsResponse.TabSettings.Bottom,
        iconResId: Int?
    ) {
        val menuItem = menu.add(Menu.NONE, id, Menu.NONE, item.name)
        iconResId?.let { menuItem.setIcon(it) }
        // Each default item re-inflates and resets the graph, so if several items have isDefault
        // == 1 the last one wins.
        if (item.isDefault == 1) setStartDestination(id)
    }

    private fun handleDeepLink() {
        val intent = intent
        val destination = intent?.data
        when {
            destination?.lastPathSegment == "cinema" -> {
                isTopLevel()
            }

            destination?.pathSegments?.contains("liveTv") ?: false -> {
                isTopLevel()
            }

            else -> {

            }
        }
        // Runs whichever path segment matched.
        handleIntentData(intent)
    }

    private fun setStartDestination(destinationId: Int?) {
        val navController = this.navController
        // A freshly inflated graph is assigned, which replaces the current one and its back stack;
        // a null id keeps the graph's own start destination.
        val navGraph = navController.navInflater.inflate(unnamed.NavigationIds.cinema_navigation)
        destinationId?.let { navGraph.setStartDestination(it) }
        navController.graph = navGraph
    }

    private fun showOnboardingTour() {
        if (!unnamed.AccountSessionManager.getDataManager()
                .isOnboardingCompleted()
        ) {
            // launchWhenStarted pauses while the activity is below STARTED; the one-second delay
            // runs before the tour reads the bottom bar's items.
            lifecycleScope.launchWhenStarted {
                delay(1000)
                val banner = OnboardingTour()
                binding.bnCinemaBottomNav.menu.forEach {
                    // One tooltip per bottom-bar item in menu order; an id with no text of its own
                    // reuses the live TV text.
                    val tooltipText = when (it.itemId) {
                        cinemaLiveStreamFragment -> {
                            unnamed.StringResourceIds.onboarding_yatha_live_tv
                        }

                        cinemaVodFragment -> {
                            unnamed.StringResourceIds.onboarding_yatha_vod
                        }

                        mi_clips -> {
                            unnamed.StringResourceIds.onboarding_clips
                        }

                        mi_sports -> {
                            unnamed.StringResourceIds.onboarding_sports
                        }

                        else -> {
                            unnamed.StringResourceIds.onboarding_yatha_live_tv
                        }
                    }
                    banner.addTooltip(buildTooltip(it.itemId, getString(tooltipText)))
                }

                banner.setOnCompleteListener(object : OnCompleteListener {
                    // Persists completion so the tour never shows again, and marks the view model
                    // ready.
                    override fun onComplete() {
                        unnamed.AccountSessionManager.getDataManager()
                            .setOnboardingCompleted(true)
                        viewModel.readyState.value = true
                    }
                })
                banner.show()
                onboardingTour = banner
            }
        } else {
            // With onboarding already done, readiness is signalled right away.
            viewModel.readyState.value = true
        }
    }

    /**
     * Called with the page's destination id. The tutorial shows only until its flag is set, and
     * only if that page is still current after the one-second delay; otherwise the coroutine
     * returns without showing anything.
     */
    fun onPageVisible(viewLifecycleOwner: LifecycleOwner, destinationId: Int?) {
        onboardingHighlight?.clear()
        if (AccountSessionManager.getDataManager().isTabOnboardingShown().not()) {
            lifecycleScope.launchWhenStarted {
                delay(1000)
                if (destinationId != navController.currentDestination?.id)
                    return@launchWhenStarted
                val tab = binding.tabLayoutCinemaVod
                val banner = TabTutorialQueue(this@CinemaActivity, viewLifecycleOwner, tab)
                viewModel.tabsLive.value?.forEach { items ->
                    val tooltipText = when (items.tab) {
                        TabNames.BIG9 -> {
                            unnamed.StringResourceIds.onboarding_yatha_big9
                        }

                        TabNames.MAHAR -> {
                            unnamed.StringResourceIds.onboarding_yatha_mahar
                        }

                        TabNames.VIU -> {
                            unnamed.StringResourceIds.onboarding_yatha_viu
                        }

                        TabNames.ShewStream -> {
                            unnamed.StringResourceIds.onboarding_yatha_shewstream
                        }
                    }
                    // Tabs the controller cannot find are skipped rather than queued.
                    tabController.findTab(items.tab.value)?.let {
                        banner.enqueue(it, getString(tooltipText))
                    }
                }
                banner.showNext(
                    onCurrentlyShowing = {
                    },
                    onAllShowingComplete = {
                        binding.tabLayoutCinemaVod.setScrollPosition(
                            binding.tabLayoutCinemaVod.selectedTabPosition,
                            0f,
                            false
                        )
                        unnamed.AccountSessionManager.getDataManager().setTabOnboardingCompleted(true)
                    }
                )
                onboardingHighlight = banner
            }
        }
    }

    private fun buildTooltip(id: Int, text: String): Tooltip {
        // The anchor and the arrow step both use the same bottom-bar item view, looked up by its
        // menu id.
        return Tooltip.Builder(this)
            .anchorTo(getBottomNavMenuItem(id))
            .dismissOnTouch()
            .shape(unnamed.ImageShape.ROUNDED_RECTANGLE)
            .content(
                unnamed.LayoutIds3.layout_onboarding_yatha_livetv,
                OnboardingArrowStep(getBottomNavMenuItem(id), text)
            )
            .build()
    }

    /**
     * Relies on the bottom bar giving each item view the id of its menu item.
     */
    private fun getBottomNavMenuItem(id: Int) = binding.bnCinemaBottomNav.findViewById<View>(id)
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(unnamed.MenuIds.menu_cinema, menu)
        // Reads the flag that onNavDestinationChanged keeps current.
        menu.findItem(unnamed.ResourceIds.menuItemInfo)?.isVisible = showInfoItem
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == unnamed.ResourceIds.menuItemInfo) {
            val url = run {
                // The cinema FAQ URL is used when present, otherwise the general FAQ URL; either
                // way a category parameter from the view model is added, and buildUpon keeps any
                // query the URL already has.
                Uri.parse(getCinemaFaqUrl() ?: getFaqUrl()).buildUpon()
                    .appendQueryParameter("category", viewModel.getFaqTitle())
                    .build().toString()
            }
            WebViewActivity.start(
                this,
                url,
                getString(unnamed.StringResourceIds.faqs)
            )
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
