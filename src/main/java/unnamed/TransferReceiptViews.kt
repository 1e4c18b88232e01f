/*
 * Compose views for a point-transfer receipt. TransferReceipt stacks a centered heading and three
 * ReceiptItem rows (transfer point, service charge, total) inside a rounded slate card, then a
 * gray italic note. ReceiptItem places a title, with an optional subtitle under it, on the left
 * and a value on the right.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.CommonDivider
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularItalicFontFamily
import mm.cws.telenor.app.composeCommon.color_pale_bright_slate
import mm.cws.telenor.app.composeCommon.color_social_blue

/**
 * modifier has no default, so every caller must pass one. Full width and 16dp horizontal padding
 * are appended after whatever the caller supplies.
 */
@Composable
fun ReceiptItem(
    modifier: Modifier,
    title: String,
    titleTextStyle: TextStyle = atomVisCfMediumTextStyle,
    subtitle: String? = null,
    value: String,
    valueTextStyle: TextStyle = atomVisCfMediumTextStyle,
    valueColor: Color = Color.Black,
) {
    // SpaceBetween pushes the title column to the start and the value to the end, whatever their
    // lengths.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            // valueColor colors the title, the subtitle and the value, so a single color argument
            // recolors the whole row.
            Text(
                text = title,
                color = valueColor,
                fontSize = 16.sp,
                style = titleTextStyle
            )
            // The subtitle always uses the medium style at 12sp, even when titleTextStyle is
            // changed.
            subtitle?.let {
                Text(
                    text = it,
                    color = valueColor,
                    fontSize = 12.sp,
                    style = atomVisCfMediumTextStyle
                )
            }
        }
        Text(
            text = value,
            color = valueColor,
            fontSize = 16.sp,
            style = valueTextStyle
        )
    }
}

@Composable
fun TransferReceipt(
    modifier: Modifier = Modifier,
    receipt: TransferReceiptData
) {
    // Padding before the background acts as an outer margin, with no top margin. The second
    // padding insets the content, so row text sits 16 + 16 + 16 = 48dp from the column's
    // horizontal edge. spacedBy puts 16dp between all children, including the divider.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 0.dp,
                end = 16.dp,
                bottom = 16.dp,
            )
            .background(color_pale_bright_slate, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 22.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Children use a fresh Modifier, so the caller's modifier applies only to the outer column.
        Text(
            text = stringResource(R.string.your_receipt),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = atomVisCfBoldTextStyle,
            color = color_social_blue,
            fontSize = 18.sp
        )
        // The receipt values are shown exactly as given, with no formatting here.
        ReceiptItem(
            modifier = Modifier,
            title = stringResource(id = R.string.transfer_point),
            value = receipt.transferPoint
        )
        ReceiptItem(
            modifier = Modifier,
            title = stringResource(id = R.string.service_charge),
            subtitle = stringResource(id = R.string.including_tax),
            value = receipt.serviceCharge
        )
        // This divider separates the charges from the total.
        CommonDivider(thickness = 1.dp, verticalPadding = 1.dp)
        // Only the total row uses bold text for both title and value, and uses the blue color for
        // all of its text.
        ReceiptItem(
            modifier = Modifier,
            title = stringResource(id = R.string.total),
            titleTextStyle = atomVisCfBoldTextStyle,
            value = receipt.total,
            valueTextStyle = atomVisCfBoldTextStyle,
            valueColor = color_social_blue
        )
        // The 16dp horizontal padding lines this note up with the ReceiptItem rows.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(id = R.string.this_will_be_deducted_immediately_from_your_point_balance),
            color = Color(0xFF9B9B9B),
            fontFamily = atomVisCfRegularItalicFontFamily,
            style = TextStyle(lineHeight = 16.sp),
            fontSize = 12.sp
        )
    }
}
