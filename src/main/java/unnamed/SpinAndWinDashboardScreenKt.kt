/*
 * Renders the Spin & Win dashboard in Compose: a stateful entry screen feeds a stateless content
 * composable. The entry screen maps the state's prizes into wheel items, keeps the wheel state,
 * and collects the startSpin flow, treating each emitted string as the winning item id to spin to.
 * The content picks a background by theme, then shows either a spinner while loading or a
 * scrollable column with the spin count, the wheel on its stand, the spin button and two link
 * rows. A campaign dialog or an error dialog can appear on top, and both leave the screen through
 * onBackPress.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.color_tasty_peach
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel

/**
 * Stateful entry point: it owns analytics and the wheel state and leaves rendering to
 * SpinAndWinDashboardContent. Spinning is two-phase: onSpinClick only reports the tap, and the
 * wheel moves when the caller emits a winning id on startSpin, with onSpinComplete called back
 * when the spin ends.
 */
@Composable
fun SpinAndWinDashboardScreen(
    modifier: Modifier = Modifier,
    uiState: DashboardState,
    startSpin: Flow<String>,
    onSpinClick: () -> Unit,
    onSpinComplete: () -> Unit,
    onBackPress: () -> Unit,
    onHistory: () -> Unit,
    onTermsAndConditions: () -> Unit,
) {
    // The tracker is looked up inside remember, so recompositions reuse the same instance instead
    // of asking the view model again.
    val clevertapViewModel = hiltViewModel<ClevertapViewModel>()
    val analytics = remember { clevertapViewModel.getAnalytics(AnalyticsTracker::class) }
    // Keyed on Unit, this effect runs once each time the screen enters composition, so
    // recompositions never log the landing event again.
    LaunchedEffect(key1 = Unit) {
        analytics.trackEvent("Spin & Win Landing Page", null)
    }
    // A null prize list yields null items rather than an empty list; null image or name fields
    // become empty strings, so each prize still gets a wheel slot.
    val spinItems = uiState.prizes?.map {
        SpinItem(
            image = it.image.orEmpty(),
            name = it.name.orEmpty()
        )
    }

    val spinWheelState = rememberSpinWheelState(items = spinItems)

    // The guard drops any emission that arrives while the wheel has no items, such as before
    // prizes load; it is not queued for later. The round count comes from repeatCount, for example
    // 3 gives three rounds, and falls back to 5 when repeatCount is null.
    startSpin.collectFlowEffect(spinWheelState) { winningItem ->
        if(spinWheelState.items.isNotEmpty()) {
            spinWheelState.spinTo(
                itemId = winningItem,
                rounds = uiState.repeatCount?.toInt() ?: 5,
                duration = 2,
                onSpinComplete = {
                    onSpinComplete()
                }
            )
        }
    }

    // The spin tap logs "SPIN NOW" before forwarding, so the event is recorded even if the caller
    // then declines to emit a winning id.
    SpinAndWinDashboardContent(
        modifier = modifier,
        uiState = uiState,
        onSpinNow = {
            analytics.trackEvent("SPIN NOW", null)
            onSpinClick()
        },
        onBackPress = onBackPress,
        onHistory = onHistory,
        onTermsAndConditions = onTermsAndConditions,
        spinWheel = spinWheelState
    )
}

/**
 * Stateless rendering of DashboardState; every user action is passed back up through the lambdas,
 * and the only state it reads besides uiState is the wheel state it receives.
 */
@Composable
private fun SpinAndWinDashboardContent(
    modifier: Modifier = Modifier,
    uiState: DashboardState,
    onSpinNow: () -> Unit,
    onBackPress: () -> Unit,
    onHistory: () -> Unit,
    onTermsAndConditions: () -> Unit,
    spinWheel: SpinWheelState
) {
    // The Scaffold's inner padding goes on the root Box so the background and content start below
    // the top bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            AtomTopBar(
                title = stringResource(R.string.spin_and_win),
                onBackClick = onBackPress
            )
        },
        content = { defaultPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(defaultPadding)
            ) {
                // DEFAULT draws the blue gradient with the arrow artwork, and CHRISTMAS draws a
                // full-screen image cropped from the top centre. Any other theme draws nothing
                // here.
                when (uiState.theme) {
                    Theme.DEFAULT -> SpinWheelBackground(enabled = true)
                    Theme.CHRISTMAS -> {
                        Image(
                            modifier = Modifier.fillMaxSize(),
                            painter = painterResource(id = R.drawable.bg_spin_and_win_christmas),
                            contentDescription = "",
                            alignment = Alignment.TopCenter,
                            contentScale = ContentScale.Crop
                        )
                    }

                    else -> {}
                }

                // While loading, only the spinner is shown, so the campaign and error dialogs
                // below cannot appear until loading ends.
                if (uiState.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Scrolling is applied before the padding, so the 25dp and 12dp insets sit
                        // inside the scrolled content and scroll with it.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(top = 25.dp, bottom = 12.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(16.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = uiState.spinChanceTitle
                                        ?: stringResource(R.string.your_spin_chance),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontFamily = atomVisCfBoldFontFamily,
                                )

                                // A null spin count shows "0" instead of leaving the pill empty.
                                Text(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(30.dp))
                                        .background(color = color_sweet_pink)
                                        .padding(horizontal = 16.dp, vertical = 4.dp),
                                    text = (uiState.spinCount?.toInt()?.toString() ?: "0"),
                                    color = Color.White,
                                    fontSize = 18.sp,
                                    fontFamily = atomVisCfBoldFontFamily,
                                )
                            }
                            // Spin wheel main Frame
                            SpinWheelFrame(
                                modifier = Modifier.padding(top = 20.dp),
                                state = spinWheel
                            )
                            // Spin Button
                            Box(
                                modifier = Modifier
                                    .padding(top = 32.dp)
                                    .widthIn(min = 216.dp)
                                    .heightIn(min = 51.dp)
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(
                                        brush =
                                            if (uiState.isSpinEnabled)
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        color_sweet_pink,
                                                        color_tasty_peach
                                                    )
                                                )
                                            else
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        color_tasty_peach,
                                                        color_tasty_peach
                                                    )
                                                )
                                    )
                                    .clickable(
                                        enabled = uiState.isSpinEnabled,
                                        onClick = {
                                            onSpinNow()
                                        }
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // When spinning is disabled, a small spinner replaces the label.
                                // Together with the flat peach gradient and the disabled clickable
                                // above, this marks the button as busy rather than hiding it.
                                if (uiState.isSpinEnabled.not()) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(30.dp),
                                        color = Color(0xB2F3F6F5)
                                    )
                                } else {
                                    Text(
                                        modifier = Modifier
                                            .padding(
                                                horizontal = 40.dp,
                                                vertical = 4.dp
                                            )
                                            .paddingFromBaseline(
                                                top = 25.dp,
                                                bottom = 10.dp
                                            ),
                                        text = uiState.spinButtonTitle ?: stringResource(R.string.spin_now),
                                        color = Color.White,
                                        fontSize = 20.sp,
                                        fontFamily = atomVisCfBoldFontFamily,
                                    )
                                }
                            }
                            // The history and terms rows are inset 8dp on each side and spaced
                            // 16dp apart; each title falls back to a string resource when the
                            // state gives none.
                            Column(
                                modifier = Modifier
                                    .padding(start = 8.dp, top = 32.dp, end = 8.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                SpinWinBottomButton(
                                    title = uiState.historyTitle ?: stringResource(R.string.tu_winning_history),
                                    onClick = onHistory
                                )

                                SpinWinBottomButton(
                                    title = uiState.terms?.title ?: stringResource(R.string.all_terms_conditions),
                                    onClick = onTermsAndConditions
                                )
                            }
                            // The dialog shows unless the status check returns exactly true, so a
                            // missing campaign or a null status also shows it, with an empty title
                            // and message. Dismissing it or pressing OK both call onBackPress.
                            if (uiState.campaign?.status?.isOne() != true) {
                                CommonMessageDialog(
                                    title = uiState.campaign?.title.orEmpty(),
                                    message = uiState.campaign?.message.orEmpty(),
                                    onDismissRequest = { onBackPress() },
                                    onOkClick = { onBackPress() },
                                    okButtonText = stringResource(R.string.label_okay)
                                )
                            }
                        }
                        // The error dialog sits outside the scrolling column and is independent of
                        // the campaign check, so both dialogs can be up at once. Here too,
                        // dismissing or pressing OK exits through onBackPress.
                        uiState.error?.let {
                            CommonMessageDialog(
                                title = it.title,
                                message = it.message,
                                onDismissRequest = { onBackPress() },
                                onOkClick = { onBackPress() },
                                okButtonText = stringResource(R.string.label_okay)
                            )
                        }
                    }
                }
            }
        }
    )
}

/**
 * The horizontal gradient is always drawn. The arrow image is drawn only when enabled is true, and
 * the default is false, so callers must opt in as the DEFAULT theme does.
 */
@Composable
fun SpinWheelBackground(
    enabled: Boolean = false
) {
    Box(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(listOf(color_social_blue, color_dark_blue))
            )
            .fillMaxSize()
    ) {
        if (enabled) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                painter = painterResource(id = R.drawable.ic_spin_win_bg_arrow),
                contentDescription = "",
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

@Composable
fun SpinWheelFrame(
    modifier: Modifier = Modifier,
    state: SpinWheelState
) {
    // Sizes come from the screen width in dp: on a 360dp screen the frame is 252dp wide (70%) and
    // about 289.8dp tall (1.15 times the width). The extra height leaves room for the stand below
    // the wheel.
    LocalConfiguration.current.run {
        val frameWidth = Dp(screenWidthDp * 0.7f)
        val frameHeight = Dp(frameWidth.value * 1.15f)

        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .width(frameWidth)
                    .height(frameHeight)
            ) {
                // The stand and the wheel overlap in one Box: the stand is anchored to the bottom
                // and the wheel to the top. The wheel gets frameWidth so its size follows the same
                // screen-based calculation.
                Image(
                    painter = painterResource(id = R.drawable.spin_win_stand),
                    contentDescription = null,
                    modifier = Modifier
                        .align(alignment = Alignment.BottomCenter)
                )

                SpinWheel(
                    modifier = Modifier.align(alignment = Alignment.TopCenter),
                    spinState = state,
                    width = frameWidth
                )
            }
        }
    }
}

/**
 * Modifier order matters here: clip comes before clickable so the ripple stays inside the 5dp
 * corners. The background and shadow fill the whole row, and the padding comes last so only the
 * text and icon are inset.
 */
@Composable
fun SpinWinBottomButton(
    modifier: Modifier = Modifier,
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                shape = RoundedCornerShape(
                    size = 5.dp
                )
            )
            .clickable(
                onClick = {
                    onClick.invoke()
                }
            )
            .background(
                color = Color(0xB2F3F6F5)
            )
            .innerShadow(
                color = Color.White.copy(.50f),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            color = color_dark_blue,
            fontSize = 14.sp,
            fontFamily = atomVisCfDemiBold,
            lineHeight = 25.48.sp
        )

        // With SpaceBetween, the arrow icon is pushed to the far end of the row whatever the
        // title's length; the 2dp padding shrinks the drawn icon within its 24dp box.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(2.dp),
            painter = painterResource(id = R.drawable.ic_arrow_right),
            tint = color_dark_blue,
            contentDescription = ""
        )
    }
}
