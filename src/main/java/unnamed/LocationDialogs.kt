/*
 * Two stateless composables draw the same popup card for region and area lists: a title row with a
 * cross icon, then a lazily built list of tappable names. The caller owns the list and the
 * visibility. Taps are only passed back through onRegionClick or onAreaClick, and the cross calls
 * onDismiss. Neither popup closes or changes anything itself.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle
import mm.cws.telenor.app.point_system.data.model.storeLocator.Area
import mm.cws.telenor.app.point_system.data.model.storeLocator.Region

/**
 * Shows every entry of regions in list order, with one tappable line per region. An empty list
 * leaves only the title row.
 */
@Composable
fun LocationRegionPopup(
    modifier: Modifier = Modifier,
    title: String = "Title",
    regions: List<Region> = listOf(),
    onRegionClick: (Region) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Modifier order matters here. The first padding comes before background, so it leaves a
    // transparent 16dp gap below the white card. The last padding comes after background, so it
    // insets the content inside the white area.
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                style = atomVisCfBoldTextStyle,
            )
            // The clickable modifier follows size, so the tap target is only the 16dp icon. With a
            // null contentDescription, accessibility services get no label for this close action.
            Image(
                painter = painterResource(R.drawable.icon_cross),
                contentDescription = null,
                modifier = Modifier.size(16.dp).clickable(onClick = onDismiss),
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // A region whose name is null still gets a full-width clickable row, drawn with empty
            // text.
            items(regions) { region ->
                Text(
                    text = region.name ?: "",
                    modifier = Modifier.fillMaxWidth().clickable { onRegionClick(region) },
                    color = Color.Black,
                    style = atomVisCfMediumTextStyle,
                )
            }
        }
    }
}

/**
 * Uses the same card layout as LocationRegionPopup, but for areas.
 */
@Composable
fun LocationsAreaPopup(
    modifier: Modifier = Modifier,
    title: String = "Title",
    areas: List<Area> = listOf(),
    onAreaClick: (Area) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Column(
        modifier = modifier
            .padding(bottom = 16.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 18.sp,
                style = atomVisCfBoldTextStyle,
            )
            Image(
                painter = painterResource(R.drawable.icon_cross),
                contentDescription = null,
                modifier = Modifier.size(16.dp).clickable(onClick = onDismiss),
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Unlike the region list, no color is passed here. The text color comes from
            // atomVisCfMediumTextStyle or the ambient default rather than being forced to black. A
            // null name gives a blank row that can still be tapped.
            items(areas) { area ->
                Text(
                    text = area.name ?: "",
                    modifier = Modifier.fillMaxWidth().clickable { onAreaClick(area) },
                    style = atomVisCfMediumTextStyle,
                )
            }
        }
    }
}
