/*
 * Shows one prediction-game match and lets the user choose a winner or a draw, then confirms the
 * choice through a dialog before it is submitted. FifaMatchDetails reads the match list and the
 * predict loader from FifaMatchesViewModel and reads the user's total points from an
 * activity-scoped DashboardViewModel. A tap on a prediction card goes to onResult, which stores a
 * PredictionDialogState; that state decides which dialog is drawn, and confirming a dialog calls
 * submitPrediction. When the predict loader reports success, the loader is reset and the response
 * goes to onSuccess. FifaMatchDetailsContent shows a shimmer placeholder until the match is found,
 * then the match card, the messages, the prediction cards and a countdown.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonSize
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_highlight_green
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.data.model.getImgUrl
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatch
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaMatchPrediction
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.FifaTeam
import mm.cws.telenor.app.features.fifaGuessWin.domain.model.PredictResponse
import mm.cws.telenor.app.features.fifaGuessWin.ui.FifaMatchesViewModel
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel

/**
 * Screen entry point for the match identified by matchId. It owns the dialog state, so every
 * dialog opened from here is driven by predictionState, and clearing that state to null closes the
 * dialog.
 */
@Composable
fun FifaMatchDetails(
    matchId: String,
    viewModel: FifaMatchesViewModel,
    onSuccess: (PredictResponse) -> Unit,
) {
    val deepLinkNavigator = deepLinkNavigator()
    // Scoped to the current activity, so this composable gets the same DashboardViewModel instance
    // as any other composable in that activity that asks for it the same way. The value is null
    // when there is no current activity or it is not a ComponentActivity; userTotalPoint is then
    // null, and a match that requires points ends in the Error dialog.
    val userDetailViewModel: DashboardViewModel? =
        currentActivity()?.let { activity ->
            if (activity is ComponentActivity) {
                viewModel<DashboardViewModel>(viewModelStoreOwner = activity)
            } else {
                null
            }
        }

    val matchesState = viewModel.matchesLoader.collectAsStateWithLifecycle(false)
    val predictState = viewModel.predictLoader.collectAsStateWithLifecycle()

    // The successful match-list payload; only its messages are read directly, as predictFifaPoint.
    val matchSuccess = (matchesState.getSuccessValue() as FifaDashboard?)

    // Finds the match whose id equals matchId; the result is null while the list is not loaded or
    // when no entry has that id, and the content then keeps showing the shimmer.
    val matches = remember(matchesState) {
        (matchesState.getSuccessValue() as FifaDashboard?)?.matches?.firstOrNull { it.id == matchId }
    }

    // The user's point total is read from the dashboard flow; it stays null until that flow
    // delivers a dashboard with star info.
    val dashboard = userDetailViewModel?.getDashboardFlow()?.collectAsStateWithLifecycle()?.value
    val userTotalPoint = dashboard?.starInfo?.totalPoint

    // Null means no dialog is open; each non-null value selects exactly one dialog in the when
    // block below.
    var predictionState by remember { mutableStateOf<PredictionDialogState?>(null) }

    // Reacts to the predict loader. On Success, the value is cast to PredictResponse and the
    // loader is reset before onSuccess runs, so the loader no longer holds that success when the
    // caller handles the response.
    LaunchedEffect(predictState) {
        val reloadPrediction = predictState
        if (reloadPrediction is ConsumerState.Success) {
            val response = reloadPrediction.value as PredictResponse

            viewModel.predictLoader.reset()

            onSuccess(response)
        }
    }

    val predictFifaPoint = matchSuccess?.messages

    // Maps the outcome key passed in from a prediction card ("teamA", "draw" or "teamB") to a
    // dialog state. If the match, its id or the match-list payload is missing, nothing is set and
    // no dialog opens. It is rebuilt when the match, the loader state or the user's points change,
    // so the check uses current points.
    val onResult =
        remember(matches, matchesState, userTotalPoint) {
            { prediction: String ->
                val match = matches
                if (match != null) {
                    val matchId = match.id
                    if (matchId != null) {
                        val matchSuccess = (matchesState.getSuccessValue() as FifaDashboard?)
                        if (matchSuccess != null) {
                            val state =
                                if (matchSuccess.isPointRequired == true) {
                                    val currentPoint = userTotalPoint

                                    // Points are required but the total is unknown, so the Error
                                    // dialog is shown rather than guessing.
                                    if (currentPoint == null) {
                                        PredictionDialogState.Error
                                    } else {
                                        // A null requiredPoints counts as 0.0. Example: a total of
                                        // 150 against requiredPoints 100 gives 150 >= 100.0, so
                                        // the state is ConfirmWithPoints; a total of 80 gives
                                        // NotEnoughPoints.
                                        val isEnough = currentPoint >= (matchSuccess.requiredPoints?.toDouble() ?: 0.0)
                                        if (isEnough) {
                                            PredictionDialogState.ConfirmWithPoints(matchId, prediction)
                                        } else {
                                            PredictionDialogState.NotEnoughPoints
                                        }
                                    }
                                } else {
                                    PredictionDialogState.Confirm(matchId, prediction)
                                }
                            predictionState = state
                        }
                    }
                }
            }
        }

    // The content always gets the onResult lambda; the dialogs are drawn after it so they appear
    // on top of the screen.
    FifaMatchDetailsContent(
        match = matches,
        predictFifaPoint = predictFifaPoint,
        onPredict = onResult,
        modifier = Modifier.fillMaxSize(),
    )

    // Copied into a local val so the smart casts in each branch can read matchId and prediction.
    val predictionResult = predictionState
    when (predictionResult) {
        is PredictionDialogState.Confirm -> {
            // Plain confirmation: it submits with the flag set to false and clears the state.
            // Cancelling only clears the state.
            CommonMessageDialog(
                title = stringResource(R.string.confirm_prediction),
                description = stringResource(R.string.are_you_sure_with_your_prediction_to_continue),
                onConfirmClick = {
                    viewModel.submitPrediction(predictionResult.matchId, predictionResult.prediction, false)
                    predictionState = null
                },
                onCancelClick = { predictionState = null }
            )
        }
        is PredictionDialogState.ConfirmWithPoints -> {
            // The points shown in the popup are the same requiredPoints used in the affordability
            // check, with 0 when the value is absent.
            val reward = (matchesState.getSuccessValue() as FifaDashboard?)?.requiredPoints ?: 0
            // Points confirmation: it submits with the flag set to true, and both confirm and
            // dismiss clear the state.
            ContinuePredictionPopup(
                points = reward,
                onConfirm = {
                    viewModel.submitPrediction(predictionResult.matchId, predictionResult.prediction, true)
                    predictionState = null
                },
                onDismiss = { predictionState = null }
            )
        }
        is PredictionDialogState.NotEnoughPoints -> {
            // On confirm, it builds an https shop URI with the default query parameters and hands
            // it to the deep-link navigator; nothing happens when there is no navigator. Cancel
            // clears the state.
            CommonMessageDialog(
                title = stringResource(R.string.sorry),
                description = stringResource(R.string.fifa_not_enough_point_dialog_msg),
                onConfirmClick = {
                    deepLinkNavigator?.let { navigator ->
                        val uri = Uri.Builder()
                            .scheme("https")
                            .authority("webshop.example")
                            .apply {
                                // appendDefaultParams runs inside apply on the same builder, so
                                // its parameters end up in the built URI after the "shop" path
                                // segment.
                                appendPath("shop")
                                appendDefaultParams()
                            }.build()
                        navigator.handleUri(uri)
                    }
                },
                onCancelClick = { predictionState = null },
            )
        }
        is PredictionDialogState.Error -> {
            // Generic failure dialog; both buttons only close it.
            CommonMessageDialog(
                title = stringResource(R.string.sorry),
                description = stringResource(R.string.something_went_wrong_please_try_again_later),
                onConfirmClick = { predictionState = null },
                onCancelClick = { predictionState = null },
            )
        }
        null -> Unit
    }
}

/**
 * Stateless layout for the match. It receives the match, the server messages and the prediction
 * callback, so everything it shows follows from match.matchPrediction and the message texts.
 */
@Composable
private fun FifaMatchDetailsContent(
    match: FifaMatch?,
    predictFifaPoint: FifaPredictMessages?,
    onPredict: (prediction: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {},
    ) { paddingValues ->
        if (match == null) {
            // Placeholder while the match list is still loading
            FifaMatchDetailsShimmer(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
            )
        } else {
            // The outer column splits the screen between a weighted body and the optional timer
            // card at the bottom. The weight(1f) on the inner column pushes the timer down.
            Column(
                modifier =
                    Modifier
                        .background(color_deep_blue)
                        .padding(paddingValues)
                        .fillMaxSize()
                        .padding(top = 16.dp),
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(horizontal = 16.dp)
                            .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Match card with a no-op click handler; the last argument is passed as false.
                    MatchCard(match, {}, Modifier.padding(bottom = 24.dp), false)

                    // The header texts depend on whether the user has already predicted:
                    // predictMessage before a prediction, predictedMessage after one.
                    if (match.matchPrediction == null) {
                        // Null or blank titles are skipped, so the Text is not emitted at all and
                        // leaves no empty line.
                        val title = predictFifaPoint?.predictMessage?.title?.takeIf { it.isNotBlank() }
                        if (title != null) {
                            Text(
                                text = title,
                                color = color_pure_white,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = atomVisCfBoldTextStyle,
                            )
                        }
                        // Same rule for the message: a null or blank value produces no Text.
                        val message = predictFifaPoint?.predictMessage?.message?.takeIf { it.isNotBlank() }
                        if (message != null) {
                            Text(
                                text = message,
                                color = color_pure_white,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                style = atomVisCfDemiBoldTextStyle,
                            )
                        }
                    } else {
                        // Title text shown once a prediction exists; a blank value is skipped in
                        // the same way.
                        val title = predictFifaPoint?.predictedMessage?.title?.takeIf { it.isNotBlank() }
                        if (title != null) {
                            Text(
                                text = title,
                                color = color_pure_white,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = atomVisCfBoldTextStyle,
                            )
                        }
                        // Message text shown once a prediction exists, under the same blank rule.
                        val message = predictFifaPoint?.predictedMessage?.message?.takeIf { it.isNotBlank() }
                        if (message != null) {
                            Text(
                                text = message,
                                color = color_pure_white,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                style = atomVisCfDemiBoldTextStyle,
                            )
                        }
                    }

                    Spacer(Modifier.height(16.dp))

                    // One card per outcome. The key passed to onPredict is also the value compared
                    // against matchPrediction.prediction, so these strings must stay in sync with
                    // the stored prediction values.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // With no prediction, each card shows the Predict button. With a
                        // prediction, only the card whose key matches shows Predicted, and the
                        // other cards show no button.
                        PredictCard(
                            logo = {
                                AsyncImage(
                                    model = match.teamA?.flagUrl?.getImgUrl(),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                )
                            },
                            text = stringResource(R.string.x_team_will_win, match.teamA?.title ?: ""),
                            showPredict = match.matchPrediction == null,
                            showPredicted = match.matchPrediction?.prediction == "teamA",
                            onClick = { onPredict("teamA") },
                        )

                        // Knockout matches cannot end in a draw
                        if (match.isKnockoutMatch != true) {
                            // The draw card uses an empty 40dp spacer in place of a flag so its
                            // text lines up with the team cards. It is shown when isKnockoutMatch
                            // is false or null.
                            PredictCard(
                                logo = {
                                    Spacer(Modifier.size(40.dp))
                                },
                                text = stringResource(R.string.draw),
                                showPredict = match.matchPrediction == null,
                                showPredicted = match.matchPrediction?.prediction == "draw",
                                onClick = { onPredict("draw") },
                            )
                        }

                        // Team B card; it mirrors the team A card with the "teamB" key.
                        PredictCard(
                            logo = {
                                AsyncImage(
                                    model = match.teamB?.flagUrl?.getImgUrl(),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp),
                                )
                            },
                            text = stringResource(R.string.x_team_will_win, match.teamB?.title ?: ""),
                            showPredict = match.matchPrediction == null,
                            showPredicted = match.matchPrediction?.prediction == "teamB",
                            onClick = { onPredict("teamB") },
                        )
                    }
                }

                // Timer Card
                if (match.matchPrediction == null) {
                    // The countdown is shown only before a prediction is made. A null end time is
                    // passed as an empty string, and FifaCountdown then decides what that yields.
                    TimerCard(
                        endTime = match.predictionEndTime ?: "",
                    )
                }
            }
        }
    }
}

/**
 * Loading placeholder that follows the real layout: a match card with two team placeholders, a
 * title bar, a message bar and the prediction cards.
 */
@Composable
private fun FifaMatchDetailsShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier =
            modifier
                .background(color_deep_blue)
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
            shape = RoundedCornerShape(10.dp),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                TeamDetailShimmer()
                TeamDetailShimmer()
            }
        }

        // Placeholder for the prediction title text.
        Box(
            modifier =
                Modifier
                    .width(200.dp)
                    .height(22.dp)
                    .fifaShimmerEffect(),
        )

        Spacer(
            modifier =
                Modifier
                    .height(8.dp),
        )

        // Placeholder for the prediction message; it is wider and shorter than the title bar.
        Box(
            modifier =
                Modifier
                    .width(260.dp)
                    .height(16.dp)
                    .fifaShimmerEffect(),
        )

        Spacer(
            modifier =
                Modifier
                    .height(24.dp),
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Always three card placeholders, even though a knockout match later shows only two
            // cards.
            repeat(3) { _ ->
                PredictCardShimmer()
            }
        }
    }
}

/**
 * Countdown banner showing the hours, minutes and seconds left until endTime.
 */
@Composable
private fun TimerCard(endTime: String) {
    // The end time is parsed once per distinct endTime string rather than on every recomposition.
    val endTimeMillis = remember(endTime) { FifaCountdown.getEndEpochTimeMillis(endTime) }
    // Holds the latest remaining-time snapshot. Its first value is computed right away, so the
    // banner shows correct numbers before the first one-second tick.
    var endTimeState by remember {
        mutableStateOf(FifaCountdown.getRemainingTimes(endTimeMillis))
    }
    // Recomputes the remaining time once a second. The loop stops once remainingMillis reaches
    // zero or below, or when the effect is cancelled because endTimeMillis changed or the
    // composable left the screen.
    LaunchedEffect(endTimeMillis) {
        while (isActive && endTimeState.remainingMillis > 0L) {
            delay(1000L)
            endTimeState = FifaCountdown.getRemainingTimes(endTimeMillis)
        }
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    brush =
                        Brush.linearGradient(
                            colors =
                                listOf(
                                    color_dark_blue,
                                    color_social_blue,
                                ),
                        ),
                ).padding(horizontal = 32.dp, vertical = 8.dp),
    ) {
        // Decorative image; a null contentDescription keeps it out of accessibility readouts.
        Image(
            painter = painterResource(R.drawable.img_fifa_hour_glass),
            contentDescription = null,
            modifier = Modifier.size(63.dp),
        )

        // The weighted spacer pushes the text column to the end edge of the row.
        Spacer(Modifier.weight(1f))

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            Text(
                text = stringResource(R.string.make_your_prediction_before),
                style = atomVisCfDemiBoldTextStyle,
                fontSize = 14.sp,
                color = color_pure_white,
                fontWeight = FontWeight.Normal,
                modifier = Modifier.padding(bottom = 4.dp),
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Hours pill; each of the three pills has at least 66dp of width so the layout
                // stays steady as digit counts change.
                Box(
                    modifier =
                        Modifier
                            .widthIn(min = 66.dp)
                            .background(
                                color_highlight_green,
                                shape = RoundedCornerShape(100),
                            ).padding(vertical = 3.5.dp, horizontal = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.x_hr, endTimeState.hours.toString()),
                        style = atomVisCfDemiBoldTextStyle,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }

                // Minutes pill, styled the same as the hours pill.
                Box(
                    modifier =
                        Modifier
                            .widthIn(min = 66.dp)
                            .background(
                                color_highlight_green,
                                shape = RoundedCornerShape(100),
                            ).padding(vertical = 3.5.dp, horizontal = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.x_mins, endTimeState.minutes.toString()),
                        style = atomVisCfDemiBoldTextStyle,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }

                // Seconds pill; it is the pill that changes on every tick.
                Box(
                    modifier =
                        Modifier
                            .widthIn(min = 66.dp)
                            .background(
                                color_highlight_green,
                                shape = RoundedCornerShape(100),
                            ).padding(vertical = 3.5.dp, horizontal = 12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.x_secs, endTimeState.seconds.toString()),
                        style = atomVisCfDemiBoldTextStyle,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
    }
}

/**
 * One outcome row: the caller's logo slot, the outcome text, and up to two buttons controlled by
 * separate flags. If both flags were true, both buttons would be drawn side by side.
 */
@Composable
fun PredictCard(
    logo: @Composable () -> Unit,
    text: String,
    showPredict: Boolean,
    showPredicted: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier,
        shape = RoundedCornerShape(5.dp),
        backgroundColor = color_pure_white,
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            logo()
            // weight(1f) lets the text take all the width left after the logo and the buttons, so
            // long team names wrap instead of pushing the buttons off the card.
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .weight(1f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = color_deep_blue,
                style = atomVisCfBoldTextStyle,
            )

            if (showPredict) {
                // The action button; it forwards taps to the caller's onClick.
                AtomButton(
                    modifier =
                        Modifier
                            .heightIn(min = 30.dp)
                            .widthIn(min = 79.dp),
                    text = stringResource(R.string.predict),
                    size = AtomButtonSize.SMALLER,
                    onClick = onClick,
                )
            }
            if (showPredicted) {
                // Status marker drawn as a button; its click handler does nothing.
                AtomButton(
                    modifier =
                        Modifier
                            .heightIn(min = 30.dp)
                            .widthIn(min = 79.dp),
                    text = stringResource(R.string.predicted),
                    onClick = {},
                    size = AtomButtonSize.SMALLER,
                )
            }
        }
    }
}

/**
 * A 62dp shimmer block standing in for one PredictCard.
 */
@Composable
private fun PredictCardShimmer(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(5.dp),
    ) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(62.dp)
                    .fifaShimmerEffect(),
        )
    }
}

/**
 * Placeholder for one team: a circular flag area over a short name bar.
 */
@Composable
private fun TeamDetailShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .size(45.dp)
                    .fifaShimmerEffect(CircleShape),
        )
        Spacer(Modifier.height(10.dp))
        Box(
            modifier =
                Modifier
                    .width(60.dp)
                    .height(14.dp)
                    .fifaShimmerEffect(),
        )
    }
}

/**
 * Dialog asking the user to confirm a prediction that uses points, with the point amount inserted
 * into the message. Back presses and outside taps call onDismiss, just like the Cancel button.
 */
@Composable
private fun ContinuePredictionPopup(
    points: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
    ) {
        Card(
            modifier =
                Modifier
                    .fillMaxWidth(),
            shape = RoundedCornerShape(CornerSize(5.dp)),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Text(
                    text = stringResource(R.string.confirm_prediction),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = atomVisCfBoldTextStyle,
                    fontSize = 16.sp,
                    color = color_deep_blue,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                )

                // The text column keeps its natural width, and the image with weight(1f) fills the
                // rest of the row, scaled with Fit so it keeps its aspect ratio.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // The points value is formatted with string interpolation and passed as
                        // the single format argument of the localized message.
                        Text(
                            text =
                                stringResource(
                                    R.string.continue_to_predict_and_earn_points,
                                    "$points",
                                ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            color = color_deep_blue,
                            modifier =
                                Modifier
                                    .padding(end = 16.dp),
                            style = atomVisCfBoldTextStyle,
                            lineHeight = 20.sp,
                        )
                    }
                    Image(
                        painter = painterResource(R.drawable.img_winnings),
                        contentDescription = null,
                        modifier = Modifier.weight(1f),
                        contentScale = ContentScale.Fit,
                    )
                }

                // Both buttons have weight 1f, so they split the row width equally.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AtomButton(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.weight(1f),
                        onClick = { onDismiss.invoke() },
                    )

                    AtomButton(
                        text = stringResource(R.string.confirm),
                        modifier = Modifier.weight(1f),
                        onClick = onConfirm,
                    )
                }
            }
        }
    }
}

/**
 * Builds a FifaMatch with fixed team and schedule values for previews. With a null prediction,
 * matchPrediction is null, so the content shows Predict buttons and the timer; with a key, the
 * matching card shows Predicted.
 */
private fun sampleMatch(prediction: String? = null): FifaMatch =
    FifaMatch(
        "m1",
        1,
        "2026-05-24T12:00:00+06:30",
        "MetLife Stadium, New York",
        "group",
        "Group A",
        false,
        null,
        null,
        "scheduled",
        FifaTeam("t1", "Brazil", null),
        FifaTeam("t2", "Argentina", null),
        prediction?.let { FifaMatchPrediction(prediction = it) },
        "2026-05-23T12:00:00+06:30",
    )
