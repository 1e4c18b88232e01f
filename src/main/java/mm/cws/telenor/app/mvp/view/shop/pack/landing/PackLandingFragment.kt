/*
 * Shows the pack shop as a Compose screen inside a fragment: a tab row and a horizontal pager, one
 * page per category from the activity-scoped PackLandingViewModel. onCreate clears old state and
 * starts a refresh before the content collects the view model's packs, loading and selected-index
 * flows. The page to open is chosen from the "selectedTab" argument, the category flagged as
 * default, or the index last stored in the view model. Each page change, from a swipe or a tab
 * tap, is written back to the view model and sent to analytics. Only the settled page draws
 * content: the international screen, an embedded Flexiplan child fragment, or the common pack tab,
 * which opens detail and purchase pages through deep links.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.landing

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.mvp.model.shop.packv5.PackRevampV5Data
import mm.cws.telenor.app.mvp.view.shop.flexiplan.FlexiplanLandingFragment
import mm.cws.telenor.app.mvp.view.shop.pack.international.InternationalScreen
import mm.cws.telenor.app.mvp.view.shop.pack.international.InternationalViewModel
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel
import unnamed.PackAnalytics
import unnamed.PackLandingShimmerLoading
import unnamed.CommonPackTab

class PackLandingFragment : HiltPackLandingFragment() {

    /**
     * Scoped to the activity, so pack data and the selected category index outlive this fragment
     * and remain when it is created again.
     */
    val viewModel: PackLandingViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * The whole UI is composed inside a ComposeView; any child fragment needs a container created
     * from inside the composition, as FlexiplanViewComposable does.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AtomTheme {
                PackLandingScreen()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Drops any Flexiplan fragment already held by the child manager, such as one restored
        // from saved state. FlexiplanViewComposable's update then finds the container empty and
        // adds a fresh instance.
        childFragmentManager.findFragmentById(R.id.flexiplan_fragment_container)?.let { fragment ->
            childFragmentManager.beginTransaction()
                .remove(fragment)
                .commit()
        }

        // Runs on every creation because the activity-scoped view model may still hold state from
        // an earlier visit; resetState comes before refresh.
        viewModel.resetState()
        viewModel.refresh()
    }

    @Composable
    fun PackLandingScreen(modifier: Modifier = Modifier) {
        // Read at composition time; both tab values are lowercased below, and the tab is also
        // matched ignoring case.
        val args = arguments
        Scaffold(
            modifier = modifier.statusBarsPadding(),
            topBar = {
                AtomTopBar(
                    Modifier,
                    stringResource(R.string.packages),
                    { navigateBack() },
                    elevation = 0.dp,
                )
            },
        ) {
            val currentPadding = Modifier.padding(it).navigationBarsPadding()
            val selectedTab = args?.getString("selectedTab")?.lowercase()
            val selectedSubTab = args?.getString("selectedSubTab")?.lowercase()
            PackLandingScreenContent(currentPadding, selectedTab, selectedSubTab)
        }
    }

    private fun navigateBack() {
        // Goes through the activity's back dispatcher, so registered back callbacks run as they
        // would for the system back button.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun PackLandingScreenContent(
        modifier: Modifier = Modifier,
        argsTab: String? = null,
        argsSubtab: String? = null
    ) {
        val navigator = deepLinkNavigator()
        val clevertapViewModel: ClevertapViewModel = hiltViewModel()
        // remember keeps the analytics lookup from running again on every recomposition.
        val packAnalytics = remember {
            clevertapViewModel.getAnalytics(PackAnalytics::class)
        } as PackAnalytics

        val packState by viewModel.selectedCategoryIndexState.collectAsStateWithLifecycle()
        val coroutineScope = rememberCoroutineScope()
        val packsUiState by viewModel.packsState.collectAsStateWithLifecycle()
        val loadingState by viewModel.loadingState.collectAsStateWithLifecycle()

        val data: PackRevampV5Data? = packsUiState.data
        val categories = data?.categories.orEmpty()

        // The shimmer appears only on a first load with nothing to show; a reload with categories
        // already present goes through LoadingContent and keeps the tabs on screen.
        if (loadingState && categories.isEmpty()) {
            PackLandingShimmerLoading()
        } else {
            LoadingContent(loadingState) {
                if (categories.isNotEmpty()) {
                    // Start on the requested tab, else the default one, else the last remembered page
                    val calculatedInitialPage = remember(packState, argsTab, categories) {
                        // Index of the first category with isDefault == 1, or 0 when none has it.
                        // For example [A(0), B(1), C(1)] gives 1.
                        val initialPage = categories.indexOfFirst { it.isDefault == 1 }
                            .takeIf { it != -1 }
                            ?: 0
                        // A matching argsTab wins, otherwise the default page is used. Without
                        // argsTab, the default page is kept when it is non-zero or when some
                        // category really is default. Only with no default at all does packState
                        // apply, if it is a valid index. For example, 4 categories, none default,
                        // packState 2 gives page 2; packState 7 gives 0.
                        when {
                            argsTab != null -> {
                                categories.indexOfFirst { category ->
                                    category.tab.equals(argsTab, ignoreCase = true)
                                }.takeIf { it != -1 } ?: initialPage
                            }

                            else -> initialPage.takeIf { page ->
                                page != 0 || categories.any { it.isDefault == 1 }
                            }
                                ?: packState.takeIf { it in categories.indices }
                                ?: 0
                        }
                    }
                    // Keying on categories builds a new pager state when the list changes, so page
                    // count and initial page are recomputed. A later change to packState alone
                    // does not move an existing pager.
                    val pagerState = key(categories) {
                        rememberPagerState(initialPage = calculatedInitialPage) { categories.size }
                    }

                    // snapshotFlow emits the current page at start and then on each change.
                    // Storing it in the view model feeds packState the next time the pager is
                    // built. Analytics gets an empty title when the page has no category or the
                    // title is null.
                    LaunchedEffect(pagerState) {
                        snapshotFlow { pagerState.currentPage }.collect { page ->
                            viewModel.setSelectedCategoryIndex(page)
                            packAnalytics.trackLandingPage(categories.getOrNull(page)?.title ?: "")
                        }
                    }

                    Column(modifier = modifier) {
                        // selectedTabIndex follows pagerState.currentPage, so the indicator moves
                        // with swipes as well as taps.
                        ScrollableTabRow(
                            selectedTabIndex = pagerState.currentPage,
                            backgroundColor = Color.White,
                            contentColor = color_social_blue,
                            edgePadding = 0.dp,
                        ) {
                            categories.forEachIndexed { index, category ->
                                Tab(
                                    selected = pagerState.currentPage == index,
                                    onClick = {
                                        coroutineScope.launch {
                                            // Only scrolls the pager; the resulting currentPage
                                            // change reaches the view model and analytics through
                                            // the LaunchedEffect above, the same way a swipe does.
                                            pagerState.animateScrollToPage(index)
                                        }
                                    },
                                    modifier = Modifier.height(29.dp),
                                    // Set the label to the corresponding category title
                                    text = {
                                        AutoResizeText(
                                            text = category.title ?: "",
                                            fontSizeRange = FontSizeRange(14.sp, 16.sp),
                                            color = if (pagerState.currentPage == index)
                                                color_social_blue
                                            else
                                                color_deep_blue,
                                            fontWeight = FontWeight.Bold,
                                            letterSpacing = 0.sp,
                                            textAlign = TextAlign.Center,
                                            lineHeight = 16.sp,
                                            maxLines = 1,
                                            style = atomVisCfDemiBoldTextStyle,
                                        )
                                    },
                                )
                            }
                        }

                        // The pager reads its page count from the lambda given to
                        // rememberPagerState.
                        HorizontalPager(
                            state = pagerState,
                            modifier = Modifier.fillMaxWidth()
                        ) { page ->
                            if (pagerState.settledPage == page) {
                                // Only the settled page gets content; pages passed while swiping
                                // stay empty. A null tab compares as not equal and falls through
                                // to CommonPackTab.
                                if (categories[page].tab?.lowercase().equals("international")) {
                                    val internationalViewModel = key(categories) {
                                        hiltViewModel<InternationalViewModel>()
                                    }
                                    // The view model comes from hiltViewModel in the current
                                    // ViewModelStoreOwner.
                                    InternationalScreen(model = internationalViewModel)
                                } else if (categories[page].tab?.lowercase().equals("flexiplan")) {
                                    // Leaving this page drops it from composition, and the
                                    // DisposableEffect in FlexiplanViewComposable removes the
                                    // child fragment.
                                    FlexiplanViewComposable()
                                } else {
                                    // Gets the page index and the lowercased sub-tab argument. The
                                    // two callbacks open the details and confirm-purchase links;
                                    // when deepLinkNavigator returns null they do nothing.
                                    CommonPackTab(
                                        page,
                                        argsSubtab,
                                        {
                                            navigator?.handleUri(
                                                Uri.Builder().scheme("https").authority("deeplink.example")
                                                    .apply {
                                                        appendPath("shop").appendPath("details")
                                                        appendQueryParameter("popToHome", "false")
                                                    }.build()
                                            )
                                        },
                                        {
                                            // Builds the confirm-purchase link; its query key is
                                            // spelled pop2home, unlike popToHome above, and each
                                            // is passed exactly as written.
                                            navigator?.handleUri(
                                                Uri.Builder().scheme("https").authority("deeplink.example")
                                                    .apply {
                                                        appendPath("shop").appendPath("confirm-purchase")
                                                        appendQueryParameter("pop2home", "false")
                                                    }.build()
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun FlexiplanViewComposable(modifier: Modifier = Modifier) {
        // A fixed resource id, which onCreate also uses to find and remove a leftover fragment.
        val flexiplanFragmentContainer = R.id.flexiplan_fragment_container
        val fragmentManager = childFragmentManager

        // factory creates the container view once with that id; update runs after factory and
        // again on recomposition.
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply {
                    id = flexiplanFragmentContainer
                }
            },
            modifier = modifier.fillMaxWidth(),
            update = { _ ->
                if (fragmentManager.findFragmentById(flexiplanFragmentContainer) == null) {
                    // The null check keeps update from stacking a new FlexiplanLandingFragment on
                    // every run. This fragment's own arguments are passed on to it.
                    fragmentManager.beginTransaction()
                        .replace(
                            flexiplanFragmentContainer,
                            FlexiplanLandingFragment.newInstance(arguments)
                        )
                        .commit()
                }
            },
        )

        // Cleanup fragment when the composable is removed from the composition tree
        DisposableEffect(Unit) {
            // Runs when the Flexiplan page leaves composition, so a later return to that tab adds
            // a new fragment.
            onDispose {
                fragmentManager.findFragmentById(flexiplanFragmentContainer)?.let { fragment ->
                    fragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss() // the parent is already stopped when Buy leaves for the purchase page
                }
            }
        }
    }
}
