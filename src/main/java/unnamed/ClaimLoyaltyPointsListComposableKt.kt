/*
 * Renders a list of claimable loyalty-point entries, or a centred message in its place.
 * ClaimLoyaltyListComposable chooses between the two from the ClaimPoints data. For the list, it
 * hands each ClaimPointItem to ClaimLoyaltyItemComposable with the same click callback, so a
 * button press in any row reaches the caller with that row's item. Each row draws an optional date
 * line above a fixed-height card holding the point count, the campaign name and an optional action
 * button. Nothing is remembered between recompositions; both functions draw only from their
 * arguments.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.point_system.data.model.ClaimPointItem
import mm.cws.telenor.app.point_system.data.model.ClaimPoints

@Composable
fun ClaimLoyaltyListComposable(
    claimPoints: ClaimPoints?,
    modifier: Modifier = Modifier,
    onItemClick: (ClaimPointItem) -> Unit = {},
) {
    // A non-empty message wins over the items: when it is present the list is not drawn, even if
    // items exist. A null claimPoints or null options counts as empty here, so the list branch
    // runs.
    if (!claimPoints?.options?.message.isNullOrEmpty()) {
        // The message ignores the caller's modifier and fills the available space with 30 dp
        // padding.
        Text(
            text = claimPoints?.options?.message ?: "",
            style = atomVisCfMediumTextStyle
                .copy(fontSize = 14.sp, color = color_deep_blue),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),

        )
    } else {
        LazyColumn(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A null claimPoints or null items list becomes an empty list, so nothing is drawn
            // rather than failing.
            items(claimPoints?.items.orEmpty()) { item ->
                ClaimLoyaltyItemComposable(
                    data = item,
                    onClick = onItemClick
                )
            }
        }
    }
}

@Composable
fun ClaimLoyaltyItemComposable(
    data: ClaimPointItem,
    onClick: (ClaimPointItem) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        // The date line and its 4 dp gap appear only for a non-empty claimDate, so undated rows
        // start directly with the card.
        if (!data.claimDate.isNullOrEmpty()) {
            Text(
                text = data.claimDate,
                color = Color(0xFF1A1A1A),
                fontSize = 13.sp,
                fontFamily = atomVisCfRegularFontFamily,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        // The fixed 73 dp height keeps every card the same size; the card does not grow for longer
        // campaign names.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(73.dp),
            backgroundColor = colorResource(R.color.pale_bright_slate),
            shape = RoundedCornerShape(4.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp, horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 57 dp width keeps point counts aligned across rows; a null point shows
                // as an empty string above the label.
                Column(
                    modifier = Modifier
                        .width(57.dp),
                ) {
                    Text(
                        text = data.point?.toString().orEmpty(),
                        style = atomVisCfBoldTextStyle.copy(
                            color = colorResource(R.color.casual_green),
                            fontSize = 18.sp
                        )
                    )
                    Text(
                        text = stringResource(R.string.points),
                        style = atomVisCfMediumTextStyle
                            .copy(color = colorResource(R.color.deep_blue), fontSize = 12.sp)
                    )
                }

                // weight(1f) gives the name whatever width remains after the 57 dp column and the
                // optional button.
                Text(text = data.campaignName ?: "",
                    style = atomVisCfDemiBoldTextStyle
                        .copy(fontSize = 13.sp, color = colorResource(R.color.deep_blue)),
                    modifier = Modifier
                        .padding(
                            start = 9.dp,
                            top = 10.dp,
                            end = 17.dp
                        )
                        .weight(1f)
                        .fillMaxHeight())
                // No button is drawn for a null or empty label. When drawn, it is enabled only
                // when enable is exactly true, so a null enable disables it just as false does.
                if (!data.label.isNullOrEmpty()) {
                    Box(modifier = Modifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                        // Empty content padding lets the 12 sp label fit inside the 66 by 26 dp
                        // button.
                        Button(
                            modifier = Modifier
                                .width(66.dp)
                                .height(26.dp),
                            onClick = {
                                onClick(data)
                            },
                            enabled = data.enable == true,
                            colors = ButtonDefaults.buttonColors(backgroundColor = color_deep_blue, contentColor = Color.White),
                            contentPadding = PaddingValues()
                        ) {
                            Text(
                                text = data.label,
                                fontSize = 12.sp,
                                fontFamily = atomVisCfRegularFontFamily
                            )
                        }
                    }
                }
            }
        }
    }
}
