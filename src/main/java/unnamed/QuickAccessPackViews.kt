/*
 * Shows a quick-access pack popup in Compose: a background image, a close icon, a header image
 * with title and subtitle, and a pager that lays packs out four per page in a two-by-two grid.
 * BuildDialgoContent gets the pack landing and star status view models from the current activity
 * and passes them, with the dismiss callback, to each PackageItem. Each PackageItem collects a
 * points flow for its pack. A click stores the selection and the latest points value on the pack
 * landing model, opens a deep link, then calls onDismiss.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.Flow
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.SnapPager
import mm.cws.telenor.app.composeCommon.atomVisCfHeavyTextStyle
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.model.shop.quick_access_pack.QuickAccessPackData
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.PointWithExtra

@Composable
fun BuildDialgoContent(
    data: QuickAccessPackData?,
    onDismiss: () -> Unit
) {
    // Using the activity as ViewModelStoreOwner scopes both models to the activity, so callers
    // using the same owner share them; if currentActivity is not a ComponentActivity, both are
    // null and every later use through safe calls does nothing.
    val model = (currentActivity() as? ComponentActivity)?.let {
        viewModel<PackLandingViewModel>(viewModelStoreOwner = it)
    }
    val starModel = (currentActivity() as? ComponentActivity)?.let {
        viewModel<StarStatusSharedViewModel>(
            viewModelStoreOwner = it
        )
    }

    // The minimum height of 524 dp holds even with few packs; the box grows past it when the
    // column needs more room.
    Box(
        modifier = Modifier
            .heightIn(min = 524.dp)
            .padding(
                horizontal = 16.dp,
            ),
        contentAlignment = Alignment.Center
    ) {
        // matchParentSize makes the background follow the size the column gives the box, rather
        // than adding to that size.
        AtomImageView(
            imageUrl = data?.popup?.background,
            modifier = Modifier
                .fillMaxWidth(1f)
                .matchParentSize()
                .clip(RoundedCornerShape(7.dp)),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier
                .padding(
                    vertical = 16.dp
                )
                .align(
                    alignment = Alignment.TopStart
                ),
        ) {
            // The close icon sits at the end of a full-width box, 16 dp from the right edge.
            Box(
                Modifier
                    .fillMaxWidth(1f)
                    .padding(end = 16.dp),
                Alignment.BottomEnd
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_cross),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp)
                        .clickable {
                            // The popup does not close itself; onDismiss is what removes it.
                            onDismiss.invoke()
                        }
                )
            }

            Row(Modifier.fillMaxWidth(1f).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Padding after size shrinks the drawn area, so the image gets 84 minus 14, that
                // is 70 dp by 61 dp, and leaves a 14 dp gap before the text.
                AtomImageView(
                    imageUrl = data?.popup?.image,
                    modifier = Modifier.size(
                        width = 84.dp,
                        height = 61.dp
                    ).padding(end = 14.dp)
                )

                Column(Modifier.fillMaxWidth(1f)) {
                    // A missing popup or title shows an empty string; longer text is cut to three
                    // lines with an ellipsis.
                    Text(
                        data?.popup?.title ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = atomVisCfHeavyTextStyle.copy(color = color_dark_blue, fontSize = 18.sp)
                    )
                    Text(
                        data?.popup?.subtitle ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = atomVisCfHeavyTextStyle.copy(color = color_dark_blue, fontSize = 24.sp)
                    )
                }
            }

            // When data or its packs are null the pager gets an empty list.
            SnapPager(
                items = data?.packs ?: listOf(),
                modifier = Modifier.fillMaxWidth(1f),
                pageSize = 4,
                content = { index, pageItems ->
                    // Each page shows two rows of two packs
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .fillMaxHeight()
                            .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Two rows of two slots fill the four places matching pageSize 4.
                        repeat(2) { iter ->
                            Row(
                                modifier = Modifier.fillMaxWidth(1f).height(IntrinsicSize.Max),
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                verticalAlignment = Alignment.Top

                            ) {
                                // itemIndex maps a slot to its pack on the page: iter 1, i 0 gives
                                // 2. With three items on the last page, index 3 is out of range
                                // and that slot becomes a spacer.
                                repeat(2) { i ->
                                    val itemIndex = (iter * 2) + i
                                    if (itemIndex < pageItems.size) {
                                        // The row's IntrinsicSize.Max height plus fillMaxHeight
                                        // gives both cards in a row the height of the taller one,
                                        // and weight(1f) splits the width equally.
                                        PackageItem(pageItems[itemIndex], starModel, model, Modifier.fillMaxHeight().weight(1f), onDismiss)
                                    } else {
                                        // Spacer keeps the layout consistent when a row has fewer packs
                                        Spacer(
                                            modifier = Modifier
                                                .weight(1f)
                                        )
                                    }

                                }

                            }
                        }
                    }
                },

            )
        }
    }
}

@Composable
fun PackageItem(
    packData: PackData?,
    starModel: StarStatusSharedViewModel?,
    packModel: PackLandingViewModel?,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    val navigator = deepLinkNavigator()
    // The flow is keyed by offer id, price and category; a missing price is passed as 0.0.
    val elligibility: Flow<PointWithExtra?>? = starModel?.pointWithExtraFlow(
        offerId = packData?.offerId.toString(),
        packData?.offerPrice ?: 0.0,
        packData?.packCategory
    )
    // The state starts at null until the flow emits, and is null when there is no star model;
    // selectPack may then get a null points value.
    val pointWithExtra: State<PointWithExtra?>? = elligibility?.collectAsState(null)


    // Both click handlers below follow the same order: record the selection, navigate if a
    // navigator exists, then dismiss. They differ only in the target path.
    Card(modifier = modifier, elevation = 4.dp) {
        PackComponent(
            modifier = Modifier,
            packData = packData,
            backgroundColor = color_pure_white,
            onBuyNowClick = {
                packModel?.selectPack(packData, pointWithExtra?.value)
                navigator?.let {
                    val uri = Uri.Builder().scheme("https").authority("app.example")
                        .apply {
                            appendPath("shop")
                            appendPath("confirm-purchase")
                            appendQueryParameter("pop2home", "false")
                        }
                        .build()
                    // With no navigator the selection is still stored and the popup still closes,
                    // but no screen opens.
                    it.navigateTo(uri)
                }
                onDismiss()

            },
            onCardClick = {
                packModel?.selectPack(packData, pointWithExtra?.value)
                navigator?.let {
                    val uri = Uri.Builder().scheme("https").authority("app.example")
                        .apply {
                            appendPath("shop")
                            appendPath("details")
                            appendQueryParameter("pop2home", "false")
                        }
                        .build()
                    it.navigateTo(uri)
                }
                onDismiss()
            },
        )
    }
}
