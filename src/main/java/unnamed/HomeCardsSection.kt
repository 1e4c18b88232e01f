/*
 * Renders the card rows of a home screen section from server-described `Section` and `Card`
 * models. `CardsSection` walks the section's cards and picks a renderer by each card's `type`
 * string: icon grids go to `IconCardComposable`, button banners to `MultiButtonCardComposable`,
 * and the image variants to `ImageCardComposable`. Every renderer handles taps the same way. An
 * item whose `isAccess` is 0 opens `ItemNotAccessibleDialog` through a per-item `showDialog`
 * state. Any other item hands its `link` to the navigator returned by `deepLinkNavigator()`. The
 * pager-based renderers size their pages from the card's data and place a `PagerIndicator` tied to
 * the same `PagerState`.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.PagerIndicator
import mm.cws.telenor.app.composeCommon.SeeMoreComponent
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.composeCommon.findNavController
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.rememberImageAspectRatio
import mm.cws.telenor.app.mvp.model.dashboardv2.Card
import mm.cws.telenor.app.mvp.model.dashboardv2.CardFeatures
import mm.cws.telenor.app.mvp.model.dashboardv2.Section
import mm.cws.telenor.app.utils.cleverTap.ClevertapViewModel

/**
 * Lays the cards out in one column with 16dp between children. When `showAllItem` is true, the
 * section title is emitted once per card rather than once per section, so a section with three
 * cards shows the title three times. A card that is null or has an unmatched `type` still gets
 * that title but renders nothing else.
 */
@Composable
fun CardsSection(
    modifier: Modifier = Modifier,
    section: Section,
    showAllItem: Boolean,
    useAspectRatio: Boolean = false
) {
    val navController = findNavController()
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
    ) {
        // Inside the title `let` below, `it` is the title string and shadows the card. The `when`
        // after it sees the card again.
        section.cards?.forEach {
            if (showAllItem) {
                section.title?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = TextStyle(
                            color = color_deep_blue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = atomVisCfBoldFontFamily
                        )
                    )
                }
            }
            when {
                // The `when` has no else branch, so unknown type strings are dropped silently. The
                // match is on exact, case-sensitive strings.
                it?.type == "icon" -> {
                    IconCardComposable(
                        modifier = Modifier,
                        card = it,
                        section = section,
                        navController = navController
                    )
                }

                it?.type == "multiButton" -> {
                    MultiButtonCardComposable(modifier = Modifier, card = it)
                }

                // Four type strings share one renderer, so "image", "multiple", "half_height" and
                // "multiple_ad" differ only in their data, not in layout.
                it?.type == "image" || it?.type == "multiple" || it?.type == "half_height" || it?.type == "multiple_ad" -> {
                    ImageCardComposable(modifier = Modifier, card = it, useAspectRatio = useAspectRatio)
                }
            }
        }
    }
}

/**
 * Shows one full-width pager page per entry in `card.data`, each an image with a row of image
 * buttons along its bottom edge. The pager and the indicator are emitted without a wrapping
 * container, so they become siblings in the caller's layout. The `modifier` argument applies to
 * each page's column, not to the whole block.
 */
@Composable
fun MultiButtonCardComposable(modifier: Modifier, card: Card?) {
    // A null card or null data gives a page count of 0, and the pager then composes no pages.
    val pagerState = rememberPagerState { card?.data?.size ?: 0 }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        pageSize = PageSize.Fill,
        pageSpacing = 16.dp
    ) { page: Int ->
        Column(
            modifier = modifier
        ) {
            val data = card?.data?.get(page)
            // Dialog state lives inside the page content, so each page keeps its own flag.
            var showDialog by remember {
                mutableStateOf(false)
            }
            // The Box stacks the button row over the banner image, and the row is pinned to the
            // bottom center.
            Box(modifier = Modifier) {
                AtomImageView(
                    imageUrl = data?.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp)),
                    drawableId = R.drawable.atom_update_switch_dialog_banner,
                    contentScale = ContentScale.FillWidth
                )
                // Each button takes `weight(1f)`, so n buttons split the row width equally after
                // the 12dp gaps. For example, two buttons each get half of what remains.
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    // `deepLinkNavigator()` is called once per button while composing. Its result
                    // may be null, and the safe call then skips navigation.
                    data?.multiButton?.forEach { multiButton ->
                        val deepLinkNavigator = deepLinkNavigator()
                        AtomImageView(
                            imageUrl = multiButton?.buttonImage,
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .clickable {
                                    // Access is checked on the page's data, not on the button, so
                                    // one locked page blocks all its buttons. A null `isAccess` is
                                    // not equal to 0 and is treated as open.
                                    if (data?.isAccess == 0) {
                                        // This branch parses the link into a `Uri` and uses
                                        // `handleUriWithMapping`. The other renderers call
                                        // `openLink` with the raw string instead.
                                        showDialog = true
                                    } else multiButton?.link?.let { link ->
                                        deepLinkNavigator?.handleUriWithMapping(
                                            Uri.parse(link)
                                        )
                                    }
                                },
                            drawableId = R.drawable.bg_buy_pack_button,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                }
            }

            // The dialog is composed inside the page, so it appears only while that page is
            // composed.
            if (showDialog) {
                ItemNotAccessibleDialog(
                    onDismiss = {
                        showDialog = false
                    }
                )
            }
        }
    }
    // The indicator reads the same `pagerState` as the pager above, so it tracks the current page.
    PagerIndicator(
        modifier = Modifier,
        pagerState = pagerState
    )
}

/**
 * Chooses one of three layouts by comparing `card.featured` with `CardFeatures` type values. Any
 * other value, including null, renders nothing. `section` supplies the header title and see-more
 * data, and `navController` is used only by the customizable-widget button.
 */
@Composable
fun IconCardComposable(
    modifier: Modifier = Modifier,
    card: Card?,
    section: Section? = null,
    navController: NavController? = null
) {
    // In this layout, all items sit in a single non-scrolling row, each with `weight(1f)`. With
    // five items, each takes a fifth of the width inside the 16dp side padding.
    if (card?.featured == CardFeatures.FEATURED_WITH_NO_LABEL.type) {
        Box(modifier = modifier) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            ) {
                // `showDialog` is remembered inside the loop, so each item gets its own flag, tied
                // to its position in the list.
                card?.data?.forEach { data ->
                    var showDialog by remember {
                        mutableStateOf(false)
                    }
                    Box(
                        modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        val deepLinkNavigator = deepLinkNavigator()
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .fillMaxSize()
                                .clickable {
                                    // Locked items, those with `isAccess` equal to 0, open the
                                    // dialog. Others pass a non-null `link` to `openLink`. A null
                                    // link makes the tap do nothing.
                                    if (data?.isAccess == 0) {
                                        showDialog = true
                                    } else {
                                        data?.link?.let { deepLinkNavigator?.openLink(it) }
                                    }
                                }
                        ) {
                            // `drawableId` is supplied alongside `imageUrl` for `AtomImageView`.
                            AtomImageView(
                                imageUrl = data?.image,
                                modifier = Modifier
                                    .size(24.dp),
                                drawableId = R.drawable.icon_help_about_us
                            )
                            // A null title renders as empty text, so the item keeps its slot in
                            // the row.
                            Text(
                                text = data?.title ?: "",
                                modifier = Modifier.padding(top = 5.dp),
                                style = TextStyle(
                                    color = color_deep_blue,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = atomVisCfBoldFontFamily,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                    if (showDialog) {
                        ItemNotAccessibleDialog(
                            onDismiss = {
                                showDialog = false
                            }
                        )
                    }
                }
            }

            // The settings tab is drawn in the same Box as the row and aligned `TopEnd`, so it
            // overlaps the right edge of the icon row. It is rounded only on its left corners.
            if (card?.isCustomizableWidget == 1) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 16.dp, bottomStart = 16.dp))
                        .size(24.dp)
                        .align(Alignment.TopEnd)
                        .background(color = color_pale_breeze_blue)
                        .clickable {
                            // Navigation uses a fixed action id. It has an effect only when a
                            // `NavController` was passed in, which `CardsSection` always does.
                            navController?.navigate(R.id.action_dashboardFragment_to_serviceWidgetScreenFragment)
                        },
                    contentAlignment = Alignment.Center
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.settings),
                        contentDescription = "settings",
                        modifier = Modifier
                            .padding(start = 7.dp, top = 4.dp, end = 2.dp, bottom = 4.dp)
                    )
                }
            }
        }
    } else if (card?.featured == CardFeatures.FEATURED_QUICK_SHORTCUT.type || card?.featured == CardFeatures.FEATURED_SERVICE_CARD.type) {
        // Cards are shown four to a pager page
        val data = card?.data?.chunked(4)

        // The tracker is built once per composition and kept with `remember`. The `as` cast throws
        // if `resolveAnalytics` returns another type.
        val clevertapViewModel: ClevertapViewModel = hiltViewModel()
        val tracker = remember {
            clevertapViewModel.resolveAnalytics(CleverTapTracker::class)
        } as CleverTapTracker
        Column(
            modifier = modifier
                .background(color = color_pale_breeze_blue)
        ) {
            // The page count is the number of chunks. For example, 10 items give chunks of 4, 4
            // and 2, so there are 3 pages.
            val pagerState = rememberPagerState { data?.size ?: 0 }
            section?.title?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    style = TextStyle(
                        color = color_deep_blue,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = atomVisCfBoldFontFamily
                    )
                )
            }
            // Page content is a Row of weighted boxes, so a short last page stretches its items.
            // On the 10-item example, the 2 items on page 3 each take about half the width, while
            // the items on full pages take a quarter.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 16.dp),
                pageSize = PageSize.Fill,
                pageSpacing = 16.dp,
                verticalAlignment = Alignment.Top
            ) { pageData ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The loop variable `data` shadows the chunk list of the same name. Inside the
                    // loop, it is one item.
                    data?.get(pageData)?.forEach { data ->
                        var showDialog by remember {
                            mutableStateOf(false)
                        }
                        Box(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f)
                        ) {
                            val deepLinkNavigator = deepLinkNavigator()
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .padding(vertical = 16.dp)
                                    .clickable {
                                        // For items that are not locked, a non-null title is
                                        // reported through `trackCardClick` before the link opens.
                                        // Taps on locked items are not tracked.
                                        if (data?.isAccess == 0) {
                                            showDialog = true
                                        } else {
                                            data?.title?.let { tracker.trackCardClick(it) }
                                            data?.link?.let {
                                                deepLinkNavigator?.openLink(
                                                    it
                                                )
                                            }
                                        }
                                    }
                            ) {
                                // Images have a fixed 74 by 41 dp size regardless of how many
                                // items share the page.
                                AtomImageView(
                                    imageUrl = data?.image,
                                    modifier = Modifier
                                        .width(74.dp)
                                        .height(41.dp),
                                    drawableId = R.drawable.icon_help_about_us
                                )
                                Text(
                                    text = data?.title ?: "",
                                    modifier = Modifier
                                        .padding(vertical = 8.dp),
                                    style = TextStyle(
                                        color = color_deep_blue,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(700),
                                        fontFamily = atomVisCfBoldFontFamily,
                                        textAlign = TextAlign.Center
                                    )
                                )
                            }
                        }
                        // The dialog is composed per item inside the page row, so it exists only
                        // while that page is composed.
                        if (showDialog) {
                            ItemNotAccessibleDialog(
                                onDismiss = {
                                    showDialog = false
                                }
                            )
                        }
                    }
                }
            }
            // This indicator sits inside the pale blue column, under the pager it tracks.
            PagerIndicator(
                modifier = Modifier,
                pagerState = pagerState
            )
        }
    } else if (card?.featured == CardFeatures.FEATURED_LIFESTYLE.type) {
        // Shows a header with the section title on the left and `SeeMoreComponent` pushed to the
        // right by the weighted spacer. Below it is a horizontally scrolling row of square image
        // tiles.
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                section?.title?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = color_deep_blue,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = atomVisCfBoldFontFamily
                        )
                    )
                }
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                SeeMoreComponent(
                    Modifier,
                    section?.seeMore
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
            ) {
                // Unlike the weighted layouts, this row scrolls, so any number of items fits. Each
                // tile has a fixed width.
                card?.data?.forEach { data ->
                    var showDialog by remember {
                        mutableStateOf(false)
                    }
                    val deepLinkNavigator = deepLinkNavigator()
                    // Tile size is based on screen width minus 80dp, divided by four. On a
                    // 360dp-wide screen that is (360 - 80) / 4 = 70dp, so about four tiles show at
                    // once with the 16dp gaps and padding.
                    val screenWidth =
                        LocalConfiguration.current.screenWidthDp.dp - 80.dp
                    val iconSize = screenWidth / 4
                    // The modifier order matters here. Vertical padding comes before `height`, so
                    // the image area is iconSize square and the tile is 16dp taller overall. The
                    // clickable area is the inner square only.
                    AtomImageView(
                        imageUrl = data?.image,
                        modifier = Modifier
                            .width(iconSize)
                            .padding(vertical = 8.dp)
                            .height(iconSize)
                            .clickable {
                                // Locked tiles open the dialog. Other tiles open their link if it
                                // is non-null.
                                if (data?.isAccess == 0) {
                                    showDialog = true
                                } else {
                                    data?.link?.let {
                                        deepLinkNavigator?.openLink(
                                            it
                                        )
                                    }
                                }
                            },
                        drawableId = R.drawable.icon_help_about_us,
                        contentScale = ContentScale.Fit
                    )
                    if (showDialog) {
                        ItemNotAccessibleDialog(
                            onDismiss = {
                                showDialog = false
                            }
                        )
                    }
                }
            }
        }
    }

}

/**
 * Shows one banner page per data entry, with a dot indicator below. When `useAspectRatio` is set,
 * each banner's height follows the aspect ratio from `rememberImageAspectRatio`. Otherwise, the
 * image's own sizing under `ContentScale.Crop` decides the height.
 */
@Composable
fun ImageCardComposable(
    modifier: Modifier,
    card: Card?,
    useAspectRatio: Boolean
) {
    // Unlike the other renderers, the navigator is obtained once here, outside the pager, and
    // shared by all pages.
    val deepLinkNavigator = deepLinkNavigator()
    Column(
        modifier = modifier
    ) {
        // A null card or null data yields zero pages.
        val pagerState = rememberPagerState { card?.data?.size ?: 0 }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSize = PageSize.Fill,
            pageSpacing = 16.dp
        ) { page: Int ->
            val data = card?.data?.get(page)
            var showDialog by remember {
                mutableStateOf(false)
            }

            // `rememberImageAspectRatio` is called only when the flag is set. Its result can be
            // null, and then no aspect-ratio modifier is applied, just as when the flag is off.
            val imageAspectRatio = if (useAspectRatio) {
                rememberImageAspectRatio(data?.image)
            } else {
                null
            }
            // The whole banner is the tap target. Locked entries show the dialog, and others open
            // their link.
            Box(modifier = Modifier.clickable {
                if (data?.isAccess == 0) {
                    showDialog = true
                } else {
                    data?.link?.let { deepLinkNavigator?.openLink(it) }
                }
            }) {

                // `aspectRatio` runs before `clip`, so the 5dp rounded corners are cut from the
                // final sized box.
                AtomImageView(
                    imageUrl = data?.image,
                    modifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (imageAspectRatio != null)
                                Modifier.aspectRatio(imageAspectRatio) else Modifier
                        )
                        .clip(RoundedCornerShape(5.dp)),
                    drawableId = R.drawable.atom_update_switch_dialog_banner,
                    contentScale = ContentScale.Crop
                )
            }
            // The per-page dialog flag means each banner's dialog opens and closes independently.
            if (showDialog) {
                ItemNotAccessibleDialog(
                    onDismiss = {
                        showDialog = false
                    }
                )
            }
        }

        // The vertical padding puts 16dp of space between the banner and its dots and below the
        // dots.
        PagerIndicator(
            modifier = Modifier.padding(vertical = 16.dp),
            pagerState = pagerState
        )
    }
}

/**
 * Wraps `CommonMessageDialog` with fixed string resources. Both the OK button and an outside
 * dismiss call `onDismiss`, and each caller uses that to clear its own `showDialog` flag.
 */
@Composable
fun ItemNotAccessibleDialog(onDismiss: () -> Unit) {
    CommonMessageDialog(
        title = stringResource(R.string.sorry),
        message = stringResource(R.string.star_card_not_eligible),
        onOkClick = onDismiss,
        onDismissRequest = onDismiss
    )
}
