/*
 * Builds a congratulations popup in Compose: a themed background image sits behind a centered
 * column with a header image, a one-line top text, a title, an optional extra block and a tappable
 * button-styled label. The private composable holds no state and takes everything as parameters; a
 * tap only calls onClick. bottomSpaceHeight links the two layers: it sets the header image height
 * and pushes the background down by half of it, so the header overlaps the background's top edge.
 */
package unnamed

import androidx.annotation.DrawableRes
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
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink

/**
 * The btnTxt default follows extraBig: the default -1, or any value of zero or less, gives the
 * okay_caps label, while a positive count such as 3 gives tu_see_tickets. The same extraBig test
 * picks between the gift image and the count further down.
 */
@Composable
private fun UnitedCongratsContent(
    top: String,
    title: String,
    modifier: Modifier = Modifier,
    extra: String? = null,
    extraBig: Int = -1,
    @DrawableRes imageRes: Int = R.drawable.ic_united_gift,
    bottomSpaceHeight: Int = 190,
    btnTxt: String = stringResource(if (extraBig <= 0) R.string.okay_caps else R.string.tu_see_tickets),
    theme: Int? = null,
    onClick: () -> Unit = {}
) {
    // Theme 2 or 3 picks a daily background, and null or any other value falls back to the green
    // one.
    val bgImage = when (theme) {
        2 -> R.drawable.ic_united_popup_bg_light_daily
        3 -> R.drawable.ic_united_popup_bg_thin_daily
        else -> R.drawable.ic_united_popup_bg_green
    }
    ConstraintLayout(
        constraintSet = ConstraintSet {
            // The background image stretches over the whole layout
            val bg = createRefFor("bg")
            // Linking all four edges with fillToConstraints sizes the background to the parent
            // instead of to its own painter.
            constrain(bg) {
                linkTo(parent.start, parent.top, parent.end, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        },
        modifier = modifier
    ) {
        // With the default bottomSpaceHeight of 190, the top padding is 95.dp, so the visible
        // background begins halfway down the 190.dp header image.
        Image(
            painter = painterResource(bgImage),
            contentDescription = null,
            modifier = Modifier
                .layoutId("bg")
                .fillMaxWidth()
                .padding(top = (bottomSpaceHeight / 2).dp),
            contentScale = ContentScale.FillWidth
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Its height uses the same bottomSpaceHeight as the background's padding, which keeps
            // the overlap at half the image whatever value is passed.
            Image(
                painter = painterResource(R.drawable.ic_united_congrats_cat),
                contentDescription = null,
                modifier = Modifier.height(bottomSpaceHeight.dp),
                contentScale = ContentScale.FillHeight
            )
            // spacedBy adds 16.dp on each side of this spacer, so the gap between the header image
            // and the top text is 16 + 8 + 16 = 40.dp.
            Spacer(Modifier.size(8.dp))
            // The top line is held to one line at 85% of the width and is cut with an ellipsis.
            Text(
                text = top,
                modifier = Modifier.fillMaxWidth(0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = color_sweet_pink,
                    fontSize = 25.sp,
                    fontWeight = FontWeight(800),
                    fontFamily = atomVisCfDemiBold,
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            // The whole extra block, visual plus text, appears only when extra is non-null;
            // extraBig only chooses which visual goes above it.
            if (extra != null) {
                if (extraBig <= 0) {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = "image description",
                        modifier = Modifier.size(120.dp),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // A positive count such as 5 is shown as the text "5" in place of the image.
                    UnitedCountText(extraBig.toString(), Modifier)
                }
                Text(
                    text = extra,
                    modifier = Modifier.fillMaxWidth(0.85f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyle(
                        color = color_social_blue,
                        fontSize = 30.sp,
                        fontWeight = FontWeight(900),
                        fontFamily = atomVisCfExtraBoldFontFamily,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // clickable comes before background, border and padding, so taps land anywhere in the
            // padded, bordered area and not just on the glyphs.
            Text(
                text = btnTxt,
                modifier = Modifier
                    .clickable(onClick = onClick)
                    .background(buttonBrush(), RoundedCornerShape(16.dp))
                    .border(4.dp, color_deep_blue, RoundedCornerShape(16.dp))
                    .padding(horizontal = 56.dp, vertical = 16.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = atomVisCfMediumFontFamily
                )
            )
            // Together with the 16.dp arrangement gap and the column's 16.dp padding, this leaves
            // 40.dp below the button.
            Spacer(Modifier.size(8.dp))
        }
    }
}
