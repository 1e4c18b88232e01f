/*
 * Renders a congratulation popup for a finished game level with prize-choice buttons, using
 * Jetpack Compose. Level3WinPopup draws a background image behind a column that holds a cat image,
 * a name, a prize description and one or two PrizeButton rows. Each button passes taps to a lambda
 * from the caller. The background drawable depends on gameLevel, and levelBackground both sizes
 * the top image and pushes the background down so the two overlap. The second button and its "or"
 * separator appear only when isVoucherDialog is true.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink

/**
 * The default arguments can call stringResource because a composable's defaults are evaluated
 * during composition. Both callbacks default to no-ops, so if the caller passes none, the buttons
 * do nothing when tapped.
 */
@Composable
private fun Level3WinPopup(
    name: String,
    prizeName: String,
    isVoucherDialog: Boolean = false,
    @DrawableRes itemImage: Int = R.drawable.ic_united_gift,
    secondaryAction: String = stringResource(R.string.tu_open_mystery_box_for_instant_prize),
    @DrawableRes primaryImage: Int = R.drawable.ic_united_monthly_prize,
    primaryAction: String = stringResource(R.string.tu_add_ticket_to_win_grand_prize),
    modifier: Modifier = Modifier,
    gameLevel: Int? = null,
    levelBackground: Int = 190,
    action1: () -> Unit = {},
    action2: () -> Unit = {},
) {
    // Chooses the background for the level: 2 and 3 each have their own drawable, and null or any
    // other level uses the green one.
    val backgroundPopup = when (gameLevel) {
        2 -> R.drawable.ic_united_popup_bg_light_daily
        3 -> R.drawable.ic_united_popup_bg_thin_daily
        else -> R.drawable.ic_united_popup_bg_green
    }

    // Only the background has a layoutId, so it is the only child this set constrains.
    val constraintSet = ConstraintSet {
        val backgroundPopup = createRefFor("bg")

        // Linking all four edges to the parent with fillToConstraints makes the background match
        // the layout's full size.
        constrain(backgroundPopup) {
            linkTo(parent.start, parent.top, parent.end, parent.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
    ConstraintLayout(constraintSet, modifier) {
        // The background is pushed down by half the image size so the image overlaps its top edge
        Image(
            painter = painterResource(backgroundPopup),
            contentDescription = null,
            modifier = Modifier
                .layoutId("bg")
                .fillMaxSize()
                .padding(top = (levelBackground / 2).dp),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With the default levelBackground of 190, this image is 190dp square and spans from
            // 16dp to 206dp inside the column padding. The background starts 95dp down, so the
            // lower part of the image overlaps it.
            Image(
                painter = painterResource(R.drawable.ic_united_congrats_cat),
                contentDescription = null,
                modifier = Modifier.size(levelBackground.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.height(8.dp))
            // The name is limited to one line at 85% of the width and ends with an ellipsis when
            // it is too long.
            Text(
                text = name,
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
            // The prize description can wrap to four lines before it is cut off with an ellipsis.
            Text(
                text = prizeName,
                modifier = Modifier.fillMaxWidth(0.85f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = TextStyle(
                    color = color_deep_blue,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = atomVisCfMediumFontFamily,
                    textAlign = TextAlign.Center
                )
            )
            Spacer(Modifier.height(8.dp))
            // This button is always shown, and its taps go to action1.
            PrizeButton(
                itemImage, secondaryAction, modifier = Modifier.clickable(onClick = action1)
            )
            // When isVoucherDialog is false, both this separator and the second button are
            // skipped, so action2 can never fire.
            if (isVoucherDialog) {
                Text(
                    text = "or",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = atomVisCfDemiBold,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The second button shows primaryImage and primaryAction and passes taps to action2.
            if (isVoucherDialog) {
                PrizeButton(
                    primaryImage, primaryAction, modifier = Modifier.clickable(onClick = action2)
                )
            }
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * Draws one rounded, brush-filled row with an icon and a label. The caller's modifier comes first
 * in the chain, so a clickable passed in covers the whole row, including its background.
 */
@Composable
private fun PrizeButton(
    @DrawableRes image: Int,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth(0.9f)
            .background(prizeButtonBrush(), RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(image),
            contentDescription = "image description",
            modifier = Modifier.size(68.dp),
            contentScale = ContentScale.Fit
        )
        // The spacer and the label share the width left after the 68dp icon and the 4dp gaps in a
        // 1 to 4 ratio. For example, with 250dp left, the spacer gets 50dp and the label 200dp.
        Spacer(Modifier.weight(1f))
        // The label wraps to at most two lines, and because no overflow is set, any extra text is
        // clipped.
        Text(
            text = text,
            modifier = Modifier.weight(4f),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = atomVisCfMediumFontFamily
            ),
            fontWeight = FontWeight(600),
            color = Color.White,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}
