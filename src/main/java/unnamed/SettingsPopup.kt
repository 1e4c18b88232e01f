/*
 * Draws the game's settings popup: a background image with a title, a background-music switch,
 * "how to play" and "terms" rows, and a close button. SettingsPopup reads the switch state from
 * the view model and hands it to the stateless SettingsContent. User actions flow back out through
 * callbacks: the switch calls the model, and the other taps pass a navigation target to
 * onNavigate. SettingsContent measures its background image and gives the content column that same
 * height so the rows sit on the image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameHowToPlay
import mm.cws.telenor.app.game.united.UnitedGameTnc
import mm.cws.telenor.app.game.united.UnitedGameViewModel

@Composable
private fun SettingsContent(
    backgroundMusicOn: Boolean,
    modifier: Modifier = Modifier,
    onBackgroundMusicChange: (Boolean) -> Unit = {},
    onHowToPlayClick: () -> Unit = {},
    onTermsClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // Measured height of the background image, applied to the content column
    var backgroundHeight by remember { mutableIntStateOf(0) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn first in the Box, so the column and close button paint on top of it; its measured
        // height drives the column below.
        Image(
            painter = painterResource(R.drawable.ic_united_popup_bg_green),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // The reported size is in pixels and includes the 4.dp padding, since that
                    // padding comes later in the chain. Writing the state recomposes the column
                    // with the new height; before the first layout the value is 0, so the column
                    // starts with zero height.
                    backgroundHeight = it.size.height
                }
                .padding(4.dp),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    with(LocalDensity.current) {
                        // Converts pixels to dp with the current screen density, e.g. 600 px at
                        // density 2.0 gives 300 dp.
                        backgroundHeight.toDp()
                    }
                )
                .padding(horizontal = 16.dp)
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.tu_setting),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = color_social_blue,
                    fontSize = 25.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.Center
                )
            )

            // Combined with the column's 16.dp spacing on both sides, this leaves a 36.dp gap
            // between the title and the first row.
            Spacer(modifier = Modifier.size(4.dp))

            // Passing onToggle makes this row show a switch; its row-level onClick keeps the empty
            // default, so only the switch reacts to taps.
            SettingsItem(
                label = stringResource(R.string.tu_background_music),
                checked = backgroundMusicOn,
                onToggle = onBackgroundMusicChange
            )

            // No onToggle here, so the row shows the arrow icon and the whole row is the tap
            // target.
            SettingsItem(
                label = stringResource(R.string.tu_how_to_play),
                onClick = onHowToPlayClick
            )

            SettingsItem(
                label = stringResource(R.string.tu_terms_and_condition),
                onClick = onTermsClick
            )
        }

        // As the last child of the Box it draws above everything else and takes taps in the
        // top-right corner.
        Image(
            painter = painterResource(R.drawable.ic_united_close_btn_blue),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = onCloseClick)
        )
    }
}

@Composable
private fun SettingsItem(
    label: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onToggle: ((Boolean) -> Unit)? = null,
    onClick: () -> Unit = {}
) {
    // Padding comes before clickable and background, so the 16.dp side margins are neither
    // tappable nor tinted.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clickable(onClick = onClick)
            .background(color_pale_breeze_blue, RoundedCornerShape(5.dp)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = color_deep_blue,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = atomVisCfDemiBold
            )
        )
        // A null onToggle selects the arrow variant; any non-null callback selects the switch,
        // which then reports each new checked value to it.
        if (onToggle != null) {
            Switch(
                checked = checked,
                onCheckedChange = onToggle,
                modifier = Modifier.padding(horizontal = 8.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = color_social_blue,
                    checkedTrackColor = color_social_blue,
                    uncheckedThumbColor = Color.Gray,
                    uncheckedTrackColor = Color.Gray
                )
            )
        } else {
            Image(
                painter = painterResource(R.drawable.ic_united_arrow_right_circle),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun SettingsPopup(
    modifier: Modifier = Modifier,
    model: UnitedGameViewModel = hiltViewModel(),
    onNavigate: (Any) -> Unit = {}
) {
    // Collection runs only while the lifecycle is at least STARTED, and the collected value is
    // what the music switch displays.
    val showDashboard by model.dashboardVisible.collectAsStateWithLifecycle()

    // Each switch change calls setSpecialMode with the new value. How-to-play and terms pass fixed
    // targets to onNavigate, while close creates a new NavigateBack instance on every tap.
    SettingsContent(
        backgroundMusicOn = showDashboard,
        modifier = modifier,
        onBackgroundMusicChange = { model.setSpecialMode(it) },
        onHowToPlayClick = { onNavigate(UnitedGameHowToPlay) },
        onTermsClick = { onNavigate(UnitedGameTnc) },
        onCloseClick = { onNavigate(NavigateBack()) }
    )
}
