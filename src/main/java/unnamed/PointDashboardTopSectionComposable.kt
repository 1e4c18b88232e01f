/*
 * Builds the top card of a points dashboard from a PointDashboard: topSection paints a Card whose
 * background comes from ColorCatalog.colorFor, keyed on the star status, and stacks pointSection
 * and starSection with a divider between them. Each section has a 40dp leading icon box and a text
 * column. Each row in that column appears only when its dashboard field is non-null. Data flows
 * one way, from the dashboard fields into the sections, and the only outward paths are the redeem
 * and view-benefits click callbacks that topSection hands down. None of the functions holds state
 * of its own.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.point_system.data.model.MostExpiry
import mm.cws.telenor.app.point_system.data.model.PointDashboard
import mm.cws.telenor.app.point_system.data.model.ProgressBar

/**
 * Callers must supply onRedeemNowClick, but onViewStarBenefitsClick defaults to a no-op, so the
 * benefits button still renders when it is left out and simply does nothing on tap.
 */
@Composable
fun topSection(
    modifier: Modifier,
    dashboard: PointDashboard,
    onViewStarBenefitsClick: () -> Unit = {},
    onRedeemNowClick: () -> Unit
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        elevation = 3.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(ColorCatalog.colorFor(dashboard.starStatus ?: "welcome"))
                .padding(vertical = 16.dp)
        ) {
            pointSection(
                Modifier.fillMaxWidth().padding(horizontal = 11.dp), dashboard.totalPoint,
                dashboard.mostExpiry, onRedeemNowClick
            )

            // The divider has no horizontal padding, so it spans the full card width while both
            // sections are inset by 11dp; its vertical padding puts 16dp of space above and below
            // it.
            Divider(
                modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                color = Color(android.graphics.Color.parseColor("#80FFFFFF"))
            )

            starSection(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 11.dp),
                starStatusLabel = dashboard.starStatusLabel,
                starStatus = dashboard.starStatus,
                progressBar = dashboard.progressBar,
                onViewStarBenifitsClicks = onViewStarBenefitsClick
            )
        }
    }
}

@Composable
fun pointSection(
    modifier: Modifier,
    point: Double?,
    mostExpiry: MostExpiry?,
    onRedeemNowClick: () -> Unit
) {
    Row(modifier = modifier) {

        // The icon box is 40dp including 10dp of end padding, the same box starSection uses, so
        // the text columns of both sections start at the same position.
        Image(
            painterResource(R.drawable.ic_point_top_section_atom), contentDescription = null,
            modifier = Modifier.size(40.dp).padding(end = 10.dp)
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            // The total line and the redeem link below share this check, so a dashboard with no
            // total shows neither, even when an expiry is present.
            if (point != null) {
                val text = buildAnnotatedString {
                    append(stringResource(R.string.you_have_total))
                    withStyle(SpanStyle(fontFamily = atomVisCfExtraBoldFontFamily, fontSize = 14.sp)) {
                        // Only the formatted number and the literal " Points" suffix get the
                        // extra-bold 14sp span; the lead-in string keeps the Text's 13sp size.
                        append("${point.formatNumber()} Points")
                    }
                }
                Text(
                    text = text, color = colorResource(R.color.deep_blue), fontSize = 13.sp,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            if (mostExpiry != null) {
                // A missing expiry point or date is passed as an empty string, so the message
                // still appears with that slot blank instead of being hidden.
                val expiredPointMessage = stringResource(
                    R.string.s_point_will_be_exipred_on_s, mostExpiry.point?.formatNumber() ?: "",
                    mostExpiry.date ?: ""
                )

                Text(
                    text = expiredPointMessage, color = colorResource(R.color.deep_blue), fontSize = 12.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            if (point != null) {
                Text(
                    text = stringResource(R.string.redeem_now), color = colorResource(R.color.deep_blue), fontSize = 12.sp,
                    style = atomVisCfBoldTextStyle.copy(textDecoration = TextDecoration.Underline),
                    modifier = Modifier.fillMaxWidth().clickable { onRedeemNowClick() },
                )
            }
        }
    }
}

@Composable
fun starSection(
    modifier: Modifier,
    starStatusLabel: String?,
    starStatus: String?,
    progressBar: ProgressBar?,
    onViewStarBenifitsClicks: () -> Unit,
) {
    // The icon is resolved from the raw status, which may be null; a null result is handled by the
    // branch below.
    val starPointIconRes = getStarPointIcon(starStatus)
    Row(modifier = modifier) {

        if (starPointIconRes == null) {
            // An empty Spacer of the same 40dp box stands in for a missing icon, so the text
            // column stays aligned with pointSection.
            Spacer(Modifier.size(40.dp).padding(end = 10.dp))
        } else {
            Image(
                painterResource(starPointIconRes), contentDescription = null,
                modifier = Modifier.size(40.dp).padding(end = 10.dp)
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {

            if (starStatusLabel != null) {
                Text(
                    stringResource(R.string.you_are_s, starStatusLabel), color = colorResource(R.color.deep_blue), fontSize = 14.sp,
                    modifier = Modifier.fillMaxWidth(),
                    style = atomVisCfBoldTextStyle
                )
            }

            // The bar needs both values; if either is null, no bar is drawn at all.
            if (progressBar?.earnedPoint != null && progressBar.totalRequiredPoint != null) {
                // A zero requirement shows an empty bar instead of dividing by zero.
                val totalRequiredPoint = progressBar.totalRequiredPoint.takeIf { it.toInt() != 0 }

                LinearProgressIndicator(
                    progress = if (totalRequiredPoint != null) {
                        // The earned value is converted to Float before dividing, so the division
                        // is not integer division. For example, 300 earned of 1000 required gives
                        // 0.3, a bar 30% full.
                        progressBar.earnedPoint.toFloat() / totalRequiredPoint.toInt()
                    } else 0f,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.white),
                    backgroundColor = Color(0x33FFFFFF)
                )
            }

            if (progressBar?.nextTierEligibilityText != null) {
                Text(
                    text = progressBar.nextTierEligibilityText, color = colorResource(R.color.deep_blue), fontSize = 12.sp,
                    style = atomVisCfMediumTextStyle,
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // The button uses the same check as the status heading, so benefits are offered only
            // when a status label exists.
            if (starStatusLabel != null) {
                Button(
                    onClick = onViewStarBenifitsClicks,
                    colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color(0x00FFFFFF)),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(1.dp, colorResource(R.color.deep_blue))
                ) {
                    ButtonContent.ButtonContentDefault()
                }
            }
        }
    }
}
