/*
 * Renders a grid of purchasable packs from a TopiaCouponData.LuckyChanceItems model, plus an
 * optional button for buying a life, with Jetpack Compose. PackGridView walks the pack list two
 * entries at a time and passes each entry's fields to PackGridItem. Taps go back to the caller
 * through the onPackClicked and onLifeClicked lambdas. BuyButton draws the life row, and LifeIcon
 * is shared by the item cards and the button. The only state kept here is a remembered font size
 * inside BuyButton.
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import mm.cws.telenor.app.R
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.MinLineText
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle

/**
 * Each level of the model may be null. A null model draws nothing, a null packPurchase draws no
 * rows, and a null purchaseLife draws no button. Both callbacks default to no-ops, so callers can
 * omit them.
 */
@Composable
fun PackGridView(
    luckyChanceItems: TopiaCouponData.LuckyChanceItems?,
    onPackClicked: (item: TopiaCouponData.LuckyChanceItems.PackPurchase?) -> Unit = {},
    onLifeClicked: (item: TopiaCouponData.LuckyChanceItems.PackPurchase) -> Unit = {}
) {
    // The empty Box and early return skip both the grid and the life button.
    if (luckyChanceItems == null) {
        Box(
            modifier = Modifier
        ) {}
        return
    }

    Column {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // With no pack list, indices is empty and the loop draws no rows, but the life button
            // below can still appear.
            val packs = luckyChanceItems.packPurchase ?: listOf()
            // Pack indices are laid out two per row
            for (row in packs.indices.chunked(2)) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.height_130)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                ) {
                    for (index in row) {
                        // Entries may be null. A null entry shows empty texts and 0 chances, is
                        // not treated as promo, and still passes null to onPackClicked when
                        // tapped.
                        val item = packs[index]
                        // Wrapping the call in a lambda lets both layout branches below share one
                        // PackGridItem call while passing different modifiers.
                        val gridItem: @Composable (Modifier) -> Unit = {
                            PackGridItem(
                                it,
                                item?.type == "promo",
                                item?.title ?: "",
                                item?.desc ?: "",
                                item?.chances ?: 0
                            )
                        }
                        // A lone last item is centered at half width
                        if (index == packs.size - 1 && packs.size % 2 != 0) {
                            // This branch is reached only for the final index of an odd-sized
                            // list. With five packs, index 4 comes here; with four packs, index 3
                            // takes the weighted branch. The full-width Box centers the half-width
                            // card in its row.
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                gridItem(
                                    Modifier
                                        .fillMaxHeight()
                                        .fillMaxWidth(0.5f)
                                        .clickable {
                                            onPackClicked(item)
                                        }
                                )
                            }
                        } else {
                            // weight(1f) splits the row's width evenly between the two cards after
                            // the 16dp spacing.
                            gridItem(
                                Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .clickable {
                                        onPackClicked(item)
                                    }
                            )
                        }
                    }
                }
                // A spacer follows every row, including the last one, before the life button.
                Spacer(Modifier.height(16.dp))
            }

            // The life entry is passed on as non-null, so onLifeClicked never receives null.
            luckyChanceItems.purchaseLife?.let { life ->
                BuyButton(
                    Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    title = life.title,
                    desc = life.desc,
                    onClick = {
                        onLifeClicked(life)
                    }
                )
            }
        }
    }
}

/**
 * Draws one pack card. When curved is true, an icon is pinned to the top-start corner and the
 * title starts after it. The title, price and chance count are stacked in one vertical chain.
 */
@Composable
fun PackGridItem(
    modifier: Modifier,
    curved: Boolean,
    packInfoText: String,
    priceText: String,
    chances: Int,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color(0xffe4f9fd)
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 12.dp)
        ) {
            // The icon reference is created even when curved is false, but in that case it is
            // never given constraints or a composable.
            val (icon, text, pack, chanceRef) = createRefs()
            if (curved) {
                Image(
                    painterResource(R.drawable.ic_topia_buy_pack_item_icon),
                    null,
                    modifier = Modifier
                        .padding(top = 5.dp, end = 8.dp)
                        .width(38.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
            MinLineText(
                text = packInfoText,
                modifier = Modifier
                    .padding(top = 13.dp, bottom = 4.dp)
                    .constrainAs(text) {
                        // Linking to icon.end only when curved keeps the title from depending on
                        // an icon that was not placed.
                        start.linkTo(if (curved) icon.end else parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        // fillToConstraints stretches the text across the span between its start
                        // and end links, so the right alignment lines up with the card's padded
                        // edge.
                        width = Dimension.fillToConstraints
                    },
                textAlign = TextAlign.Right,
                minLines = 2,
                style = atomVisCfExtraBoldTextStyle
            )

            Text(
                text = priceText,
                modifier = Modifier
                    .background(Color(0xff91e5f6))
                    .clip(RoundedCornerShape(8.dp))
                    .constrainAs(pack) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Hanging the price under the title keeps the two in chain order.
                        top.linkTo(text.bottom)
                        width = Dimension.fillToConstraints
                    },
                textAlign = TextAlign.Center,
                style = atomVisCfBoldTextStyle
            )

            // The chance row sits between the price and the card bottom, and it is the last link
            // of the chain.
            Row(
                modifier = Modifier.constrainAs(chanceRef) {
                    width = Dimension.matchParent
                    top.linkTo(pack.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.padding(top = 8.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = chances.toString(),
                    fontFamily = numberFontFamily
                )
                Divider(
                    modifier = Modifier.width(8.dp),
                    color = Color.White
                )
                LifeIcon()
            }

            // A packed chain keeps the title, price and chance row together as one block instead
            // of spreading them over the card's height. The icon is not in the chain and stays at
            // the top.
            createVerticalChain(text, pack, chanceRef, chainStyle = ChainStyle.Packed)
        }
    }
}


/**
 * The whole card is clickable. A null title or desc is shown as empty text.
 */
@Composable
fun BuyButton(
    modifier: Modifier,
    title: String?,
    desc: String?,
    onClick: () -> Unit
) {
    Card(
        modifier = modifier.clickable {
            onClick()
        },
        shape = RoundedCornerShape(16.dp),
        backgroundColor = Color(0xffe4f9fd)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            LifeIcon()

            // Font size reported by the auto-resizing title, reused for the description
            var textSize by remember {
                // The size starts at 16sp, the top of the range given below, and changes only when
                // the callback reports a new size.
                mutableStateOf(16.sp)
            }
            // The title gets weight 2 against the description's 1.5, so it takes about 57% of the
            // width left after the icon. It is limited to one line.
            AutoResizeText(
                title ?: "",
                FontSizeRange(12.sp, 16.sp),
                Modifier.weight(2f, true).padding(horizontal = 8.dp),
                Color(0xff4a4a4a),
                fontFamily = titleFontFamily,
                textAlign = TextAlign.Start,
                maxLines = 1
            ) {
                // Writing to this state recomposes the description with the reported size, so both
                // texts in the button share one font size.
                textSize = it
            }

            // The explicit fontSize takes precedence over the size in atomVisCfExtraBoldTextStyle,
            // while the rest of the style still applies.
            Text(
                text = desc ?: "",
                modifier = Modifier.weight(1.5f, true),
                fontSize = textSize,
                textAlign = TextAlign.End,
                style = atomVisCfExtraBoldTextStyle
            )
        }
    }
}

/**
 * The life image is used both beside each card's chance count and at the start of BuyButton, so
 * both places show it at the same size.
 */
@Composable
fun LifeIcon() {
    Image(
        painterResource(R.drawable.ic_topia_life),
        null,
        modifier = Modifier
            .height(16.dp)
            .width(dimensionResource(R.dimen.margin_18))
            .aspectRatio(1f),
        contentScale = ContentScale.Fit
    )
}
