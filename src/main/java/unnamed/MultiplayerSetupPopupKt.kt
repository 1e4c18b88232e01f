package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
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
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

/**
 * Displays a multiplayer setup popup for users to connect and play with a friend.
 *
 * Provides two interaction options: quick matching or inviting friends with a code.
 */
@Composable
fun ConnectAndPlayPopup(modifier: Modifier = Modifier, onQuickMatch: () -> Unit = {}, onInvite: () -> Unit = {}, onClose: () -> Unit = {}) {
    // The buttons span the whole content column, whose width is 82% of the popup minus 16dp of
    // padding on each side. On a 400dp popup that gives 328 - 32 = 296dp per button.
    MultiplayerSetupPopup(
        title = stringResource(R.string.tu_connect_and_play),
        subtitle = stringResource(R.string.tu_join_auto_matching_or_invite_your_friends_to_play_the_game),
        primaryIcon = R.drawable.ic_united_quick_match,
        primaryLabel = stringResource(R.string.tu_quick_and_auto_matching),
        secondaryIcon = R.drawable.ic_united_invite_friend,
        secondaryLabel = stringResource(R.string.tu_invite_friends_with_code),
        modifier = modifier,
        buttonModifier = Modifier.fillMaxWidth(),
        onPrimaryClick = onQuickMatch,
        onSecondaryClick = onInvite,
        onCloseClick = onClose
    )
}

/**
 * Displays a game code popup for users to generate or join a matching game.
 *
 * The action buttons take 85% of the available width, with options to generate a new code
 * or join using an existing code, or close the popup.
 */
@Composable
fun GameCodePopup(modifier: Modifier = Modifier, onGenerate: () -> Unit = {}, onJoin: () -> Unit = {}, onClose: () -> Unit = {}) {
    // The fraction applies to the column's inner width, not the popup's. On a 400dp popup the
    // column is 328 - 32 = 296dp wide, so each button is 0.85 × 296 ≈ 251.6dp. Both buttons share
    // the same modifier, so they are always the same width.
    MultiplayerSetupPopup(
        title = stringResource(R.string.tu_game_code),
        subtitle = stringResource(R.string.tu_generate_game_code_or_join_with_the_code_to_play_matching_game_with_your_friend),
        primaryIcon = R.drawable.ic_united_generate_code,
        primaryLabel = stringResource(R.string.tu_generate_code),
        secondaryIcon = R.drawable.ic_united_join_with_code,
        secondaryLabel = stringResource(R.string.tu_join_with_the_code),
        modifier = modifier,
        buttonModifier = Modifier.fillMaxWidth(0.85f),
        onPrimaryClick = onGenerate,
        onSecondaryClick = onJoin,
        onCloseClick = onClose
    )
}

/**
 * Renders an icon button with a colored background, icon, and text label.
 *
 * Displays a rounded rectangular row with padding, a white icon, and descriptive text
 * using the Atom cf Demi Bold font at 14sp size with 22sp line height.
 */
@Composable
private fun IconButton(
    icon: Painter,
    label: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // The caller's modifier, including its clickable, comes before background and padding. The
    // whole rounded row, padding included, therefore responds to taps and shows the ripple.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(5.dp)
            )
            .padding(
                horizontal = 24.dp,
                vertical = 10.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description because the label next to it already names the
        // action.
        Icon(painter = icon, contentDescription = null, tint = Color.White)

        // In a Row, fillMaxWidth takes whatever width is left after the icon and the 16dp gap. A
        // long label then wraps onto more lines instead of pushing the icon out of view.
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = atomVisCfDemiBold,
                lineHeight = 22.sp
            )
        )
    }
}

/**
 * Renders a multiplayer setup popup with customizable header, actions, and styling.
 *
 * Displays a background image, a scrollable column sized to the background's height with
 * a title, a subtitle and two action buttons, and a close button at the top end.
 * Button callbacks are optional and default to no-op functions.
 */
@Composable
private fun MultiplayerSetupPopup(
    title: String,
    subtitle: String,
    primaryIcon: Int,
    primaryLabel: String,
    secondaryIcon: Int,
    secondaryLabel: String,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onCloseClick: () -> Unit = {}
) {
    // Measured background height, used to size the content column
    var backgroundHeightPx by remember { mutableIntStateOf(0) }

    // The content column is sized to the measured height of the background image, so the popup's
    // height follows the image and longer text scrolls inside it instead of growing the box. On
    // the first frame the measured height is still 0, so the column gets no height. The callback
    // then stores the real height and triggers a recomposition that gives the column its full
    // size. The column's TopCenter alignment overrides the box's Center alignment, and the close
    // image sits at TopEnd over the background's corner.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Popup background image
        Image(
            painter = painterResource(R.drawable.ic_united_multi_popup_bg_blue),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 2.dp, end = 2.dp)
                .onGloballyPositioned { backgroundHeightPx = it.size.height },
            contentScale = ContentScale.FillWidth
        )

        // Popup content
        Column(
            modifier = Modifier
                .fillMaxWidth(0.82f)
                .height(with(LocalDensity.current) { backgroundHeightPx.toDp() })
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState())
                .align(Alignment.TopCenter),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title text
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = color_social_blue,
                    fontSize = 24.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // Subtitle text
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp),
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            // Primary action button
            IconButton(
                icon = painterResource(primaryIcon),
                label = primaryLabel,
                backgroundColor = color_social_blue,
                modifier = buttonModifier.clickable(onClick = onPrimaryClick)
            )
            // Separator text
            Text(
                text = stringResource(R.string.tu_or),
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
            )
            // Secondary action button
            IconButton(
                icon = painterResource(secondaryIcon),
                label = secondaryLabel,
                backgroundColor = color_dark_blue,
                modifier = buttonModifier.clickable(onClick = onSecondaryClick)
            )
        }

        // Close button at top-right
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
