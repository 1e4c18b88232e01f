/*
 * Renders a scrollable list of match cards, fed by a view model's loader state and a separate
 * refreshing flag. FifaMatchesScreen collects both, casts the success value to FifaDashboard and
 * passes plain values to Content. Content picks a skeleton list, an empty message or the full
 * list, and always overlays a pull-to-refresh indicator and a back button. Each MatchCard formats
 * its kickoff through the shared dateFormatter, picks its badge with computeMatchStatus and draws
 * two TeamDisplay columns. Every placeholder, from banner to skeleton cards, is painted by the
 * fifaShimmerEffect modifier.
 */
package unnamed

import java.util.Locale

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImagePainter
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont400WeightTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_dark_blue
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatchPrediction
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaTeam
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel

/**
 * One formatter instance is shared by every MatchCard; its result is only read inside remember, so
 * formatting runs once per distinct match rather than on every recomposition.
 */
private val dateFormatter = IsoDateFormatter()

/**
 * Stateless body of the screen: all data and callbacks arrive as parameters, so it can be driven
 * by the view model or by sample data alike.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    state: FifaDashboard?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onSubmit: (matchId: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The pull gesture calls onRefresh, and the indicator stays visible for as long as the caller
    // keeps isRefreshing true.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh)
    // Children are stacked in order, so the indicator and back button declared after the list are
    // drawn on top of it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pullRefresh(pullRefreshState)
            .background(color_deep_blue)
    ) {
        // The skeleton appears only on a first load with nothing to show; once a dashboard exists
        // it stays on screen during later loads. When loading is false and state is null, only the
        // indicator and back button remain.
        if (isLoading && state == null) {
            FifaMatchesShimmer()
        } else if (state != null) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 48.dp)
            ) {
                item {
                    FifaMatchesHeader(state.bannerUrl)
                }
                // A null list and an empty list are treated differently: empty shows the message
                // below, while null falls through to the description with no cards.
                val list = state.matches
                if (list != null && list.isEmpty()) {
                    item {
                        Text(
                            text = "No matches available",
                            color = color_pure_white,
                            style = atomVisCfRegularFont400WeightTextStyle
                        )
                    }
                } else {
                    item {
                        Text(
                            text = state.description.orEmpty(),
                            modifier = Modifier.padding(vertical = 16.dp),
                            color = color_pure_white,
                            style = atomVisCfDemiBoldTextStyle
                        )
                    }
                    // Keys must be unique within the list, since LazyColumn rejects duplicate
                    // keys; the id is also what onSubmit receives when a card is tapped.
                    items(state.matches ?: emptyList(), key = { it.id }) { match ->
                        MatchCard(match, onClick = { onSubmit(match.id) })
                    }
                }
            }
        }
        PullRefreshIndicator(
            isRefreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter),
            contentColor = color_social_blue
        )
        // Padded and pinned to the top start so it sits clear of the list's 16dp content padding.
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .padding(start = 4.dp, top = 8.dp)
                .align(Alignment.TopStart)
        ) {
            // No content description is given, so accessibility services get no label for this
            // button.
            Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = color_pure_white)
        }
    }
}

/**
 * ViewModel-connected Screen
 */
@Composable
fun FifaMatchesScreen(
    viewModel: FifaMatchesViewModel,
    onBack: () -> Unit = {},
    onSubmit: (String) -> Unit = {}
) {
    // A 403 from either the initial load or a refresh leaves the screen
    val loadState = viewModel.matchesLoader.collectAsStateWithLifecycle(
        showLoading = false,
        onConfirm = { error ->
            val code = error.exception.getHttpStatusCode()
            if (code != null && code == 403) {
                // Leaving here hands navigation to the caller's onBack, the same callback the back
                // arrow uses.
                onBack()
            }
        },
        onCancel = { error ->
            val code = error.exception.getHttpStatusCode()
            if (code != null && code == 403) {
                // The cancel path applies the same 403 check, so dismissing the error behaves like
                // confirming it.
                onBack()
            }
        }
    )
    // Refresh progress comes from a separate flow, so pull-to-refresh can spin without the loader
    // switching to its loading state.
    val isRefreshing by viewModel.loading.collectAsStateWithLifecycle()
    // The loader's success value must be a FifaDashboard or null for this cast to hold; null
    // covers loading and error states.
    val state = loadState.getSuccessValue() as FifaDashboard?
    val isLoading = loadState is ConsumerState.Loading
    Content(
        state,
        isLoading,
        isRefreshing,
        viewModel::refresh,
        onBack,
        onSubmit
    )
}

/**
 * Header banner with a shimmer placeholder until the image has loaded
 */
@Composable
private fun FifaMatchesHeader(url: ImageUrl?, modifier: Modifier = Modifier) {
    // Starts true so the shimmer covers the banner from the first frame, before any image state is
    // reported.
    var isImageLoading by remember { mutableStateOf(true) }
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Any state other than Success, including an error, keeps the flag true, so a failed
        // banner leaves the shimmer showing.
        AtomImageView(
            url,
            Modifier.width(184.dp),
            contentDescription = "FIFA Guess & Win Banner",
            contentScale = ContentScale.FillWidth,
            onState = { isImageLoading = it !is AsyncImagePainter.State.Success }
        )
        // Drawn after the image inside the centred Box, so the 184 by 124 placeholder overlays the
        // same spot.
        if (isImageLoading) {
            Spacer(
                Modifier
                    .width(184.dp)
                    .height(124.dp)
                    .fifaShimmerEffect()
            )
        }
    }
}

/**
 * List of loading skeletons
 */
@Composable
fun FifaMatchesShimmer(count: Int = 4, modifier: Modifier = Modifier) {
    // Uses the same content padding as Content so skeletons line up with the real list when it
    // replaces them.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 48.dp)
    ) {
        item {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(124.dp)
                    .fifaShimmerEffect()
            )
        }
        // Gap standing in for the description text that precedes the cards in the real list.
        item {
            Spacer(Modifier.height(16.dp))
        }
        // With the default count of 4, four skeleton cards follow, each with a 12dp bottom gap.
        items(count) {
            MatchCardShimmer(Modifier.padding(bottom = 12.dp))
        }
    }
}

/**
 * Individual match card with team flags, kickoff info and prediction status
 */
@Composable
fun MatchCard(
    match: FifaMatch,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    visible: Boolean = true
) {
    // Recomputed only when match changes. Example: group name "Group A" and a time the formatter
    // cannot parse give "(Group A) " followed by the raw matchTime string.
    val title = remember(match) {
        val formatted = dateFormatter.formatIsoDate(match.matchTime)
        // A null from the formatter falls back to the unformatted string, so the header always has
        // some time text.
        val time = formatted ?: match.matchTime
        "(" + match.groupName + ") " + time
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = color_pale_dark_blue
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.linearGradient(
                            listOf(color_social_blue, Color(0xFF2449F9))
                        )
                    )
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Takes the remaining width via weight and shrinks between 14sp and 11sp to keep
                // the title on one line beside the badge.
                AutoResizeText(
                    title,
                    FontSizeRange(11.sp, 14.sp),
                    Modifier.weight(1.0f),
                    color_pure_white,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = atomVisCfDemiBoldTextStyle
                )
                // Callers can pass visible false to hide the status area while keeping the header
                // layout.
                if (visible) {
                    // Status is derived on each recomposition; only PREDICTED actually draws
                    // anything.
                    MatchStatusBadge(computeMatchStatus(match))
                }
            }
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // Both team columns share weight 1, so they split the width left after the fixed
                // "vs" box equally.
                TeamDisplay(match.teamA, Modifier.weight(1.0f))
                // Height matches the 45dp flag size, so the centred "vs" lines up with the flags
                // rather than the team names.
                Box(
                    modifier = Modifier.height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.vs),
                        color = color_deep_blue,
                        fontSize = 20.sp,
                        textAlign = TextAlign.Center,
                        style = atomVisCfRegularFont400WeightTextStyle
                    )
                }
                TeamDisplay(match.teamB, Modifier.weight(1.0f))
            }
        }
    }
}

/**
 * Skeleton copy of MatchCard's team row only, with no header strip, sized to match its 16dp
 * vertical padding.
 */
@Composable
private fun MatchCardShimmer(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        backgroundColor = color_pale_dark_blue,
        elevation = 4.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            TeamShimmer(Modifier.weight(1.0f))
            TeamShimmer(Modifier.weight(1.0f))
        }
    }
}

/**
 * Badge shown only for matches the user has already predicted
 */
@Composable
private fun MatchStatusBadge(status: MatchStatus) {
    // SCHEDULED and RESTRICTED fall through and render nothing, leaving the header with only the
    // title.
    if (status == MatchStatus.PREDICTED) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_fifa_check),
                null,
                Modifier.size(24.dp)
            )
            Text(
                stringResource(R.string.predicted),
                color = color_pure_white,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = atomVisCfDemiBoldTextStyle
            )
        }
    }
}

/**
 * A null team still renders the layout, with no flag URL and an empty name.
 */
@Composable
private fun TeamDisplay(team: FifaTeam?, modifier: Modifier = Modifier) {
    Column(
        modifier.padding(horizontal = 16.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        val flagUrl: ImageUrl? = team?.flagUrl
        val description = (team?.title) + " flag"
        // The shadow is drawn before the clip with clip false, so it spreads outside the 45dp
        // circle while the image itself is cut to the circle.
        AtomImageView(
            flagUrl,
            Modifier
                .size(45.dp)
                .shadow(4.dp, CircleShape, clip = false)
                .clip(CircleShape),
            contentDescription = description,
            contentScale = ContentScale.FillBounds
        )
        Spacer(Modifier.height(10.dp))
        val title = team?.title ?: ""
        // Locale.ROOT keeps upper-casing independent of the device language, so names render the
        // same in every locale.
        val upperTitle = title.uppercase(Locale.ROOT)
        Text(
            upperTitle,
            color = color_deep_blue,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = atomVisCfDemiBoldTextStyle
        )
    }
}

/**
 * Mirrors TeamDisplay's geometry: a 45dp circle, a 10dp gap and a short bar in place of the
 * two-line name.
 */
@Composable
private fun TeamShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier.padding(horizontal = 16.dp),
        Arrangement.Center,
        Alignment.CenterHorizontally
    ) {
        Box(
            Modifier
                .size(45.dp)
                .fifaShimmerEffect(CircleShape)
        )
        Spacer(Modifier.height(10.dp))
        Box(
            Modifier
                .width(60.dp)
                .height(14.dp)
                .fifaShimmerEffect()
        )
    }
}

/**
 * A prediction wins over the schedule; unpredicted matches that are not scheduled are restricted
 */
private fun computeMatchStatus(match: FifaMatch): MatchStatus {
    // A prediction takes precedence over the status field. In the sample data, match "2" is
    // predicted, "1" is scheduled and "3" with status "live" is restricted.
    return if (match.matchPrediction != null) {
        MatchStatus.PREDICTED
    } else {
        // Exact, case-sensitive comparison: any other value, including different casing, yields
        // RESTRICTED.
        if (match.status == "scheduled") {
            MatchStatus.SCHEDULED
        } else {
            MatchStatus.RESTRICTED
        }
    }
}

/**
 * Shimmer Effect for Loading State
 */
fun Modifier.fifaShimmerEffect(shape: Shape = RoundedCornerShape(8.dp)): Modifier = composed {
    // Inside composed, each modified element remembers its own transition, so separate
    // placeholders animate independently.
    val infiniteTransition = rememberInfiniteTransition(label = "fifaShimmer")
    // Runs linearly from 0 to 1000 over 1200 ms, then jumps back to 0 rather than reversing.
    val offset by infiniteTransition.animateFloat(
        0.0f,
        1000.0f,
        infiniteRepeatable(
            tween(1200, easing = LinearEasing),
            RepeatMode.Restart
        ),
        label = "fifaShimmer"
    )
    // The gradient band runs diagonally from (offset - 500, offset - 500) to (offset, offset). At
    // offset 250 it spans (-250, -250) to (250, 250), so the lighter centre colour sits at the
    // origin and then sweeps down and right as the offset grows.
    background(
        Brush.linearGradient(
            listOf(
                Color(0xFF0D1A6B),
                Color(0xFF1A2E9E),
                Color(0xFF0D1A6B)
            ),
            Offset(offset - 500.0f, offset - 500.0f),
            Offset(offset, offset)
        ),
        shape
    )
}

/**
 * Builds a dashboard whose three matches take each branch of computeMatchStatus once.
 */
private fun createSampleState(): FifaDashboard {
    val matches = listOf(
        createSampleMatch("1", "scheduled", null),
        createSampleMatch("2", "scheduled", "draw"),
        createSampleMatch("3", "live", null)
    )

    return FifaDashboard(
        null,
        "You have ONE free prediction chance for today",
        100,
        false,
        matches,
        "Terms & Conditions"
    )
}

/**
 * Every sample match shares the same teams, number and time; only the id, status and prediction
 * vary.
 */
private fun createSampleMatch(matchId: String, status: String, prediction: String?): FifaMatch {
    val matchNumber = 1
    val teamA = FifaTeam("t1", "Brazil", null)
    val teamB = FifaTeam("t2", "Argentina", null)

    val matchPrediction: FifaMatchPrediction?
    if (prediction != null) {
        // Only the fourth argument is filled; any non-null prediction string is enough to make the
        // match PREDICTED.
        matchPrediction = FifaMatchPrediction(null, null, null, prediction)
    } else {
        matchPrediction = null
    }

    return FifaMatch(matchId, matchNumber, "2026-06-23T00:30:00+06:30", "MetLife Stadium, New York", "group", "Group A", null, null, null, status,
        teamA, teamB, matchPrediction)
}
