/*
 * Draws the level map from LevelViewModel's levelInfoState, collected with lifecycle awareness.
 * While the coupon call is loading or there is no level info, only a centered spinner shows over
 * the background; otherwise the top bar and the level list show. A tap on a level navigates to
 * UnitedGameStarter with that level's id and lock flag. UnitedGameAlert is composed in every
 * branch with the state's coupon error.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameStarter
import mm.cws.telenor.app.game.united.level.LevelViewModel

/**
 * The level map (UnitedGameLevel): the landing's top bar over the levels of the coupon; a level
 * starts through UnitedGameStarter (a locked one through its unlock).
 */
@Composable
fun LevelScreen(navigator: NavHostController, model: LevelViewModel = hiltViewModel()) {
    val state by model.levelInfoState.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        LandingBackground()
        // Copying to a local lets the else branch treat levelInfo as non-null; the delegated state
        // property can't be smart-cast.
        val levelInfo = state.levelInfo
        // Either condition shows the spinner, so a loaded level list stays hidden while a coupon
        // call is marked as running.
        if (state.remoteCouponEvents || levelInfo == null) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        } else {
            Column {
                LandingTopBar(
                    data = state.couponDataResult,
                    back = NavigateBack(),
                    onNavigate = { if (it is NavigateBack) navigator.navigateUp() else navigator.navigate(it) },
                )
                LevelList(levelInfo, onLevelClick = { level ->
                    navigator.navigate(UnitedGameStarter(level.id, level.isLock))
                })
            }
        }
    }
    // This is composed after the Box, so it draws above it; dismissing it clears the alert in the
    // view model.
    UnitedGameAlert(alert = state.remoteCouponError, onDismiss = { model.clearAlert() })
}
