/*
 * Shows a list of FifaHistory records, with a shimmer while loading and a message when there is
 * nothing to show. FifaHistoryScreen starts the load once and collects the view model's
 * historyLoader as state. It passes a loading flag and the success value to
 * FifaHistoryScreenContent. That composable crossfades among the shimmer, a scrolling card list
 * and the empty message. A 403 error leaves the screen through onBack, whichever button dismisses
 * the error.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel

private val sampleHistoryItems = listOf(
    FifaHistory("15/03/2026", "1", "Points", "300 Points", "Brazil vs Argentina", "Guess & Win Reward Guess & Win Reward"),
    FifaHistory("15/03/2026", "1", "Points", "300 Points", "Brazil vs Argentina", "Guess & Win Reward"),
    FifaHistory(
        "15/03/2026",
        "1",
        "Points",
        "300 Points",
        "Brazil vs Argentina",
        "Guess & Win Reward Guess & Win Reward Guess & Win Reward",
    ),
)

@Composable
fun FifaHistoryScreen(
    modifier: Modifier = Modifier,
    viewModel: FifaMatchesViewModel,
    onBack: () -> Unit,
) {

    // Keyed on Unit, so loadHistories runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadHistories()
    }

    // A 403 error closes the screen.
    val historyState = viewModel.historyLoader.collectAsStateWithLifecycle(
        showLoading = false,
        onConfirm = { error ->
            if (error.exception.getHttpStatusCode() == 403) {
                onBack()
            }
        },
        onCancel = { error ->
            if (error.exception.getHttpStatusCode() == 403) {
                onBack()
            }
        },
    )

    // The top bar and the body both use color_deep_blue, so the bar blends into the page.
    Scaffold(
        modifier = modifier,
        topBar = {
            AtomTopBar(
                title = stringResource(StringResourceIds.history),
                onBackClick = onBack,
                backgroundColor = color_deep_blue,
                titleColor = Color.White,
                iconsColor = Color.White,
            )
        },
        backgroundColor = color_deep_blue,
    ) { innerPadding ->
        FifaHistoryScreenContent(
            modifier = Modifier.padding(innerPadding),
            show = historyState is ConsumerState.Loading,
            list = historyState.getSuccessValue() as List<FifaHistory>?,
        )
    }
}

@Composable
private fun FifaHistoryScreenContent(
    modifier: Modifier = Modifier,
    show: Boolean,
    list: List<FifaHistory>?,
) {
    // Crossfade keys on the loading flag alone, so the 400 ms fade plays only when loading starts
    // or ends. A change in the list while not loading redraws without a fade.
    Crossfade(
        targetState = show,
        animationSpec = tween(durationMillis = 400),
        modifier = modifier.fillMaxSize(),
        label = "fifaHistoryCrossfade",
    ) { isLoading ->
        when {
            isLoading -> {
                FifaHistoryShimmer()
            }

            // isNullOrEmpty sends both a null list and an empty list to the empty-state message.
            !list.isNullOrEmpty() -> {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Items carry no key, so rows are tracked by their position in the list.
                    items(list) {
                        HistoryItemCard(item = it)
                    }
                }
            }

            else -> {
                FifaEmptyDataState(
                    Modifier.padding(top = 32.dp),
                    stringResource(StringResourceIds.no_data_found),
                )
            }
        }
    }
}
