/*
 * Shows a screen listing finished-match prediction results. FifaResultsScreen starts the load
 * once, reads two streams from the view model (the predictions loader state and a separate
 * refreshing flag) and hands plain values to FifaResultsScreenContent. The content composable
 * picks one of three views: a shimmer while loading, a card list when there are matches, or an
 * empty-state message otherwise. A pull-to-refresh gesture calls back into the view model, and the
 * indicator follows the refreshing flag.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatchPrediction
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaTeam
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel

private val brazil = FifaTeam(id = "t1", title = "Brazil", flagUrl = null)
private val argentina = FifaTeam(id = "t2", title = "Argentina", flagUrl = null)
private val southKorea = FifaTeam(id = "t3", title = "South Korea", flagUrl = null)
private val czechia = FifaTeam(id = "t4", title = "Czechia", flagUrl = null)
private val france = FifaTeam(id = "t5", title = "France", flagUrl = null)
private val spain = FifaTeam(id = "t6", title = "Spain", flagUrl = null)

private val sampleMatches = listOf(
    FifaMatch(
        id = "1",
        teamA = brazil,
        teamB = argentina,
        scoreA = 2,
        scoreB = 1,
        status = "full_time",
        matchPrediction = FifaMatchPrediction(prediction = "teamA", isCorrect = true),
    ),
    FifaMatch(
        id = "2",
        teamA = southKorea,
        teamB = czechia,
        scoreA = 1,
        scoreB = 0,
        status = "full_time",
        matchPrediction = FifaMatchPrediction(prediction = "teamB", isCorrect = false),
    ),
    FifaMatch(
        id = "3",
        teamA = france,
        teamB = spain,
        scoreA = 1,
        scoreB = 1,
        status = "full_time",
        matchPrediction = FifaMatchPrediction(prediction = "draw", isCorrect = true),
    ),
    FifaMatch(
        id = "4",
        teamA = brazil,
        teamB = czechia,
        scoreA = null,
        scoreB = null,
        status = "cancelled",
        matchPrediction = FifaMatchPrediction(prediction = "teamA", isCorrect = null),
    ),
)

@Composable
fun FifaResultsScreen(viewModel: FifaMatchesViewModel, onBack: () -> Unit, onMatchClick: (FifaMatch) -> Unit = {}) {
    // The Unit key makes the effect run once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadPredictions()
    }

    // Both the confirm and cancel callbacks navigate back when the failing request's HTTP status
    // is 403. A forbidden response therefore closes the screen however the user dismisses it,
    // while other errors leave the user on the screen.
    val consumerState = viewModel.predictionsLoader.collectAsStateWithLifecycle(
        showLoading = false,
        onConfirm = {
            if (it.exception.getHttpStatusCode() == 403) onBack()
        },
        onCancel = {
            if (it.exception.getHttpStatusCode() == 403) onBack()
        },
    )

    // Refreshing is tracked apart from the loader state, so a pull-to-refresh can show its spinner
    // without switching the content to the shimmer.
    val isRefreshing by viewModel.refreshing.collectAsStateWithLifecycle()

    // isLoading is true only for the Loading state, so the shimmer appears only then. When
    // getSuccessValue yields null, matches is null and the content falls through to the empty
    // state.
    FifaResultsScreenContent(
        isLoading = consumerState is ConsumerState.Loading,
        isRefreshing = isRefreshing,
        matches = consumerState.getSuccessValue() as List<FifaMatch>?,
        onRefresh = viewModel::refreshPredictions,
        onMatchSelect = onMatchClick,
        onBack = onBack,
    )
}

// ── Content ───────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FifaResultsScreenContent(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isRefreshing: Boolean = false,
    matches: List<FifaMatch>?,
    onRefresh: () -> Unit = {},
    onMatchSelect: (FifaMatch) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // onRefresh fires when the user releases a pull past the threshold. The indicator keeps
    // spinning until the caller sets isRefreshing back to false.
    val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = onRefresh)

    Scaffold(
        modifier = modifier,
        topBar = {
            AtomTopBar(
                title = stringResource(StringResourceIds.fifa_label_results),
                onBackClick = onBack,
                backgroundColor = color_deep_blue,
                titleColor = Color.White,
                iconsColor = Color.White,
            )
        },
        backgroundColor = color_deep_blue,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .pullRefresh(pullRefreshState),
        ) {
            // The crossfade is keyed only on isLoading, so only changes into or out of loading
            // fade over 400 ms. Switching between the list and the empty state happens without an
            // animation.
            Crossfade(
                targetState = isLoading,
                modifier = Modifier.fillMaxSize(),
                animationSpec = tween(durationMillis = 400),
                label = "fifaResultsCrossfade"
            ) { loading ->
                if (loading) {
                    ResultsShimmer()
                } else if (!matches.isNullOrEmpty()) {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Each card's click lambda captures its own match, so onMatchSelect
                        // receives the exact item that was tapped.
                        items(matches) { match ->
                            FifaMatchResultCard(
                                item = match,
                                onClick = { onMatchSelect(match) },
                            )
                        }
                    }
                } else {
                    // Also shown after a load that produced no success value, not only for an
                    // empty list.
                    FifaEmptyDataState(
                        modifier = Modifier.padding(top = 32.dp),
                        title = stringResource(StringResourceIds.no_data_found),
                    )
                }
            }

            // Placed after the Crossfade inside the same Box, so it is drawn on top of whichever
            // view is showing, pinned to the top centre.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
    }
}
