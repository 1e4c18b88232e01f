/*
 * Renders an income summary card with Jetpack Compose: ReusableIncome draws a card with a header,
 * a row of income boxes and an optional transaction note. IncomeTopSection builds the header and
 * shows a "see more" link and arrow only when a callback is supplied. Each income item becomes an
 * IncomeBoxes box whose border and amount color depend on its earningType. No state is held, so
 * every recomposition rebuilds the card from the model it is passed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import mm.cws.telenor.app.associate.data.model.responseModel.IncomeResponseModel
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFont500WeightTextStyle

@Composable
fun IncomeBoxes(
    amount: String?,
    unit: String?,
    color: Color,
    modifier: Modifier = Modifier
) {
    // If either value is null, nothing is emitted, so no empty bordered slot appears and the other
    // weighted boxes share the freed width.
    if (amount != null && unit != null) {
        Box(
            modifier = modifier
                .border(
                    width = 1.dp,
                    color = color,
                    shape = RoundedCornerShape(4.dp)
                )
                .background(colorResource(R.color.white))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Only the amount takes the accent color; the unit below it keeps the style's
                // default color at a smaller 12sp.
                Text(
                    text = amount,
                    color = color,
                    style = atomVisCfDemiBoldTextStyle
                )
                Text(
                    text = unit,
                    style = atomVisCfDemiBoldTextStyle,
                    fontSize = 12.sp
                )
            }
        }
    }
}

@Composable
fun IncomeTopSection(modifier: Modifier, onSeeMore: (() -> Unit)? = null) {
    ConstraintLayout(modifier) {
        // All three references are created even when the callback is null; in that case only title
        // is ever placed.
        val (title, seeMore, icon) = createRefs()

        Text(
            text = stringResource(R.string.my_income),
            modifier = Modifier.constrainAs(title) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
            style = atomVisCfDemiBoldTextStyle
        )

        if (onSeeMore != null) {
            Text(
                text = stringResource(R.string.point_see_more),
                modifier = Modifier
                    .constrainAs(seeMore) {
                        // The text's end is tied to the icon's start rather than to the parent, so
                        // the link sits 4dp left of the arrow at the right edge.
                        end.linkTo(icon.start, margin = 4.dp)
                        top.linkTo(parent.top)
                    }
                    .clickable { onSeeMore() },
                color = colorResource(R.color.deep_blue),
                fontSize = 12.sp
            )
        }

        // This must match the condition at 84, because the icon's vertical links point at seeMore
        // and the text's end points at icon.
        if (onSeeMore != null) {
            Image(
                painter = painterResource(R.drawable.ic_skip_forward),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(icon) {
                        // vertically aligned with the "see more" text
                        end.linkTo(parent.end)
                        // Linking both top and bottom to the text centers the 10dp icon on the
                        // text line.
                        top.linkTo(seeMore.top)
                        bottom.linkTo(seeMore.bottom)
                    }
                    .clickable { onSeeMore() }
                    .size(10.dp)
            )
        }
    }
}

@Composable
fun ReusableIncome(
    incomeSection: IncomeResponseModel,
    onSeeMore: (() -> Unit)? = null,
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    Card(
        modifier = modifier,
        backgroundColor = colorResource(R.color.pale_breeze_blue)
    ) {
        val model = incomeSection
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            IncomeTopSection(Modifier.fillMaxWidth(), onSeeMore)
            model.items?.let {
                // An empty list emits no Row, so spacedBy adds no extra 8dp gap below the header.
                if (it.isNotEmpty()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        it.forEach {
                            // Items that are null or have a null earningType are skipped entirely.
                            if (it?.earningType != null) {
                                // The match is exact and case-sensitive: "kyats" maps to green,
                                // "mb" to social blue and "minute" to a fixed color literal, and
                                // any other value, such as "KYATS", falls through to peach.
                                val disColor = when (it.earningType) {
                                    "kyats" -> {
                                        colorResource(R.color.casual_green)

                                    }
                                    "mb" -> {
                                        colorResource(R.color.colorSocialBlue)

                                    }
                                    "minute" -> {
                                        Color(0xFF0E19A7)

                                    }
                                    else -> {
                                        colorResource(R.color.color_tasty_peach)

                                    }
                                }
                                // The elvis fallback means amount is never null here, so a box is
                                // hidden only when unit is null. For example, with three items
                                // where one has a null unit, two boxes render and each takes half
                                // the row.
                                IncomeBoxes(
                                    amount = it.earning
                                        ?.formatAmount() ?: "",
                                    unit = it.unit,
                                    color = disColor,
                                    modifier = Modifier.weight(1f),
                                )
                            }
                        }
                    }


                }
            }
            // The note is shown below the boxes only when the model carries transactionInfo.
            if (model.transactionInfo != null) {
                Text(
                    text = model.transactionInfo,
                    style = atomVisCfRegularFont500WeightTextStyle
                )
            }
        }
    }
}
