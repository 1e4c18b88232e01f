/*
 * Draws a dashboard row with the user's main balance on the left and tappable pack-tag chips on
 * the right. MainBalanceSection gets the DashboardViewModel scoped to the hosting activity,
 * collects its user-state and dashboard flows with lifecycle awareness, and recomposes whenever
 * either emits. The balance colour follows its low-balance flag. Each chip, drawn by the private
 * TabButton, hands a shop URI built from its tag slug to the deep-link navigator. When there is no
 * view model, user state or balance, a weighted spacer takes the balance's place so the chips stay
 * at the row's end.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_dark_blue
import mm.cws.telenor.app.composeCommon.color_highlight_green
import mm.cws.telenor.app.composeCommon.color_simple_pink
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel

@Composable
fun MainBalanceSection(
    modifier: Modifier = Modifier
) {
    // The view model is keyed to the activity rather than to this composable, so callers using the
    // same owner share one instance; if the activity is not a ComponentActivity, this is null and
    // both collected states below are null too.
    val viewModel = (currentActivity() as? ComponentActivity)?.let {
        viewModel<DashboardViewModel>(viewModelStoreOwner = it)
    }
    // Every read below goes through safe calls, so a null state renders only spacers and no chips.
    val homeUserState = viewModel?.getUserState()?.collectAsStateWithLifecycle()
    val dashboardFlow = viewModel?.getDashboardFlow()?.collectAsStateWithLifecycle()
    val navigator = deepLinkNavigator()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Bottom
    ) {

        val mainBalance = homeUserState?.value?.data?.attribute?.mainBalance
        if (mainBalance != null) {
            // Text is the formatted value, a space and the currency; a null value leaves just a
            // space before the currency. It is limited to one line in the weight 1 slot, with a
            // font size range of 14sp to 24sp.
            AutoResizeText(
                text = "${mainBalance.value?.let { AndroidUtils.formatDecimal(it) } ?: ""} ${mainBalance.currency}",
                fontSizeRange = FontSizeRange(14.sp, 24.sp),
                modifier = Modifier
                    .weight(1f),
                maxLines = 1,
                style = TextStyle(
                    color = if (mainBalance.isBalanceLow == true) color_simple_pink else color_highlight_green,
                    fontFamily = atomVisCfBoldFontFamily,
                    fontWeight = FontWeight(700)
                ),
            )
            Spacer(modifier = Modifier.width(12.dp))
        } else {
            // With no balance, a weight 4 spacer fills the free width and pushes the chips to the
            // end.
            Spacer(modifier = Modifier.weight(4f))
        }

        // Adds another 12dp gap whenever the value is missing. With no balance this follows the
        // weighted spacer; with a balance but no value, the gap after the text doubles to 24dp.
        if (mainBalance?.value == null) {
            Spacer(modifier = Modifier.width(12.dp))
        }

        // Raised 3dp so the chips sit slightly above the bottom-aligned balance text.
        Row(
            modifier = Modifier
                .offset(y = (-3).dp),
            horizontalArrangement = Arrangement.End
        ) {
            // One chip per pack tag, in list order; a null dashboard state or a null tag list
            // draws none.
            dashboardFlow?.value?.packTags?.forEach { item ->
                TabButton(
                    text = item?.title.toString(),
                    onClick = {
                        // Opens the shop page filtered by this pack tag
                        navigator?.handleUriWithMapping(
                            Uri.Builder().scheme("https").authority("shop.example")
                                .apply {
                                    // The built URI has the path shop-tag and a tab query
                                    // parameter holding the tag's slug; if the navigator is null,
                                    // a tap does nothing.
                                    appendPath("shop-tag")
                                    appendQueryParameter("tab", item?.slug)
                                }
                                .build()
                        )
                    },
                    modifier =
                        Modifier
                            .padding(
                                horizontal = 2.dp,
                            )
                            .wrapContentWidth(),
                )
            }
        }

    }
}

/**
 * Rounded dark-blue chip with a centred white one-line label. clickable comes before padding, so
 * taps on the padding also trigger onClick.
 */
@Composable
private fun TabButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .background(
                color = color_dark_blue,
                shape = RoundedCornerShape(15.dp)
            )
            .clickable { onClick() }
            .padding(
                vertical = 6.dp,
                horizontal = 8.dp
            ),
    ) {
        AutoResizeText(
            text = text,
            fontSizeRange = FontSizeRange(9.sp, 10.sp),
            modifier = Modifier
                .wrapContentWidth(),
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontFamily = FontFamily(Font(R.font.atom_medium)),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            ),
        )
    }
}
