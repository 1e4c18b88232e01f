/*
 * Shows a pill-shaped badge holding a life count followed by a life icon, or nothing at all when
 * the count is null.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_pale_breeze_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink

@Composable
public fun PackLifeCounter(life: Int?, modifier: Modifier = Modifier) {
  // A null life emits no layout, so the caller's modifier and its space are dropped, while zero
  // still shows as 0.
  if (null != life) {
    // RoundedCornerShape(48) rounds each corner by 48 percent of the shorter side, giving
    // near-circular ends. Padding follows background, so the padding lies inside the colored pill.
    Row(
      modifier = modifier
        .background(color_pale_breeze_blue, RoundedCornerShape(48))
        .padding(horizontal = 20.dp, vertical = 5.dp),
      horizontalArrangement = Arrangement.spacedBy(5.dp, Alignment.CenterHorizontally),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = life.toString(),
        color = color_sweet_pink,
        fontSize = 16.sp,
        style = atomVisCfExtraBoldTextStyle,
      )
      // The icon is decorative, with no content description, and is scaled to an 18 dp height with
      // its width set by its aspect ratio.
      Image(
        painter = painterResource(R.drawable.ic_united_life),
        contentDescription = null,
        modifier = Modifier.height(18.dp),
        contentScale = ContentScale.FillHeight,
      )
    }
  }
}
