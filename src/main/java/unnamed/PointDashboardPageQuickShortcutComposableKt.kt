/*
 * Renders a horizontal row of point-dashboard shortcut tiles, one per entry in
 * shortcutIconSettings. Each tile is an elevated square card holding the icon, with a label below
 * it. A tap dispatches on the entry's type string to the matching listener method. The listener is
 * optional, so without one taps do nothing.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.AutoResizeText
import mm.cws.telenor.app.composeCommon.Center
import mm.cws.telenor.app.composeCommon.FontSizeRange
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.point_system.data.model.PointDashboard

@Composable
fun PointDashboardPageQuickShortcut(
  modifier: Modifier = Modifier,
  dashboardData: PointDashboard,
  listener: PointDashboardListener? = null
) {
  // When the dashboard has no shortcut settings, nothing is drawn, not even an empty row.
  if (dashboardData.shortcutIconSettings != null) {
    LazyRow(
      modifier,
      horizontalArrangement = Arrangement.spacedBy(18.dp)
    ) {
      // A missing title shows as an empty label rather than skipping the tile.
      items(dashboardData.shortcutIconSettings, itemContent = { icon ->
        QuickShortCutItem(shortcutText = icon.title ?: "", imageUrl = icon.icon,
          onClick = {
            when (icon.type) {
              "pointTransfer" -> {
                listener?.pointTransfer()
              }

              "pointTransferHistory" -> {
                listener?.pointTransferHistory()
              }

              "favourites" -> {
                listener?.favourites()

              }

              "earnPoints" -> {
                listener?.earnPoints()

              }

              "rewards" -> {
                listener?.rewards()
              }
            }
          }
        )
      })
    }
  }
}

@Composable
fun QuickShortCutItem(
  modifier: Modifier = Modifier,
  shortcutText: String,
  imageUrl: ImageUrl?,
  onClick: () -> Unit,
) {
  // The outer Column takes a plain Modifier. The caller's modifier is applied to the card and
  // again to the inner Center and image.
  Column(
    Modifier, horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(16.dp),
  ) {

    // A 74 dp width with 3 dp side padding and a 1:1 aspect ratio gives a square card, and the
    // whole card is clickable.
    Card(
      modifier
        .width(74.dp)
        .padding(horizontal = 3.dp)
        .aspectRatio(1f)
        .clickable {
          onClick()
        },
      elevation = 3.dp,

      ) {
      Center(
        modifier = modifier
          .fillMaxSize()
          .padding(8.dp)
      ) {
        AtomImageView(
          imageUrl = imageUrl,
          modifier = modifier
            .fillMaxSize(),
        )
      }
    }
    // The label is sized within the 8–13 sp range handed to AutoResizeText, centred under the card
    // in the app's deep blue.
    AutoResizeText(
      text = shortcutText,
      fontSizeRange = FontSizeRange(
        min = 8.sp,
        max = 13.sp,
      ),
      color = colorResource(R.color.deep_blue),
      textAlign = TextAlign.Center,
      style = atomVisCfBoldTextStyle,

      )
  }
}
