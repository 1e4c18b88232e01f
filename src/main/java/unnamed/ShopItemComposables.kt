/*
 * Draws a tappable shop item tile: an image area that layers a background shape, the item's first
 * image and, once purchased, a check mark, followed by a centered one-line price label. The whole
 * column handles the click. The price joins a formatted amount with the item's unit, and a missing
 * image list or unit falls back to null or an empty string.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.game.united.data.model.ShopItem

@Composable
fun ShopItemView(
    item: ShopItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val imgHeight = 84.dp
    val imgWidth = 74.dp

    // With a null unit the text ends in the amount followed by one space.
    val priceText = "${formatAmount(item.price)} ${item.unit.orEmpty()}"
    // getOrNull(0) gives null for both a null and an empty image list, and that null goes to
    // AtomImageView as is.
    val imgUrl = item.images?.getOrNull(0)

    Column(
        modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box draws its children in order, so the background goes first, the item image over it
        // and the check mark last, on top of both.
        Box(
            Modifier
                .height(imgHeight)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 8.dp)
        ) {
            // Background image
            Image(
                painterResource(R.drawable.united_shop_item_bg),
                null,
                modifier = Modifier
                    .height(55.dp)
                    .width(imgWidth)
                    .align(Alignment.BottomCenter),
            )

            // Item image
            AtomImageView(
                imgUrl,
                Modifier
                    .height(imgHeight)
                    .width(imgWidth)
                    .align(Alignment.Center),
            )

            // Only purchased items get the 16 dp check anchored to the bottom end; otherwise
            // nothing is added.
            when {
                item.isPurchased ->
                    Image(
                        painterResource(R.drawable.check),
                        null,
                        modifier = Modifier.align(Alignment.BottomEnd).size(16.dp),
                    )
            }
        }

        // A single line keeps a long price from making the tile taller.
        Text(
            text = priceText,
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = atomVisCfBoldTextStyle,
        )
    }
}
