/*
 * Builds a purchase confirmation screen for a shop Pack. TopiaComposablePage turns the pack's
 * nullable fields into display strings and a price whose amount is bold. It hands them to
 * TopiaConfirmPageComposable, which lays out a title, a description, three label/value rows from
 * TopiaConfirmDataRow, optional auto-renew text and a button. Pressing the button passes the
 * original pack back to the caller. The String overload of TopiaConfirmDataRow wraps plain text in
 * an AnnotatedString, so styled and plain values share one row layout.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.mvp.model.shop.Pack

@Composable
fun TopiaComposablePage(
    pack: Pack,
    onByClick: (Pack) -> Unit) {
    // Uses the raw offerVolume when the formatter returns null.
    val validityValue = VolumeFormatter.toIntegerIfWhole(pack.offerVolume) ?: pack.offerVolume
    // Joins the volume value and unit with a space. A null value or a null/blank unit becomes
    // empty text, so with both missing the result is a single space.
    val validity =
        "${validityValue ?: ""} ${pack.offerVolumeUnit.nullIfBlank() ?: ""}"
    // offerPackVolume wins when it is not blank; otherwise the string joined above is shown.
    val volume = pack.offerPackVolume.nullIfBlank() ?: validity
    // Built the same way from offerValidity and its unit. For example, 30 and "Days" give "30
    // Days", and both missing give " ".
    val days = "${pack.offerValidity ?: ""} ${
        pack.offerValidityUnit.nullIfBlank() ?: ""
    }"
    // An empty description is shown when offerName is null or blank. Otherwise the name is
    // inserted into the you_are_buying string resource.
    val name = pack.offerName.nullIfBlank()?.let {
        stringResource(R.string.you_are_buying, it)
    }
        ?: ""

    // Only the formatted amount gets the bold span. The currency follows after a space, and a null
    // currency leaves just the trailing space.
    val price = buildAnnotatedString {
        withStyle(
            SpanStyle(fontWeight = FontWeight.Bold)
        ) {
            append(VolumeFormatter.convertToCommaSeparate(pack.offerPrice))
        }
        append(" ")
        append(pack.offerCurrency ?: "")
    }
    // The buy lambda captures pack, so the caller receives the same Pack instance that was
    // rendered.
    TopiaConfirmPageComposable(
        descriptionText = name,
        price = price,
        volume = volume,
        validity = days,
        autoRenew = pack.autoRenew,
        onBuyClick = {
            onByClick(pack)
        }
    )
}

/**
 * Draws one row: the label sits in a fixed 64dp column followed by a colon, and SpaceBetween
 * pushes the value to the far end. A 1dp light gray divider sits under the row. Labels longer than
 * 64dp wrap inside that column.
 */
@Composable
fun TopiaConfirmDataRow(modifier: Modifier, label: String, desc: AnnotatedString) {
    Column(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Text(
                    text = label,
                    modifier = Modifier.width(64.dp),
                    fontFamily = bodyFontFamily()
                )
                Text(
                    text = ":"
                )
            }
            Text(
                text = desc,
                fontFamily = bodyFontFamily()
            )
        }
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = Color.LightGray
        )
    }
}

/**
 * Lets plain strings reuse the annotated row with no styling added.
 */
@Composable
fun TopiaConfirmDataRow(modifier: Modifier, label: String, desc: String) {
    TopiaConfirmDataRow(modifier, label, buildAnnotatedString {
        append(desc)
    })
}

/**
 * autoRenew defaults to null, which hides the auto-renew text. onBuyClick defaults to a no-op.
 */
@Composable
fun TopiaConfirmPageComposable(
    descriptionText: String,
    price: AnnotatedString,
    volume: String,
    validity: String,
    autoRenew: String? = null,
    onBuyClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.confirm_caps),
            fontSize = 18.sp,
            color = colorResource(R.color.deep_blue),
            fontFamily = headingFontFamily()
        )

        Text(
            text = descriptionText, color = colorResource(R.color.deep_blue), fontFamily = headingFontFamily()
        )


        // One full-width modifier is shared by the three data rows so they align.
        val modifier = Modifier.fillMaxWidth()

        TopiaConfirmDataRow(
            modifier = modifier,
            label = stringResource(R.string.price),
            desc = price
        )

        TopiaConfirmDataRow(
            modifier = modifier,
            label = stringResource(R.string.volume),
            desc = volume
        )

        TopiaConfirmDataRow(
            modifier = modifier,
            label = stringResource(R.string.validity),
            desc = validity
        )

        // Only null or empty text is hidden; a string of spaces still gets a padded Text.
        if (!autoRenew.isNullOrEmpty()) {
            Text(
                text = autoRenew ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            )
        }

        // The button has a fixed 128dp width with extra vertical padding. Its background uses the
        // same deep_blue as the title.
        Button(
            onClick = onBuyClick,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .width(128.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(R.color.deep_blue)
            )
        ) {
            Text(
                text = "Buy",
                fontFamily = headingFontFamily()
            )
        }
    }
}
