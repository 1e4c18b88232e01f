/*
 * Stateless Compose pieces for picking a country and buying its packs: a search field with country
 * rows, a no-result message, a loading row, two section titles, a banner card and a pack card.
 * None of them keeps state: the query text, focus and every tap come in as values and callbacks,
 * so the caller owns the search and decides what each tap does. A caller builds a screen by
 * placing these in its own list in whatever order it needs.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.international

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.CenterProgress
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import unnamed.Country
import unnamed.EplImageItemViewData

/** The country search box, then the popular countries ([links]) to pick from. */
@Composable
internal fun LinkSection(
    links: List<Country>,
    queryText: TextFieldValue,
    onQueryText: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester,
    onActiveChange: (Boolean) -> Unit,
    onClickCountry: (Country) -> Unit,
) {
    // The field and each country row are spaced 4dp apart; with an empty links list only the
    // search field is drawn.
    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The field shows only queryText and sends each edit to onQueryText, so the caller must
        // pass the new value back in or typing appears to do nothing. focusRequester lets the
        // caller move focus into the field, and onActiveChange gets true on focus and false when
        // it is lost.
        OutlinedTextField(
            value = queryText,
            onValueChange = onQueryText,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { onActiveChange(it.isFocused) },
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
        )
        // Each row's lambda captures its own country, so a tap reports the country of that row and
        // not the last one in the loop.
        links.forEach { country -> CountryItem(country) { onClickCountry(country) } }
    }
}

/** A country row; a tap opens its packs. */
@Composable
internal fun CountryItem(item: Country, onClick: () -> Unit) {
    // The row fills the width and padding comes after clickable, so the padded area is part of the
    // tap target.
    Text(
        item.name,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = color_deep_blue,
        fontSize = 14.sp,
    )
}

/** The search found no country: the no-pack link's text, which opens that link. */
@Composable
internal fun NoPackFound(linkText: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.no_pack_found), color = color_deep_blue)
        // An empty link text shows only the message, and onClick can then never fire.
        if (linkText.isNotEmpty()) {
            Text(linkText, Modifier.clickable(onClick = onClick).padding(top = 8.dp), color = color_deep_blue)
        }
    }
}

/** Shown while a tab's countries load. */
@Composable
internal fun PackLoadingPlaceholder() {
    // The fixed 48dp height keeps the slot the same size while the spinner is centred in it.
    Column(Modifier.fillMaxWidth().height(48.dp)) { CenterProgress() }
}

/**
 * Title above the pack list. OfferHeader below uses the same padding, color, size and style, so a
 * style change belongs in both.
 */
@Composable
internal fun PackHeader() {
    Text(
        stringResource(R.string.packages), Modifier.padding(horizontal = 16.dp),
        color = color_deep_blue, fontSize = 16.sp, style = atomVisCfExtraBoldTextStyle
    )
}

@Composable
internal fun OfferHeader() {
    Text(
        stringResource(R.string.offers), Modifier.padding(horizontal = 16.dp),
        color = color_deep_blue, fontSize = 16.sp, style = atomVisCfExtraBoldTextStyle
    )
}

/** The category's banner image; a tap reports the banner. */
@Composable
internal fun BannerItem(
    banner: EplImageItemViewData?,
    contentPadding: PaddingValues,
    elevation: Dp,
    shape: Shape,
    onClick: (EplImageItemViewData?) -> Unit,
) {
    // Padding is applied before clickable, so the outer contentPadding is outside the tap area.
    // The tap reports banner as given, which may be null.
    Card(
        Modifier.padding(contentPadding).fillMaxWidth().clickable { onClick(banner) },
        shape = shape,
        elevation = CardDefaults.cardElevation(elevation),
    ) {
        // A null banner passes a null URL to the image view, and the 120dp height is kept.
        AtomImageView(banner?.imageUrl, Modifier.fillMaxWidth().height(120.dp))
    }
}

/**
 * A pack: name, volume, validity and price, with its buy button. A tap on the card reports
 * [onClickPack], the button [onClickBuy].
 */
@Composable
internal fun PackCard(
    modifier: Modifier = Modifier,
    pack: PackData,
    point: PointWithExtra?,
    backgroundColor: Color = Color.White,
    onClickPack: () -> Unit,
    onClickBuy: () -> Unit,
    isSelected: Boolean = false,
    quantities: Map<Int, Int?> = emptyMap(),
) {
    // Clipping comes before background and clickable, so both the fill and the tap ripple follow
    // the 8dp rounded corners. The padding comes last, so the content is inset inside the tappable
    // area.
    Column(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(backgroundColor)
            .clickable(onClick = onClickPack)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A null name, volume or validity is shown as empty text rather than hiding the line.
        Text(pack.offerName ?: "", color = color_deep_blue, fontSize = 14.sp, style = atomVisCfExtraBoldTextStyle)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(pack.offerPackVolume ?: "", color = color_deep_blue, fontSize = 12.sp)
            Text(pack.offerValidityText ?: "", color = color_deep_blue, fontSize = 12.sp)
        }
        // A null price prints as 0.0. A null currency leaves a trailing space, which trim removes,
        // so the line ends at the price.
        Text("${pack.offerPrice ?: 0.0} ${pack.offerCurrency ?: ""}".trim(), color = color_deep_blue, fontSize = 13.sp)
        // The buy button's tap goes only to onClickBuy; it does not also fire the card's
        // onClickPack.
        Button(onClick = onClickBuy, Modifier.fillMaxWidth()) { Text(stringResource(R.string.label_buy)) }
    }
}
