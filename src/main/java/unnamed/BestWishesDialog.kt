/*
 * Draws a popup card from several stacked layers: a full-width background image, a decoration
 * image at top center, a column holding a title, a message and a tappable button label, and a
 * close icon at the top end. The decoration image overlaps the card by half its height. The
 * background image writes its measured pixel size into state after layout, and that state then
 * sets the column's width. As a result, the text follows the card's real width from the next
 * composition on.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink

/**
 * titlePadding is the fraction of the column width given to the title, and imageSize is in dp;
 * both callbacks default to doing nothing.
 */
@Composable
private fun UnitedBestWishesContent(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    buttonText: String = stringResource(R.string.okay_caps),
    titlePadding: Float = 0.85f,
    backgroundRes: Int = R.drawable.ic_united_popup_bg_red,
    catRes: Int = R.drawable.ic_united_cat_best_wishes,
    imageSize: Int = 160,
    onClose: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // Starts at 0x0, so the first composition sizes the column from a zero width until the
    // background image reports its real size.
    var measuredWidth by remember { mutableStateOf(IntSize(0, 0)) }

    // Children are stacked in order, so the close icon is drawn last and sits on top.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The decoration image overlaps the top half of the card
        val halfImageSize = imageSize / 2

        // The top padding of halfImageSize, 80dp for the default 160, puts the card's top edge
        // level with the middle of the decoration image.
        Image(
            painter = painterResource(backgroundRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned {
                    // Because this sits before both paddings, the reported size includes them.
                    // Writing the state here triggers recomposition with the new width.
                    measuredWidth = it.size
                }
                .padding(top = halfImageSize.dp)
                .padding(6.dp),
            contentScale = ContentScale.FillWidth
        )

        // FillHeight keeps the image exactly imageSize dp tall and lets its width follow the
        // drawable's aspect ratio.
        Image(
            painter = painterResource(catRes),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .height(imageSize.dp),
            contentScale = ContentScale.FillHeight
        )

        // The top padding keeps content below the overlap line, and every child is separated by
        // 24dp.
        Column(
            modifier = Modifier
                .width(measuredWidth.widthToDp())
                .padding(top = halfImageSize.dp)
                .align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically)
        ) {
            // The default 160 gives 53dp by integer division, which, with the 24dp gap, pushes the
            // title below the decoration image's lower half.
            Spacer(Modifier.size((imageSize / 3).dp))

            // Title stays on one line and is ellipsized; its 22sp line height is tighter than its
            // 24sp font size.
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 24.sp,
                    lineHeight = 22.sp,
                    fontFamily = atomVisCfExtraBoldFontFamily,
                    fontWeight = FontWeight(900),
                    color = color_sweet_pink,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.fillMaxWidth(titlePadding),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )

            // Message wraps freely within 75% of the column width.
            Text(
                text = message,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = atomVisCfMediumFontFamily,
                    fontWeight = FontWeight(600),
                    color = Color.Black,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier.fillMaxWidth(0.75f)
            )

            // The 12dp top padding lies outside the pill, and the 56/16dp padding lies inside it.
            // Background, border and click area therefore all cover the padded label.
            Text(
                text = buttonText,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = atomVisCfDemiBold,
                    fontWeight = FontWeight(800),
                    color = Color.White,
                    textAlign = TextAlign.Center
                ),
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .background(buttonBrush(), RoundedCornerShape(16.dp))
                    .border(4.dp, color_deep_blue, RoundedCornerShape(16.dp))
                    .clickable(onClick = onAction)
                    .padding(horizontal = 56.dp, vertical = 16.dp),
                maxLines = 1
            )

            // Adds 4dp plus the 24dp spacing below the button.
            Spacer(Modifier.size(4.dp))
        }

        // Offset down by halfImageSize so the 40dp icon sits on the card's top edge instead of
        // beside the decoration image.
        Image(
            painter = painterResource(R.drawable.ic_united_close_red),
            contentDescription = null,
            modifier = Modifier
                .padding(top = halfImageSize.dp)
                .size(40.dp)
                .align(Alignment.TopEnd)
                .clickable(onClick = onClose)
        )
    }
}
