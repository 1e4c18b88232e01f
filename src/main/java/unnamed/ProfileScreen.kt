/*
 * Draws the profile page from the state in ProfileViewModel's profileFlow. The page has a
 * background, a title bar, a fixed picture, a label, and the player's name with an edit icon. It
 * also shows a spinner while loading and an alert when the state carries one. Each new state
 * recomposes the page. Navigation requests go to onNavigate, and dismissing the alert calls
 * clearAlert on the model.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.game.united.UnitedGameNameChangeWarning
import mm.cws.telenor.app.game.united.profile.ProfileViewModel

/**
 * The Toh Toh United profile (UnitedGameProfile, the landing's name): the backend's game name
 * (tohtohunited/profile); its edit icon opens the name change warning. Gets only navigate: back is
 * NavigateBack.
 */
@Composable
fun ProfileScreen(
    model: ProfileViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause in the background and the last value shows again on return.
    val state by model.profileFlow.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize().systemBarsPadding()) {
        // Drawn first inside the Box, so the column and the spinner sit above it.
        LandingBackground()
        // Fills the Box with 16dp of vertical padding and puts 24dp between the title bar, the
        // picture, the label and the name row.
        Column(Modifier.fillMaxSize().padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // The title bar's clicks go straight to onNavigate, so whatever value the bar emits
            // reaches the caller unchanged.
            UnitedTitleBar(title = stringResource(R.string.tu_profile), onClick = onNavigate)
            Image(
                painter = painterResource(R.drawable.ic_united_profile_cat),
                contentDescription = null,
                modifier = Modifier.size(160.dp).align(Alignment.CenterHorizontally),
            )
            Text(
                text = stringResource(R.string.tu_your_nick_name),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(color = Color.White, fontFamily = atomVisCfMediumFontFamily, fontWeight = FontWeight.W600, fontSize = 14.sp),
            )
            // The 8dp gap with centred arrangement keeps the name and the edit icon together in
            // the middle; when there is no icon, the name alone is centred.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While profile is null, the name shows as an empty string rather than a
                // placeholder.
                Text(
                    text = state.profile?.name.orEmpty(),
                    style = TextStyle(color = Color.White, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W800, fontSize = 24.sp),
                )
                // A profile not loaded yet cannot be edited.
                if (state.profile != null) {
                    // Tapping the 28dp icon sends UnitedGameNameChangeWarning to onNavigate, the
                    // same callback the title bar uses.
                    Image(
                        painter = painterResource(R.drawable.ic_united_profile_edit),
                        contentDescription = null,
                        modifier = Modifier.size(28.dp).clickable { onNavigate(UnitedGameNameChangeWarning) },
                    )
                }
            }
        }
        // Placed after the Column, so it draws on top of the content, centred in the Box, and only
        // while state.loading is true.
        if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
    // Sits outside the Box, so it takes no part in the Box's layout; it receives state.alert again
    // on each recomposition.
    UnitedGameAlert(alert = state.alert, onDismiss = { model.clearAlert() })
}
