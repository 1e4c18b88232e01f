/*
 * Renders a scrollable detail screen for one pack inside a Scaffold whose top-bar back action
 * calls onClosePackDetails. The pack's name, one row per offer detail, the description, an
 * optional terms button and the gift/buy buttons are stacked in one rounded column. Every field is
 * read through safe calls, so a null PackData still composes the screen with empty text. Each
 * detail row is drawn by PackDetailsItem, which receives a built title, a bracketed label and an
 * icon chosen from the detail's type. Button clicks go straight to the caller's callbacks.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomButton
import mm.cws.telenor.app.composeCommon.AtomButtonStyle
import mm.cws.telenor.app.composeCommon.AtomTopBar
import mm.cws.telenor.app.composeCommon.TermsAndConditionsButton
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_border
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData

/**
 * isDialog only changes the buy button's label. The other parameters are passed through to the top
 * bar or the buttons unchanged.
 */
@Composable
fun PackDetailsFragmentContent(
    modifier: Modifier = Modifier,
    packDetails: PackData?,
    isDialog: Boolean,
    onClosePackDetails: () -> Unit = {},
    onBuyNow: () -> Unit = {},
    onCheckAutoRenewalBalance: () -> Unit = {},
) {
    // Modifier order matters here. defaultPadding keeps the content below the top bar, and the
    // 16dp margin stays outside the scroll. The background and the 24dp inner padding come after
    // verticalScroll, so they belong to the scrolled content and move with it.
    Scaffold(
        topBar = {
            AtomTopBar(
                title = stringResource(R.string.pack_details),
                onBackClick = onClosePackDetails,
            )
        }
    ) { defaultPadding ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(defaultPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .background(
                    color_pale_breeze_blue,
                    RoundedCornerShape(5.dp)
                )
                .padding(24.dp),
        ) {
            // offerName wins whenever it is non-null, even if it is empty. offerLabel, and then an
            // empty string, are used only when offerName is null.
            Text(
                text = packDetails?.offerName ?: packDetails?.offerLabel.orEmpty(),
                color = color_deep_blue,
                fontSize = 18.sp,
                style = atomVisCfBoldTextStyle
            )
            // A Spacer with top padding acts as a fixed 16dp gap before the detail rows.
            Spacer(modifier = Modifier.padding(top = 16.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A null pack or a null detail list renders no rows. A null item still renders a
                // row, with an empty title, the subtitle "()" and no icon. Several types share the
                // same drawable. Any unlisted type maps to null, so its row shows text only.
                packDetails?.offerPackDetail?.forEach { item ->
                    // Icon shown for each kind of offer detail
                    val iconId = when (item?.type) {
                        "voice" -> R.drawable.ic_voice
                        "sms" -> R.drawable.ic_sms
                        "data" -> R.drawable.ic_data
                        "validity" -> R.drawable.ic_validity
                        "entertainment" -> R.drawable.ic_data
                        "superhtaw" -> R.drawable.ic_voice
                        "currency" -> R.drawable.ic_wallate
                        "international" -> R.drawable.ic_voice
                        "autorenew" -> R.drawable.ic_data
                        else -> null
                    }

                    // trim() drops the joining space when one side is blank. For example, a null
                    // volume with unit "MB" gives "MB". The subtitle always carries brackets, so
                    // an empty label shows "()".
                    PackDetailsItem(
                        title = "${item?.offerVolume?.formatAmount() ?: ""} ${item?.offerVolumeUnit.orEmpty()}".trim(),
                        subtitle = "(${item?.label.orEmpty()})",
                        icon = iconId
                    )
                }
            }
            TabRowDefaults.Divider(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = color_border
            )
            Text(
                text = packDetails?.offerDesc.orEmpty(),
                color = color_deep_blue,
                fontSize = 14.sp,
                fontFamily = atomVisCfMediumFontFamily,
                textAlign = TextAlign.Justify
            )
            TabRowDefaults.Divider(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                thickness = 1.dp,
                color = color_border
            )

            // The terms button appears only when the text is non-null and non-empty.
            if (!packDetails?.offerTermsCondition.isNullOrEmpty()) {
                TermsAndConditionsButton(
                    title = stringResource(R.string.terms_conditions),
                    description = packDetails?.offerTermsCondition.orEmpty()
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Both buttons take weight 1f, so they split the row evenly when both are shown.
                // The gift button is wired to onBuyNow, not to a separate gift callback.
                if (packDetails?.isGift.isOne())
                    AtomButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.gift),
                        onClick = onBuyNow,
                        style = AtomButtonStyle.OUTLINED
                    )
                // The 8dp gap is added only between two visible buttons. This avoids a stray
                // margin when just one is shown.
                if (packDetails?.isGift.isOne() && packDetails?.isBuy.isOne()) {
                    Spacer(modifier = Modifier.padding(horizontal = 8.dp))
                }
                // The buy button calls onCheckAutoRenewalBalance rather than onBuyNow.
                if (packDetails?.isBuy.isOne())
                    AtomButton(
                        modifier = Modifier.weight(1f),
                        text = if (isDialog) stringResource(R.string.subscribe) else stringResource(R.string.label_buy),
                        onClick = onCheckAutoRenewalBalance,
                    )
            }
        }
    }
}

/**
 * Lays out one detail line as an optional icon, a bold title and a medium-weight subtitle,
 * vertically centred in a Row.
 */
@Composable
fun PackDetailsItem(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    @DrawableRes icon: Int? = null,
    iconTint: Color = color_social_blue,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            // The 8dp end padding sits inside the 24dp size. The icon therefore draws in 16dp,
            // with the gap to the title counted inside that box.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 8.dp),
                painter = painterResource(id = it),
                tint = iconTint,
                contentDescription = "pack details item icon"
            )
        }
        // The 4dp end padding separates the title from the subtitle. When the title is empty, this
        // padding remains as leading space before the subtitle.
        Text(
            modifier = Modifier.padding(end = 4.dp),
            text = title,
            fontSize = 14.sp,
            color = color_deep_blue,
            style = atomVisCfBoldTextStyle
        )
        Text(
            text = subtitle,
            fontFamily = atomVisCfMediumFontFamily,
            fontSize = 14.sp,
            color = color_deep_blue
        )
    }
}
