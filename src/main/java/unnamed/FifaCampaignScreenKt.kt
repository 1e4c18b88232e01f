/*
 * Shows a campaign screen of tappable banner images under a top bar with a back button. The public
 * composable gets a Hilt view model and collects its load state. It turns that state into plain
 * values, so the private content composable only sees a title, a loading flag, a banner list and
 * two callbacks. A banner tap opens its link through the deep-link navigator, and back goes to the
 * back dispatcher.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.StatusBarColor
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.features.fifaGuessWin.ui.screen.campaign.FifaCampaignViewModel

@Composable
fun campaignScreen() {
    val backDispatcher = backDispatcher()
    val viewModel: FifaCampaignViewModel = hiltViewModel()
    // This recomposes on every new load state. Title and items come only from a success value, so
    // any other state gives an empty title and null items.
    val item = viewModel.loadJob.collectConsumerState()
    val navigator = deepLinkNavigator()

    campaignScreenContent(
        title = item.getSuccessValue()?.title ?: "",
        isLoading = item is ConsumerResult.Loading,
        items = item.getSuccessValue()?.items?.toList(),
        onBack = {
            backDispatcher?.onBackPressed()
        },
        onBannerTapped = {
            it.link?.let {
                // Nothing happens when the banner has no link or no navigator is available.
                navigator?.openLink(it)
            }
        }
    )
}

@Composable
private fun campaignScreenContent(
    title: String,
    isLoading: Boolean,
    items: List<FifaBannerImage>?,
    onBack: () -> Unit,
    onBannerTapped: (FifaBannerImage) -> Unit
) {
    StatusBarColor(color = color_deep_blue)

    Scaffold(
        topBar = {
            AtomTopBar(
                title = title,
                onBackClick = onBack,
                titleColor = color_pure_white,
                iconColor = color_pure_white,
                headerColor = color_deep_blue,
            )
        },
        backgroundColor = color_deep_blue,

        ) { paddingValues ->
        when {
            // A finished load without banners shows the no-data text, and so does any non-success
            // state other than Loading. While loading, the list branch runs with no rows, since
            // items are then null.
            !isLoading && items.isNullOrEmpty() -> {
                noDataMessage(
                    modifier = Modifier.padding(paddingValues).padding(top = 32.dp),
                    text = stringResource(R.string.no_data_found)
                )
            }

            else -> {
                // Content padding leaves 16 dp at the sides, 24 dp on top and 40 dp below the last
                // banner, with 16 dp between banners.
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 40.dp
                    )
                ) {
                    // Each banner fills the width, is clipped to 5 dp rounded corners and reports
                    // its own item when clicked.
                    items(items ?: emptyList()) { item ->
                        fifaBannerSection(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(5.dp)),
                            bannerImage = item,
                            onBannerClick = {
                                onBannerTapped(item)
                            }
                        )
                    }
                }
            }
        }
    }
}
