/*
 * Renders one shop as a white rounded card and hands both taps back to the caller through its two
 * callbacks, so the card keeps no state of its own.
 */
package mm.cws.telenor.app.point_system.ui.storeLocator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import unnamed.ShopItemUiData

/** One shop of the pager: its name, address, distance and the closed message; phone and directions are tappable. */
@Composable
fun ShopItemCard(item: ShopItemUiData, onQueryChange: (String) -> Unit, onLocationChange: (LatLng) -> Unit) {
    // Padding comes before and after the background: the outer 16 dp is a margin outside the white
    // card, and the inner 16 dp spaces the text inside it.
    Column(
        modifier = Modifier.padding(16.dp).fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp)
    ) {
        Text(text = item.name, style = atomVisCfBoldTextStyle)
        Text(text = item.address, style = atomVisCfMediumTextStyle)
        Text(text = item.distance, style = atomVisCfMediumTextStyle)
        // The message line appears only for a closed shop, so an open shop's card has one line
        // fewer.
        if (item.isClosed) Text(text = item.msg, style = atomVisCfMediumTextStyle)
        // A tap passes the phone number itself to onQueryChange, and the caller decides what to do
        // with it.
        Text(text = item.phone, style = atomVisCfMediumTextStyle, modifier = Modifier.clickable { onQueryChange(item.phone) })
        // The label is fixed text, and a tap passes the shop's coordinates to onLocationChange.
        Text(text = "Direction", style = atomVisCfMediumTextStyle, modifier = Modifier.clickable { onLocationChange(item.latLong) })
    }
}
