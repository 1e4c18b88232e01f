/*
 * Draws a Toh Toh United confirmation card with cancel and confirm side by side over a chosen
 * popup artwork, and supplies the default text style for its filled button. The card stacks the
 * artwork, a column set to the artwork's measured height, and a close icon. The cancel text and
 * the close icon both call onDismiss, while the confirm text calls onConfirm. The confirm text's
 * look comes only from buttonModifier and textStyle, so with the defaults it is white text with no
 * fill of its own.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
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
import androidx.compose.material3.Text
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
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue

/** The text of a Toh Toh United popup's filled button. */
@Composable
fun buttonTextStyle() = TextStyle(
    color = Color.White,
    fontSize = 16.sp,
    fontWeight = FontWeight(800),
    fontFamily = atomVisCfDemiBold,
    textAlign = TextAlign.Center,
)

/**
 * A Toh Toh United question over the popup art ([UnitedGameAlert]'s look): [title], [msg], a cancel
 * button ([onDismiss], as the close icon) and the [confirmText] button ([onConfirm]).
 */
@Composable
fun UnitedGameConfirm(
    title: String,
    msg: String,
    confirmText: String,
    modifier: Modifier = Modifier,
    buttonModifier: Modifier = Modifier,
    textStyle: TextStyle = buttonTextStyle(),
    @DrawableRes backgroundRes: Int = R.drawable.ic_united_popup_bg_blue,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    // Pixel height of the artwork, set by its onGloballyPositioned callback; the column is 0 dp
    // tall until the first layout reports it.
    var height by remember { mutableIntStateOf(0) }
    Box(modifier.fillMaxWidth().padding(16.dp)) {
        // backgroundRes lets callers swap the artwork; FillWidth keeps its aspect ratio, so the
        // card's height follows its width.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().onGloballyPositioned { height = it.size.height },
            contentScale = ContentScale.FillWidth,
        )
        // The column takes the artwork's height in dp (e.g. 540 px at density 3 gives 180 dp) and
        // centres its items inside it with 16 dp gaps.
        Column(
            Modifier.fillMaxWidth().height(with(LocalDensity.current) { height.toDp() }).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacers are items of the centred group, so the content sits 16 + 16 = 32 dp
            // below the group's top and 16 + 8 = 24 dp above its bottom, 4 dp lower than true
            // centre.
            Spacer(Modifier.size(16.dp))
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = color_deep_blue, fontSize = 24.sp, fontWeight = FontWeight(900),
                    fontFamily = atomVisCfExtraBoldFontFamily, textAlign = TextAlign.Center),
            )
            Text(
                text = msg,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = color_deep_blue, fontSize = 16.sp, fontWeight = FontWeight(500),
                    fontFamily = atomVisCfMediumFontFamily, textAlign = TextAlign.Center),
            )
            // The row spans 90% of the column's width, and the two weight(1f) texts split what is
            // left after the 16 dp gap equally.
            Row(
                Modifier.fillMaxWidth(0.9f),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The border comes before clickable and padding, so the rounded outline and the
                // tap area both cover the 12 dp padded box; the style only swaps the colour to
                // blue.
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.weight(1f).border(1.dp, color_social_blue, RoundedCornerShape(5.dp))
                        .clickable(onClick = onDismiss).padding(12.dp),
                    style = textStyle.copy(color = color_social_blue),
                )
                // buttonModifier sits before clickable and padding, so a background or shape
                // passed in covers the whole padded area behind the white text.
                Text(
                    text = confirmText,
                    modifier = Modifier.weight(1f).then(buttonModifier).clickable(onClick = onConfirm).padding(12.dp),
                    style = textStyle,
                )
            }
            Spacer(Modifier.size(8.dp))
        }
        // The close icon calls the same onDismiss as the cancel text, and is drawn last so it sits
        // above the artwork and the column.
        Image(
            painter = painterResource(R.drawable.ic_united_close_btn_blue),
            contentDescription = null,
            modifier = Modifier.size(32.dp).align(Alignment.TopEnd).clickable(onClick = onDismiss),
        )
    }
}
