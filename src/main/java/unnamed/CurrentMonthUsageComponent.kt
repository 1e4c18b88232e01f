/*
 * Renders the current-month bill card: a pale blue row holding a circular badge, with the
 * formatted amount above the currency, and beside it the bill title above a fixed notice string.
 * The bill may be null, and every text reads it through safe calls. Colours and fonts come from
 * shared compose constants and Android resources.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_pure_black
import mm.cws.telenor.app.mvp.model.balance.HomeBalanceDataAttributeCurrentMonthBill

/**
 * The caller's modifier applies only to the outer Box, so size or placement passed in leaves the
 * inner background and padding unchanged.
 */
@Composable
fun CurrentMonthUsageComponent(
    modifier: Modifier = Modifier,
    bill: HomeBalanceDataAttributeCurrentMonthBill?
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .background(color_pale_breeze_blue)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters: the border is drawn around the padded, sized box, so the
            // cyan ring is 2 + 101 + 2 = 105 dp across, with 101 dp for content; putting border
            // after size would shrink the ring to 101 dp.
            Box(
                modifier = Modifier
                    .border(2.dp, Color(0xFF00C4EB), CircleShape)
                    .padding(2.dp)
                    .size(101.dp)
            ) {
                // Its 16 dp padding leaves at most 101 − 32 = 69 dp of width for the amount and
                // currency.
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // formatDecimal runs only when both bill and amount are non-null; no fontSize
                    // is set, so this text takes its size from the ambient text style.
                    Text(
                        text = bill?.amount?.let { AndroidUtils.formatDecimal(it) }.toString(),
                        style = TextStyle(
                            fontFamily = atomVisCfBoldFontFamily,
                            fontWeight = FontWeight(700),
                            color = colorResource(R.color.colorText_Black),
                            textAlign = TextAlign.Center
                        )
                    )
                    Text(
                        text = bill?.currency.toString(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = atomVisCfBoldFontFamily,
                            fontWeight = FontWeight(600),
                            color = colorResource(R.color.colorText_Black),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // weight(1f) gives this column all the row width left after the circle, so a long
            // title wraps instead of pushing the badge aside.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = bill?.title.toString(),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = atomVisCfBoldFontFamily,
                        fontWeight = FontWeight(700),
                        color = color_pure_black
                    )
                )
                // The notice comes from a string resource, not from the bill, so it shows even
                // when bill is null.
                Text(
                    text = stringResource(R.string.str_bill_will_be_issued_by_end_of_this_month),
                    modifier = Modifier.padding(top=4.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = atomVisCfBoldFontFamily,
                        fontWeight = FontWeight(600),
                        color = colorResource(R.color.colorText_Black)
                    )
                )
            }
        }
    }
}
