/*
 * Shows last month's postpaid bill as a pink card. It has a title, an amount with its currency and
 * a pay button, then a divider and an optional due notice. Every value is read through the
 * nullable balance, so the card is still composed when balance is null. The pay button sends a
 * fixed https URI to the deep-link navigator, and if no navigator is returned, tapping does
 * nothing.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonSize
import mm.cws.telenor.app.composeCommon.AtomButtonStyle
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily
import mm.cws.telenor.app.composeCommon.color_bright_slate
import mm.cws.telenor.app.composeCommon.color_pale_sample_pink
import mm.cws.telenor.app.composeCommon.color_pure_black
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.mvp.model.balance.HomeBalanceDataAttributeLastMonthBill

@Composable
@Suppress("ComposableNaming")
fun postpaidOutstandingComponent(
    modifier: Modifier = Modifier,
    balance: HomeBalanceDataAttributeLastMonthBill?
) {
    // The outer Box carries the caller's modifier. Background is applied before padding on the
    // inner column, so the pink fill also covers the 16dp padded margin.
    Box(
        modifier = modifier
    ) {
        Column(
            modifier = Modifier
                .background(color = color_pale_sample_pink)
                .padding(all = 16.dp)
        ) {
            // The title uses a 16sp bold style with weight 700, one step lighter than the 800
            // weight of the amount below it.
            Text(
                text = balance?.title.toString(),
                style = TextStyle(
                    fontSize = 16.sp,
                    color = color_pure_black,
                    fontWeight = FontWeight(700),
                    fontFamily = atomVisCfBoldFontFamily
                )
            )
            // Amount, currency and button share one row and are centred vertically. The 8dp top
            // padding separates the row from the title.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 8.dp)
            ) {
                // AndroidUtils.formatDecimal is called only when amount is non-null, and its
                // result is then turned into text.
                Text(
                    text = balance?.amount?.let { AndroidUtils.formatDecimal(it) }
                        .toString(),
                    style = TextStyle(
                        color = color_pure_black,
                        fontWeight = FontWeight(800),
                        fontSize = 24.sp,
                        fontFamily = atomVisCfBoldFontFamily
                    )
                )
                // The currency follows the amount with an 8dp start gap and a smaller 16sp size.
                Text(
                    text = balance?.currency.toString(),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = color_pure_black,
                        fontWeight = FontWeight(700),
                        fontSize = 16.sp,
                        fontFamily = atomVisCfBoldFontFamily
                    )
                )

                // The weighted Spacer takes all leftover width, which pushes the pay button to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                // The navigator is looked up when the card is composed, and the onClick lambda
                // captures that value. A null navigator turns the tap into a no-op through the
                // safe call.
                val navigator = deepLinkNavigator()
                AtomButton(
                    text = stringResource(id = R.string.postpaid_outstanding_pay_amount),
                    style = AtomButtonStyle.FILLED,
                    size = AtomButtonSize.REGULAR,
                    onClick = {
                        navigator?.handleUriWithMapping(
                            Uri.Builder()
                                .scheme("https")
                                .authority("payments.example")
                                .apply {
                                    // appendPath adds one encoded path segment after the
                                    // authority.
                                    appendPath("topup")
                                }.build()
                        )
                    },
                    filledButtonBackgroundColor = color_social_blue
                )
            }
            // Divider line
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color_bright_slate)
            )
            // The notice row always shows the icon, and the text appears beside it only when dueIn
            // is present.
            Row {
                // The icon is decorative, so its content description is null, and it is fixed at
                // 12dp.
                Icon(
                    painter = painterResource(id = R.drawable.icon_information_mark_round_black),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp)
                )
                // The text turns the color_delete colour only when isBarredRed equals 1, and any
                // other value, including null, keeps it black. The text fills the remaining width
                // so that long notices wrap.
                balance?.dueIn?.let { dueIn ->
                    Text(
                        text = dueIn,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .fillMaxWidth(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = atomVisCfRegularFontFamily,
                            fontWeight = FontWeight(400),
                            color = if (balance?.isBarredRed == 1) colorResource(id = R.color.color_delete)
                            else color_pure_black
                        )
                    )
                }
            }
        }
    }
}
