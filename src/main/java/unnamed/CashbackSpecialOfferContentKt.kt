/*
 * Builds the cashback special offer screen. The composable gets its view model from Hilt, collects
 * the view model's flows as lifecycle-aware state and starts one load. It draws an app bar, a wrap
 * of tab chips and a lazy list of sections inside a pull-to-refresh box. The view model owns the
 * data, loading flag, selected tab and sections, while the screen keeps only the title and a local
 * refresh flag. The private helpers at the end read and write these states, casting the collected
 * values to the types the screen expects.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.api.model.responsemodel.cashbackSpecial.CashbackSpecialData
import mm.cws.telenor.app.composeCommon.AppBar
import mm.cws.telenor.app.composeCommon.AtomTheme
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.SubCategoryChip
import mm.cws.telenor.app.composeCommon.WrapLayout
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.homepage.cashbackSpecial.CashbackSpecialOfferViewModel
import mm.cws.telenor.app.mvp.model.dashboardv2.Section

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CashbackSpecialOfferContent(onBackClickListener: () -> Unit) {
    val viewModel: CashbackSpecialOfferViewModel = hiltViewModel()
    val offerState = viewModel.cashbackData.collectAsStateWithLifecycle()
    val errorState = viewModel.error.collectAsStateWithLifecycle()
    val loadingState = viewModel.isLoading.collectAsStateWithLifecycle()
    val selectedTabState = viewModel.selectedTab.collectAsStateWithLifecycle()
    val tabListState = viewModel.sections.collectAsStateWithLifecycle()
    // Starts empty, so the app bar shows no title until data with a title arrives.
    val titleState = remember { mutableStateOf("") }
    // True only from a pull gesture until loading ends, which lets a refresh be told apart from
    // the first load.
    val isRefresh = remember { mutableStateOf(false) }
    // Keyed on Unit, so the first load runs once on entering composition and not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadCashback() }
    // Restarts on every change of the loading flag; when it drops to false the refresh flag is
    // cleared, which stops the indicator.
    LaunchedEffect(isBooleanStateSet(loadingState)) {
        if (!isBooleanStateSet(loadingState)) {
            setLoading(isRefresh, false)
        }
    }
    // Restarts whenever the data object changes; null data leaves the title and tab selection
    // untouched.
    LaunchedEffect(getSpecialData(offerState)) {
        if (getSpecialData(offerState) != null) {
            setStringState(titleState, getSpecialData(offerState)?.title ?: "")
            if (!getSpecialData(offerState)?.tabs.isNullOrEmpty()) {
                // A default tab is picked only while none is selected (-1), so a reload keeps the
                // user's choice. For isDefault values [0, 1, 0] index 1 is chosen; with no match
                // indexOfFirst gives -1, takeIf turns it to null and 0 is used.
                if (getIntState(selectedTabState) == -1) {
                    // Select the tab marked as default, or the first one if none is
                    val defaultTabIndex = getSpecialData(offerState)?.tabs
                        ?.indexOfFirst { tab -> tab?.isDefault == 1 }
                        ?.takeIf { index -> index >= 0 } ?: 0
                    viewModel.selectTab(defaultTabIndex)
                }
            } else {
                // A null or empty tab list resets the selection to -1, so no chip shows as
                // selected.
                viewModel.selectTab(-1)
            }
        }
    }
    val pullRefreshState = rememberPullRefreshState(
        refreshing = getFlagState(isRefresh),
        onRefresh = {
            setLoading(isRefresh, true)
            viewModel.loadCashback(true)
        }
    )
    AtomTheme {
        Scaffold(topBar = {
            AppBar(
                title = getStringState(titleState),
                onBackClick = onBackClickListener
            )
        }) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The full loading view is suppressed during a pull refresh. For example, loading
                // true with refresh true gives false, so the old content stays under the
                // indicator.
                LoadingContent(
                    loading = isBooleanStateSet(loadingState) && !getFlagState(isRefresh),
                    data = getSpecialData(offerState),
                    onMessageDisplayed = {}
                ) {
                    Column(
                        modifier = Modifier.padding(padding)
                    ) {
                        //tabs
                        WrapLayout(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            verticalSpacing = 8.dp,
                            horizontalSpacing = 8.dp
                        ) {
                            // Chips use the tab's position in the list, null entries included with
                            // an empty title, so the index matches selectTab and the default
                            // choice.
                            getSpecialData(offerState)?.tabs?.let { tabs ->
                                tabs.forEachIndexed { index, tab ->
                                    SubCategoryChip(
                                        Modifier,
                                        title = tab?.title ?: "",
                                        imageUrl = tab?.icon,
                                        isSelected = getIntState(selectedTabState) == index,
                                        onClick = { viewModel.selectTab(index) }
                                    )
                                }
                            }
                        }
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(vertical = 18.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Null sections give an empty list, and null entries are skipped.
                            val sections = getListState(tabListState)
                            items(sections ?: emptyList()) { section ->
                                if (section != null) {
                                    SectionContent(
                                        currentSection = section,
                                        isCashbackSpecial = true,
                                        isHomePage = false
                                    )
                                }
                            }
                        }
                    }
                }
                // Declared after the content in the Box, so it draws on top of it.
                PullRefreshIndicator(
                    refreshing = getFlagState(isRefresh),
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = color_social_blue
                )
            }
        }
    }
}
//region states
private fun isBooleanStateSet(someState: State<Any?>): Boolean {
    // Throws if the collected value is null or not a Boolean.
    return someState.value as Boolean
}
private fun setLoading(isRefresh: MutableState<Boolean>, loading: Boolean) {
    isRefresh.value = loading
}
private fun getIntState(state: State<Any?>): Int {
    // Throws on a null or non-Int value; -1 stands for no selected tab.
    return state.value as Int
}
private fun getListState(state: State<Any?>): List<Section?>? {
    // Unchecked cast, so the element types are not verified here.
    return state.value as List<Section?>?
}
private fun getStringState(state: MutableState<String>): String {
    return state.value
}
private fun setStringState(state: MutableState<String>, value: String) {
    state.value = value
}
private fun getFlagState(isRefresh: MutableState<Boolean>): Boolean {
    return isRefresh.value
}

private fun getSpecialData(offer: State<Any?>): CashbackSpecialData? {
    // Nullable cast, so null passes through and means no data yet.
    return offer.value as CashbackSpecialData?
}
//endregion
