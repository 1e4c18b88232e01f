/*
 * Draws a confirmation card by stacking three layers in a Box: the popup artwork at full width, a
 * column of texts and the confirm button set to the artwork's measured height, and a close icon in
 * the top-right corner. The artwork's height is only known after layout, so it is kept in state;
 * the first composition lays the column out at zero height, and it is redrawn once the image
 * reports its size. A null title is left out, and both taps do nothing unless given.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

/**
 * A Toh Toh United question on the blue popup art: title, message, the confirm button and a close
 * icon (not a dialog of its own: callers place it in theirs).
 */
@Composable
fun UnitedGameConfirm(
    message: String,
    title: String?,
    confirmText: String,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit = {},
    onConfirmClick: () -> Unit = {},
) {
    // Pixel height of the background image, written by its onGloballyPositioned callback; it stays
    // 0 until the first layout pass.
    var height by remember { mutableIntStateOf(0) }
    Box(modifier = modifier.padding(16.dp)) {
        // FillWidth keeps the artwork's aspect ratio, so its height follows the card's width, and
        // the column below copies that height.
        Image(
            painter = painterResource(R.drawable.ic_united_popup_bg_blue),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier.fillMaxWidth().onGloballyPositioned { height = it.size.height },
        )
        // The measured pixels are converted to dp with the current density, e.g. 600 px at density
        // 2 gives 300 dp, so the centred content lines up with the artwork's height.
        Column(
            modifier = Modifier.fillMaxWidth().height(with(LocalDensity.current) { height.toDp() }).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // When title is null, the column holds only the message and the button, still centred
            // vertically.
            if (title != null) {
                Text(
                    text = title,
                    style = TextStyle(color = color_deep_blue, fontSize = 22.sp, fontWeight = FontWeight.W800,
                        fontFamily = atomVisCfExtraBoldFontFamily, textAlign = TextAlign.Center),
                )
            }
            Text(
                text = message,
                style = TextStyle(color = color_deep_blue, fontSize = 16.sp, fontWeight = FontWeight.W600,
                    fontFamily = atomVisCfMediumFontFamily, textAlign = TextAlign.Center),
            )
            // Explicit colours make this outlined button show a solid blue fill with white text.
            OutlinedButton(
                onClick = onConfirmClick,
                colors = ButtonDefaults.outlinedButtonColors(backgroundColor = color_social_blue, contentColor = Color.White),
            ) {
                Text(text = confirmText, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.W600, fontFamily = atomVisCfMediumFontFamily))
            }
        }
        // Declared last, so it is drawn above the artwork and the column.
        Image(
            painter = painterResource(R.drawable.ic_united_close_btn_blue),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd).size(32.dp).clickable(onClick = onDismissClick),
        )
    }
}
