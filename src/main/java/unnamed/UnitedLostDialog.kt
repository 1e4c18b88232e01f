/*
 * Draws a popup card with a red background image, a column holding a cat image, a title, a message
 * and a confirm button, and a close icon at the top end. Both the background and the close icon
 * are pushed down by half of imageSize, so the top half of the cat image rises above the card. The
 * card's top edge then lines up with the cat image's middle. The two callbacks only run on clicks,
 * so the caller decides whether the popup is dismissed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink

/**
 * imageSize is a dp count that sets the cat image height and both vertical offsets. It uses
 * integer division, so the default 190 gives a 95dp card inset, and 191 also gives 95.
 */
@Composable
fun UnitedLostPopup(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    imageSize: Int = 190,
    buttonText: String = stringResource(R.string.okay_caps),
    onConfirm: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Only the background and close icon are constrained here. The background links to every
    // parent edge with fillToConstraints, so it stretches to whatever size the layout takes from
    // its other children rather than setting that size itself.
    val constraints = ConstraintSet {
        val bg = createRefFor("bg")
        val cross = createRefFor("cross")

        constrain(bg) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        // Pinned to the top end corner of the popup
        constrain(cross) {
            linkTo(start = parent.start, end = parent.end, bias = 1f)
            linkTo(top = parent.top, bottom = parent.bottom, bias = 0f)
        }
    }

    ConstraintLayout(modifier = modifier, constraintSet = constraints) {
        // The top padding starts the card halfway down the cat image. FillBounds stretches the
        // drawable to the padded area without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.ic_united_popup_bg_red),
            contentDescription = null,
            modifier = Modifier
                .layoutId("bg")
                .fillMaxWidth()
                .padding(start = 8.dp, top = (imageSize / 2).dp, end = 8.dp),
            contentScale = ContentScale.FillBounds,
        )
        // The Column has no layoutId, so it is not constrained by the ConstraintSet. Its 16dp
        // spacing also applies around each Spacer: the cat image and the title are 16 + 8 + 16 =
        // 40dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_united_lost_cat),
                contentDescription = null,
                modifier = Modifier.height(imageSize.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.size(8.dp))

            // The title is kept to one line at 85% of the width, and any overflow is cut with an
            // ellipsis.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = color_sweet_pink,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.W800,
                    fontFamily = atomVisCfDemiBold,
                    textAlign = TextAlign.Center,
                )
            )

            // The message has no maxLines, so it wraps onto as many lines as it needs.
            Text(
                text = message,
                modifier = Modifier.fillMaxWidth(.85f),
                overflow = TextOverflow.Ellipsis,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center,
                )
            )

            Spacer(modifier = Modifier.size(8.dp))

            // Background, border and clickable come before padding, so the pill shape and the
            // touch area both include the 56dp by 16dp inner padding around the label.
            Text(
                buttonText,
                modifier = Modifier
                    .background(popupButtonBrush(), RoundedCornerShape(16.dp))
                    .border(4.dp, color_deep_blue, RoundedCornerShape(16.dp))
                    .clickable { onConfirm() }
                    .padding(horizontal = 56.dp, vertical = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = atomVisCfMediumFontFamily,
                )
            )

            Spacer(modifier = Modifier.size(8.dp))

        }

        // The top padding of imageSize / 2 - 8 puts the icon 8dp above the card edge (87dp for the
        // default 190). Because clickable follows size, only the 36dp icon responds to taps. An
        // imageSize below 16 makes this padding negative, which Compose's padding modifier
        // rejects.
        Image(
            painter = painterResource(id = R.drawable.ic_united_close_red),
            contentDescription = null,
            modifier = Modifier
                .layoutId("cross")
                .padding(top = ((imageSize / 2) - 8).dp, end = 0.dp)
                .size(36.dp)
                .clickable { onClose() }
        )
    }
}
