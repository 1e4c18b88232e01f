/*
 * Builds the home dashboard screen with Compose. Flows collected from an activity-scoped
 * DashboardViewModel drive a LazyColumn whose rows are chosen by each section's type, while a
 * popup view model draws dialogs over that list. One `refreshing` flag is shared by the refresh
 * coroutine, the shimmer and the pull-refresh indicator: the coroutine sets it for the length of a
 * reload and the UI reads it. Measured pixel heights of the balance section and of the container
 * feed a derived offset that places the spin-win wheel. Every state read and write goes through
 * small public wrappers that call private accessors.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.showDashboardPopups
import mm.cws.telenor.app.mvp.model.dashboardv2.SectionType
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel
import unnamed.CleverTapTracker as DashboardAnalytics

/**
 * Writes a measured height into an int state; dashboardScreen uses it once, for the balance
 * section's height in pixels.
 */
fun setPanelHeight(state: MutableIntState, value: Int) {
    writeIntValue(state, value)
}

/**
 * Public entry for a dashboard reload that starts a coroutine in `scope` and returns its Job; the
 * callers in this file ignore the Job. Pass `isPullRefresh` false for the first load and true for
 * a user pull.
 */
fun launchPopupRefresh(
    scope: CoroutineScope,
    dashboardModel: DashboardViewModel?,
    popupModel: DashboardPopupViewModel,
    refreshing: MutableState<Boolean>,
    isPullRefresh: Boolean
): Job {
    return runPopupRefresh(scope, dashboardModel, popupModel, refreshing, isPullRefresh)
}

/**
 * Passes all three arguments through, so the default values of the private content function are
 * never used on this path.
 */
@Composable
fun spinWinWheelButton(
    navigator: DeeplinkNavigator?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    spinWinWheelButtonContent(navigator, onClick, modifier)
}

/**
 * Shows popup dialogs for users on homepage
 *
 *  var popupModel      DashboardPopupViewModel for popup logic
 *  var content         Main content to display behind popups
 */
@Composable
private fun drawContentWithPopups(
    popupModel: DashboardPopupViewModel,
    content: @Composable () -> Unit
) {
    // The popups are composed after the content in the same Box, so they are drawn on top of it.
    Box(modifier = Modifier) {
        // main screen content
        content()

        // Shows all dialogs for user
        showDashboardPopups(popupModel)
    }
}

/**
 * Main dashboard screen
 *
 * Displays balance info and dashboard sections with pull-to-refresh,
 * a loading state, popups and the spin-win wheel.
 *
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun dashboardScreen() {
    val snackbarHostState = remember { SnackbarHostState() }

    // Resolving against the activity gives one shared instance per activity. If the current
    // activity is not a ComponentActivity, this is null, and so is every state read from it below;
    // the screen then shows an empty list and no wheel.
    val dashboardModel = currentActivity()?.let { activity ->
        if (activity is ComponentActivity) viewModel<DashboardViewModel>(viewModelStoreOwner = activity) else null
    }
    val starModel = currentActivity()?.let { activity ->
        if (activity is ComponentActivity) viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = activity) else null
    }
    // Unlike the two models above, this one comes from hiltViewModel's default owner and not
    // explicitly from the activity.
    val popupModel: DashboardPopupViewModel = hiltViewModel()
    val dashboardState = dashboardModel?.getDashboardFlow()?.collectAsStateWithLifecycle()
    val balanceState = dashboardModel?.getUserState()?.collectAsStateWithLifecycle()
    val buyAgainState = dashboardModel?.getLoadingState()?.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    val refreshing: MutableState<Boolean> = remember { mutableStateOf(false) }
    val navigator = deepLinkNavigator()
    val clevertapModel: ClevertapViewModel = hiltViewModel()
    // The result is remembered, so it is resolved once per composition entry; the `as` cast throws
    // if the resolved object is not a DashboardAnalytics.
    val spinWinAnalytics =
        remember { clevertapModel.resolveAnalytics(DashboardAnalytics::class) } as DashboardAnalytics
    val selection: MutableState<String?> = remember { mutableStateOf(null) }
    val density = LocalDensity.current
    // Both heights are in pixels, and they stay 0 until the first layout pass reports a size.
    val balanceHeight: MutableIntState = remember { mutableIntStateOf(0) }
    val containerHeight: MutableIntState = remember { mutableIntStateOf(0) }
    val balanceMeasured: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Places the spin-win wheel below the balance section when it is shown,
    // otherwise at half of the container height
    val spinOffset: State<Dp> = remember {
        derivedStateOf {
            val hasBalanceSection =
                dashboardState?.value?.sections?.any { it.type == SectionType.BALANCE.type }
            // Both a balance value and a BALANCE section are required. For example, a 300 px
            // balance section at density 2 gives 150 dp + 16 = 166 dp. Without them, a 1000 px
            // container at density 2.5 gives 500 px, which is 200 dp.
            if (balanceState?.value != null && hasBalanceSection == true) {
                with(density) { getIntValue(balanceHeight).toDp() + 16.dp }
            } else {
                with(density) { (getPanelHeight(containerHeight) / 2).toDp() }
            }
        }
    }
    // Keyed on Unit, so this runs each time the screen enters composition. It loads everything only
    // when no dashboard value exists yet, else only a balance no longer fresh or marked missing.
    // The job runs in coroutineScope, so it is cancelled when this composable leaves composition.
    LaunchedEffect(Unit) {
        // With a null dashboard model this branch is still taken, so the popups still load even
        // though every dashboard call is skipped.
        if (dashboardState?.value == null) {
            launchPopupRefresh(coroutineScope, dashboardModel, popupModel, refreshing, false)
        } else {
            dashboardModel?.fetchNotifications(false)
        }
    }
    val starInfo = dashboardState?.value?.starInfo
    // Restarts whenever starInfo changes, and passes on the value read at launch only when it is
    // non-null.
    LaunchedEffect(starInfo) {
        dashboardState?.value?.starInfo?.let { info ->
            starModel?.refreshStarStatus(info)
        }
    }
    // The state reads the shared flag, so the indicator follows whatever the refresh coroutine
    // sets; a pull always asks for a pull refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = readBooleanFlag(refreshing),
        onRefresh = { launchPopupRefresh(coroutineScope, dashboardModel, popupModel, refreshing, true) }
    )
    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { paddingValues ->
        contentWithPopups(popupModel) {
            // The modifier order matters here. `onGloballyPositioned` comes after the Scaffold
            // padding, so the recorded container height is the area inside that padding.
            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .fillMaxSize()
                    .padding(paddingValues)
                    .onGloballyPositioned { coordinates -> setIntState(containerHeight, coordinates.size.height) }
            ) {
                // While a reload runs, the shimmer replaces both the list and the wheel. The
                // indicator below is outside this branch and stays visible.
                if (getBooleanFlag(refreshing)) {
                    LoadingShimmer()
                } else {
                    // This state is remembered inside the else branch, so it is dropped whenever
                    // the shimmer shows, and the list returns to the top after every refresh.
                    val listState = rememberLazyListState()
                    val sections = dashboardState?.value?.sections
                    // A list with sections is aligned to the top; a null or empty list is aligned
                    // to the bottom.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState,
                        contentPadding = PaddingValues(bottom = 24.dp),
                        verticalArrangement = if (sections != null && sections.isNotEmpty()) Arrangement.Top else Arrangement.Bottom
                    ) {
                        // A null state or null sections fall back to an empty list, which renders
                        // no rows.
                        val sectionList = dashboardState?.value?.sections ?: emptyList()
                        items(sectionList) { section ->
                            when (section.type) {
                                SectionType.BALANCE.type -> {
                                    Column(
                                        modifier = Modifier.onGloballyPositioned { coordinates ->
                                            // The balance section is measured only once
                                            if (!getBooleanState(balanceMeasured)) {
                                                setPanelHeight(balanceHeight, coordinates.size.height)
                                                setBooleanState(balanceMeasured, true)
                                            }
                                        }
                                    ) {
                                        // Tapping the selection that is already active clears it
                                        // to null; any other value replaces it. For example, with
                                        // "x" selected, tapping "x" gives null and tapping "y"
                                        // gives "y". "ratecutter" also reloads the dashboard
                                        // before the toggle.
                                        HomeHeaderCard(
                                            getStringState(selection),
                                            { newSelection: String? ->
                                                if (newSelection == "ratecutter") {
                                                    dashboardModel?.loadDashboard()
                                                }
                                                setStringState(
                                                    selection,
                                                    if (getStringState(selection) == newSelection) null else newSelection
                                                )
                                            }
                                        )
                                        // Each bill component appears only when its own bill field
                                        // is non-null, so either one, both or neither may show.
                                        val lastMonthBill = balanceState?.value?.data?.attribute?.lastMonthBill
                                        if (lastMonthBill != null) {
                                            postpaidOutstandingComponent(Modifier.padding(16.dp), lastMonthBill)
                                        }
                                        val currentMonthBill = balanceState?.value?.data?.attribute?.currentMonthBill
                                        if (currentMonthBill != null) {
                                            CurrentMonthUsageComponent(
                                                Modifier
                                                    .padding(bottom = 16.dp)
                                                    .padding(start = 16.dp, end = 16.dp),
                                                currentMonthBill
                                            )
                                        }
                                    }
                                }

                                SectionType.SPECIAL_APP_CHURN_INFO.type -> {
                                    SpecialAppChurnInfoCard(Modifier.padding(top = 16.dp), section)
                                }

                                SectionType.CARDS.type -> {
                                    CardsSection(Modifier.padding(top = 16.dp), section, false, true)
                                }

                                SectionType.PROMO.type -> {
                                    // The promo row is shown only when the pack list is present
                                    // and has at least one entry.
                                    val promoPacks =
                                        balanceState?.value?.data?.attribute?.myFavourite?.promoPacks
                                    if (promoPacks != null) {
                                        if (promoPacks.isNotEmpty()) {
                                            PromoPacksSection(
                                                Modifier.padding(top = 16.dp, bottom = 8.dp),
                                                section,
                                                promoPacks
                                            )
                                        }
                                    }
                                }

                                SectionType.BUY_NOW.type -> {
                                    val attribute = balanceState?.value?.data?.attribute
                                    if (attribute != null) {
                                        // `&&` binds tighter than `||`. The card shows for prepaid
                                        // users without pie data, or for postpaid users without
                                        // plan benefits; the two checks read different fields,
                                        // payType and accountType.
                                        if (attribute.packsPieData == null && attribute.payType == "prepaid" ||
                                            attribute.planBenefits == null && attribute.accountType == "postpaid"
                                        ) {
                                            BuyNowCard(
                                                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                                onClick = {
                                                    if (navigator != null) {
                                                        // Builds a shop deep link with pop2home set to
                                                        // false. Without a navigator, the tap does nothing.
                                                        val builder = Uri.Builder().scheme("https").authority("links.example")
                                                        builder.appendPath("shop")
                                                        builder.appendQueryParameter("pop2home", "false")
                                                        val uri = builder.build()
                                                        navigator.handleUri(uri)
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }

                                SectionType.BUY_AGAIN.type -> {
                                    // buyAgainState is null when no dashboard model exists, and
                                    // the card then never shows.
                                    if (buyAgainState != null && buyAgainState.value) {
                                        BuyAgainCard(
                                            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                                            onActionClick = {
                                                FacebookFirebaseTracker.logEvent("Buy_Again_HomeCard")
                                                if (navigator != null) {
                                                    // Same pattern as the buy-now link, but with the
                                                    // usage path; the event is logged even when there is
                                                    // no navigator.
                                                    val builder = Uri.Builder().scheme("https").authority("links.example")
                                                    builder.appendPath("usage")
                                                    builder.appendQueryParameter("pop2home", "false")
                                                    val uri = builder.build()
                                                    navigator.handleUri(uri)
                                                }
                                            },
                                            onDismissClick = {
                                                FacebookFirebaseTracker.logEvent("Buy_Again_HomeCloseBtn")
                                                dashboardModel?.finishLoading()
                                            }
                                        )
                                    }
                                }

                                else -> {}
                            }
                        }
                    }
                    // The wheel is composed after the LazyColumn in the same Box, so it is drawn
                    // over the list and offset down from the Box's top-start corner.
                    val value21 = dashboardState?.value
                    if (value21 != null) {
                        val spinWinStatus = value21.spinWinStatus
                        // Only a status of exactly 1 shows the wheel; null or any other number
                        // hides it.
                        if (spinWinStatus != null && spinWinStatus == 1) {
                            // getDpValue returns a raw Float, so `.dp` turns it back into Dp.
                            // Reading the derived state here recomposes the button when the offset
                            // changes.
                            spinWinWheelButton(
                                navigator,
                                { spinWinAnalytics.logSpinWinClick() },
                                Modifier.offset(y = getDpValue(spinOffset).dp)
                            )
                        }
                    }
                }
                val isRefreshing = getBooleanFlag(refreshing)
                // Composed last and aligned top-center, so it draws above both the shimmer and the
                // list.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = color_social_blue
                )
            }
        }
    }
}

private fun readIntState(state: MutableIntState): Int = state.intValue

private fun writeIntState(state: MutableIntState, value: Int) {
    state.intValue = value
}

private fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Returns the Dp's raw float and drops the unit, so callers must reapply `.dp`.
 */
private fun readDpValue(state: State<Dp>): Float = state.value.value

private fun readBooleanFlag(state: MutableState<Boolean>): Boolean = state.value

private fun writeBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readStringState(state: MutableState<String?>): String? = state.value

private fun writeStringState(state: MutableState<String?>, value: String?) {
    state.value = value
}

private fun readIntValue(state: MutableIntState): Int = state.intValue

private fun writeIntValue(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Runs the reload in order: it flags refreshing, loads popups, loads the dashboard, refreshes the
 * profile when allowed, fetches notifications and the dashboard, then clears the flag.
 */
private fun runPopupRefresh(
    scope: CoroutineScope,
    dashboardModel: DashboardViewModel?,
    popupModel: DashboardPopupViewModel,
    refreshing: MutableState<Boolean>,
    isPullRefresh: Boolean
): Job {
    return scope.launch {
        // Computed before the flag is set. A first load gives false; a pull gives the model's
        // shouldRefresh(); a missing model gives false.
        val forceRefresh = isPullRefresh && dashboardModel != null && dashboardModel.shouldRefresh()
        setBooleanFlag(refreshing, true)
        popupModel.loadDashboardPopups(true, forceRefresh)
        dashboardModel?.loadDashboard()
        // The profile refresh runs on the first load, or on a pull only when that pull is forced.
        // For example, a pull with shouldRefresh() false skips it and fetches with false.
        if (!isPullRefresh || forceRefresh) {
            dashboardModel?.refreshUserProfile()
        }
        dashboardModel?.fetchNotifications(forceRefresh)
        dashboardModel?.fetchDashboard(forceRefresh)
        // The shimmer stays up until this line, after every call above has returned.
        setBooleanFlag(refreshing, false)
    }
}

/**
 * Draws a 25 dp animated spin-win image that runs the caller's callback and then opens the
 * spin-win deep link.
 */
@Composable
private fun spinWinWheelButtonContent(
    navigator: DeeplinkNavigator?,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    val spinWheelImage = R.drawable.spin_win_spinning
    // The callback runs before navigation, so the analytics click is logged even when the
    // navigator is null and nothing opens.
    val clickableModifier = modifier.size(25.dp).clickable(
        onClick = {
            onClick()
            if (navigator != null) {
                val builder = Uri.Builder().scheme("https").authority("links.example")
                builder.appendPath("spin-win")
                val uri = builder.build()
                navigator.handleUri(uri)
            }
        }
    )
    AnimatedImage(spinWheelImage, null, clickableModifier)
}

/**
 * Public entry that dashboardScreen uses to layer its content under the dashboard popups.
 */
@Composable
fun contentWithPopups(
    popupModel: DashboardPopupViewModel,
    content: @Composable () -> Unit
) {
    drawContentWithPopups(popupModel, content)
}

/**
 * Reads any int state despite the name; in this file it is applied only to the container height.
 */
fun getPanelHeight(state: MutableIntState): Int = readIntState(state)

/**
 * Records the container's measured pixel height on every global layout pass, unlike the balance
 * height, which is written once.
 */
fun setIntState(state: MutableIntState, value: Int) {
    writeIntState(state, value)
}

fun getBooleanState(state: MutableState<Boolean>): Boolean =
    readBooleanState(state)

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanState(state, value)
}

/**
 * The value it returns is unitless; see readDpValue.
 */
fun getDpValue(state: State<Dp>): Float = readDpValue(state)

fun getBooleanFlag(state: MutableState<Boolean>): Boolean = readBooleanFlag(state)

/**
 * The refresh coroutine writes the shared flag through here, so both the shimmer branch and the
 * indicator react to it.
 */
fun setBooleanFlag(state: MutableState<Boolean>, value: Boolean) {
    writeBooleanFlag(state, value)
}

fun getStringState(state: MutableState<String?>): String? = readStringState(state)

/**
 * Holds the header card's current selection, where null means nothing is selected.
 */
fun setStringState(state: MutableState<String?>, value: String?) {
    writeStringState(state, value)
}

/**
 * Reads the balance height for the spin offset; it returns 0 until the balance section has been
 * measured.
 */
fun getIntValue(state: MutableIntState): Int = readIntValue(state)
