/*
 * Compose pieces of the game shop and its purchase route. ShopScreen connects a
 * NavHostController's up and navigate calls to the shop content, ShopAppBar draws the top row, and
 * showShopSlider lays out one category as a horizontal list whose item taps go back to the caller.
 * A tapped ShopItem becomes a ShopPurchaseUiData through toPurchaseItem, and ShopPurchaseNavType
 * carries that object between destinations as Gson JSON: URI-encoded inside a route, plain inside
 * a Bundle. The gradient and insets helpers give the popup and full-screen pages their look.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.google.gson.Gson
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameShopPurchasePopup
import mm.cws.telenor.app.game.united.data.model.Shop
import mm.cws.telenor.app.game.united.data.model.ShopItem
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData

/** The shop as the nav host's destination: back leaves it, an item opens its purchase popup. */
@Composable
fun ShopScreen(navigator: NavHostController) {
    // Back pops this destination with navigateUp, and the purchase popup value that the content
    // reports is passed unchanged to navigate.
    ShopScreen(onBack = { navigator.navigateUp() }, onPurchasePopup = { navigator.navigate(it) })
}

/** The shop's top bar (when [showAppBar]): the back icon, shown when [onBack] is given, and [title]. */
@Composable
fun ShopAppBar(
    title: String,
    modifier: Modifier = Modifier,
    navigateBack: NavigateBack = NavigateBack(false),
    onPurchasePopup: (UnitedGameShopPurchasePopup) -> Unit = {},
    onBack: (() -> Unit)? = null,
    showAppBar: Boolean = true,
) {
    // When showAppBar is false nothing is drawn, not even the row's 16dp padding.
    if (!showAppBar) return
    Row(modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // Without an onBack callback there is no back icon, so the title starts right after the
        // row's padding.
        if (onBack != null) {
            Image(painterResource(R.drawable.ic_united_back), null, Modifier.size(32.dp).clickable(onClick = onBack))
        }
        Text(title, color = Color.White, fontSize = 20.sp, style = atomVisCfExtraBoldTextStyle)
    }
}

/** One category of the shop: its name over a row of its items; a tap reports the item. */
@Composable
fun showShopSlider(shop: Shop, onClick: (ShopItem) -> Unit = {}) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null category name shows as an empty title, and a null item list shows as an empty row
        // instead of failing.
        Text(shop.category.orEmpty(), color = Color.White, fontSize = 18.sp, style = atomVisCfExtraBoldTextStyle)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(shop.items.orEmpty()) { item ->
                Column(
                    Modifier.width(120.dp).background(Color.White, RoundedCornerShape(12.dp)).clickable { onClick(item) }
                        .padding(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Only the first image is shown, and null or empty images pass null to
                    // AtomImageView.
                    AtomImageView(item.images?.firstOrNull(), Modifier.size(72.dp))
                    Text(item.title.orEmpty(), color = color_deep_blue, fontSize = 14.sp, textAlign = TextAlign.Center)
                    // A bought item shows its state instead of a price: bought and in use gives
                    // tu_in_use, bought but not in use gives tu_use_now, and an item not yet
                    // bought shows formatKyats of its price.
                    Text(
                        if (item.isPurchased) stringResource(if (item.isInUse) R.string.tu_in_use else R.string.tu_use_now)
                        else formatKyats(item.price),
                        color = color_social_blue, fontSize = 12.sp, textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

/** A shop item as its purchase popup's data. */
fun ShopItem.toPurchaseItem() = ShopPurchaseUiData(
    isPurchased = isPurchased, isInUse = isInUse, id = id, title = title, images = images, price = price, unit = unit,
    validity = validity, validityLeft = validityLeft, itemType = itemType, shopCode = shopCode, isFromShop = true,
)

/** Keeps a full-screen page clear of the status and navigation bars. */
fun Modifier.screenInsetsPadding() = systemBarsPadding()

/** The shop popup's buy button. */
fun buyButtonBrush() = Brush.horizontalGradient(listOf(color_social_blue, color_deep_blue))

/** The shop purchase popup route's argument ([ShopPurchaseUiData]) as JSON in the route. */
object ShopPurchaseNavType {
    // The argument can't be null, and get returns null only when the Bundle has no string under
    // the key.
    fun navType(): NavType<ShopPurchaseUiData> = object : NavType<ShopPurchaseUiData>(isNullableAllowed = false) {
        override fun get(bundle: Bundle, key: String): ShopPurchaseUiData? = bundle.getString(key)?.let(::parseValue)

        // Expects plain JSON, so a route value must already be decoded, and a new Gson is built on
        // each call.
        override fun parseValue(value: String): ShopPurchaseUiData = Gson().fromJson(value, ShopPurchaseUiData::class.java)

        // A route's values are URI-encoded (the item's image URLs hold slashes); the route's parser
        // decodes them before parseValue.
        override fun serializeAsValue(value: ShopPurchaseUiData): String = Uri.encode(Gson().toJson(value))

        // A Bundle carries the JSON without URI encoding because it has no route syntax to escape,
        // and get reads it back through parseValue.
        override fun put(bundle: Bundle, key: String, value: ShopPurchaseUiData) = bundle.putString(key, Gson().toJson(value))
    }
}
