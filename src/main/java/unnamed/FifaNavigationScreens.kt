/*
 * Compose screens for the World Cup guess-and-win flow: the bottom tab bar, the screen shown after
 * a prediction, a single result's detail and the loading placeholders for results. FifaBottomBar
 * highlights the tab whose route matches the current navigation destination and passes clicks to
 * the caller, which does the navigating. PredictionSuccessScreen shows the PredictResponse it is
 * given and leaves through the activity's back dispatcher. ResultDetailScreen and ResultsShimmer
 * show a result card or placeholder blocks, with exit left to the caller's onBack.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel
import mm.cws.telenor.app.features.fifaGuessWin.ui.navigation.FifaTab

/** The bottom tabs (FifaTab: Matches, Results, History, T&C); the current destination's is selected. */
@Composable
fun FifaBottomBar(currentDestination: NavDestination?, onTabClick: (FifaTab) -> Unit) {
    BottomNavigation(backgroundColor = color_pure_white) {
        // Tabs appear in FifaTab's declaration order. A tab is selected when the destination's
        // route has the same type as the tab's route, so a null destination selects none.
        FifaTab.entries.forEach { tab ->
            BottomNavigationItem(
                selected = currentDestination?.hasRoute(tab.route::class) == true,
                onClick = { onTabClick(tab) },
                icon = { Icon(painterResource(tab.iconRes), contentDescription = null, Modifier.size(24.dp)) },
                label = { Text(stringResource(tab.titleRes), fontSize = 12.sp) },
                selectedContentColor = color_social_blue,
                unselectedContentColor = color_deep_blue,
            )
        }
    }
}

/** After a prediction: the backend's good-luck message (and its LMS one), Okay goes back to the tabs. */
@Composable
fun PredictionSuccessScreen(response: PredictResponse, viewModel: FifaMatchesViewModel) {
    // Read once during composition. Without a dispatcher owner this is null and the Okay button
    // does nothing.
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Column(
        Modifier.fillMaxSize().background(color_deep_blue).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            Modifier.fillMaxWidth().background(color_pale_dark_blue).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A missing goodLuck object or title shows an empty text instead of failing.
            Text(response.goodLuck?.title.orEmpty(), color = color_social_blue, fontSize = 24.sp,
                textAlign = TextAlign.Center, style = atomVisCfBoldTextStyle)
            Image(painterResource(R.drawable.img_fifa_muscot_gogo), contentDescription = null, Modifier.size(120.dp))
            Text(response.goodLuck?.message.orEmpty(), color = color_deep_blue, fontSize = 16.sp,
                textAlign = TextAlign.Center, style = atomVisCfDemiBoldTextStyle)
        }
        // The LMS line appears only when its message is non-null and not blank, so an empty or
        // whitespace message leaves no gap in the column.
        response.lms?.message?.takeIf { it.isNotBlank() }?.let {
            Text(it, color = Color.White, textAlign = TextAlign.Center, style = atomVisCfDemiBoldTextStyle)
        }
        // Okay acts like a system back press, so the screen shown next is whatever sits below this
        // one on the back stack.
        AtomButton(text = stringResource(R.string.label_okay), modifier = Modifier.fillMaxWidth(),
            onClick = { back?.onBackPressed() })
    }
}

/** One result opened from the results tab: the match's result card. */
@Composable
fun ResultDetailScreen(model: FifaMatchesViewModel, fifaMatch: FifaMatch, onBack: () -> Unit) {
    Scaffold(
        topBar = {
            AtomTopBar(title = stringResource(R.string.fifa_label_results), onBackClick = onBack,
                titleColor = Color.White, iconsColor = Color.White, backgroundColor = color_deep_blue)
        },
        backgroundColor = color_deep_blue,
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            // The card is drawn only from the match passed in, so no loading state is needed here.
            FifaMatchResultCard(item = fifaMatch)
        }
    }
}

/** Placeholder rows while the results load. */
@Composable
fun ResultsShimmer(modifier: Modifier = Modifier, itemCount: Int = 3) {
    Column(modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // With the default of 3 blocks, each 120dp tall and spaced 16dp apart, the placeholders
        // take 3 × 120 + 2 × 16 = 392dp plus the 16dp outer padding.
        repeat(itemCount) {
            // A Spacer has no content of its own, so its 60dp vertical padding on each side gives
            // it its 120dp height.
            androidx.compose.foundation.layout.Spacer(Modifier.fillMaxWidth().padding(vertical = 60.dp).fifaShimmerEffect())
        }
    }
}
