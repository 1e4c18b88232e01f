/*
 * Renders the landing flow of the game in Compose. LandingScreen reads the view model's state and
 * picks one screen per landing stage, and each sub-screen's callback calls applyLandingState to
 * move to the next stage: Onboarding, then Tutorial, then Name or Shop, then Dashboard. In the
 * dashboard stage, LandingContent sends navigation targets out through onEvent. It sends game
 * actions back into the model through dispatchAction. An alert overlay is composed after the stage
 * branch, so it can appear over any stage, and dismissing it clears the alert in the model.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameLevel
import mm.cws.telenor.app.game.united.data.model.UnitedLandingState
import mm.cws.telenor.app.game.united.landing.LandingViewModel
import mm.cws.telenor.app.game.united.purchase.RepurchasePopup as UntimedPackPurchase

/**
 * Draws a drawable stretched with FillBounds, so the aspect ratio can distort. fillMaxSize is
 * applied again on top of any caller modifier, so the image takes all the space its parent allows.
 */
@Composable
internal fun LandingBackground(
    modifier: Modifier = Modifier.fillMaxSize(),
    drawable: Int = R.drawable.united_landing_bg
) {
    AtomImageView(
        null,
        modifier = modifier.fillMaxSize(),
        drawableId = drawable,
        contentScale = ContentScale.FillBounds
    )
}

@Composable
private fun LandingContent(
    uiState: LandingUi,
    modifier: Modifier = Modifier,
    onNavigate: (Any) -> Unit = {},
    onRoute: (GameAction) -> Unit = {}
) {
    // profile is null when couponData or its profile is null, and the jersey check below then
    // shows the placeholder image.
    val profile = uiState.couponData?.profile
    Scaffold { paddingValues ->
        Box(
            modifier = modifier
                .fillMaxSize()
                .padding(paddingValues)
                .systemBarsPadding()
        ) {
            // Composed first so that, in Box order, it sits behind both the spinner and the
            // content column.
            LandingBackground()
            if (uiState.loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The back action is mapped to a GameAction by matching the constant name.
                    // valueOf throws IllegalArgumentException if GameAction has no constant with
                    // that name.
                    LandingTopBar(
                        data = uiState.couponData,
                        back = NavigateBack(true),
                        onNavigate = onNavigate,
                        onBackAction = { onRoute(GameAction.valueOf(it.name)) }
                    )
                    Spacer(modifier = Modifier.height(64.dp))
                    // A play click first dispatches PLAY to the model and then navigates to the
                    // level screen, so the action is sent before the screen changes.
                    LandingCenter(
                        coupon = uiState.couponData,
                        onClick = {
                            onRoute(GameAction.PLAY)
                            onNavigate(UnitedGameLevel)
                        },
                    )
                    // The placeholder image at 80% width is shown when there is no jersey,
                    // including when there is no profile at all.
                    if (profile?.jersey == null) {
                        Image(
                            painter = painterResource(R.drawable.ic_united_landing_cat),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth(.8f),
                            contentScale = ContentScale.FillWidth
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            AtomImageView(
                                profile.jersey.image,
                                modifier = Modifier.size(220.dp)
                            )
                            // The football is drawn over the 220dp jersey. Vertical bias 1 puts it
                            // at the bottom. Horizontal bias -0.5 puts it halfway between the
                            // centre and the left edge, and the 55dp start padding then moves it
                            // further right.
                            AtomImageView(
                                profile.football?.image,
                                modifier = Modifier
                                    .padding(start = 55.dp)
                                    .size(55.dp)
                                    .align(BiasAlignment(horizontalBias = -0.5f, verticalBias = 1f))
                            )
                        }
                    }

                    LandingBottomBar(data = uiState.couponData, onClick = onNavigate)
                }
            }
        }
    }
}

@Composable
fun LandingScreen(
    modifier: Modifier = Modifier,
    model: LandingViewModel = hiltViewModel(),
    onEvent: (Any) -> Unit = {}
) {
    // Collection pauses while the lifecycle is below STARTED. Each new state recomposes this
    // function and may switch the branch below.
    val rootState by model.uiState.collectAsStateWithLifecycle()
    // States without a branch here render nothing except the alert.
    when (rootState.state) {
        UnitedLandingState.Onboarding -> OnboardingScreen(
            onSkip = { model.applyLandingState(UnitedLandingState.Tutorial) }
        )

        UnitedLandingState.Tutorial -> TutorialScreen(
            onFinished = {
                if (rootState.couponData?.profile?.nameSetup == true)
                    model.applyLandingState(UnitedLandingState.Name)
                else model.applyLandingState(UnitedLandingState.Shop)
            },
        )

        UnitedLandingState.Name -> NameScreen(
            onFinished = { e ->
                if (e is NavigateBack) model.applyLandingState(UnitedLandingState.Shop)
                else onEvent(e)
            },
        )

        UnitedLandingState.Shop -> ShopScreen(
            onBack = { model.applyLandingState(UnitedLandingState.Dashboard) },
            onPurchasePopup = onEvent ,
        )

        UnitedLandingState.Dashboard -> {
            // Keyed on Unit, so the screen is reported once each time the Dashboard branch enters
            // composition. Leaving and re-entering Dashboard reports it again.
            LaunchedEffect(Unit) {
                model.reportScreen()
            }
            LandingContent(
                uiState = rootState,
                modifier = modifier,
                onNavigate = onEvent,
                onRoute = {
                    model.dispatchAction(it)
                }
            )
            // Both popups are composed after the content, so they are drawn on top of it.
            DailyLuckyChancePopup()
            UntimedPackPurchase()
        }

        else -> {}
    }

    // The alert sits outside the when, so it can show in every stage.
    UnitedGameAlert(alert = rootState.alert, onDismiss = {
        model.clearAlert()
    })
}
