/*
 * Shows a modal alert dialog whose optional title, message and dismiss button are laid over a
 * full-width background image, with a close icon in the top-end corner. The image reports its
 * measured pixel height into remembered state, and the content column takes that height so the
 * text is centered within the artwork. The button, the close icon and a dialog dismiss request all
 * call onDismiss. Nothing is shown while alert is null.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.game.united.data.model.Alert

@Composable
public fun UnitedGameAlert(
  alert: Alert?,
  modifier: Modifier = Modifier,
  buttonText: String = stringResource(R.string.ok_caps),
  buttonColors: ButtonColors = ButtonDefaults.outlinedButtonColors(
    backgroundColor = color_social_blue,
    contentColor = Color.White,
  ),
  @DrawableRes
  backgroundRes: Int = R.drawable.ic_united_popup_bg_red,
  onDismiss: () -> Unit,
) {
  // Measured height of the background image; the content column is sized to it.
  var iconHeight by remember { mutableIntStateOf(0) }

  // The height state is remembered outside this check, so the last measured value survives while
  // alert switches between null and non-null.
  if (null != alert) {
    Dialog(
      onDismissRequest = onDismiss,
      properties = dialogProperties(),
    ) {
      // Children are drawn in order: background image, then the content column, then the close
      // icon last, so the icon sits above both and receives taps first.
      Box(
        modifier = modifier
          .fillMaxWidth()
          .padding(16.dp),
      ) {
        // FillWidth scales the artwork to the box width, so its height depends on screen width.
        // onGloballyPositioned reports that height in pixels after layout.
        Image(
          painter = painterResource(backgroundRes),
          contentDescription = null,
          modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned { iconHeight = it.size.height },
          contentScale = ContentScale.FillWidth,
        )
        // On the first frame iconHeight is 0, so the column has zero height until the image is
        // measured and the state change recomposes. The pixel value is converted with the current
        // density; for example, 900 px at density 3 gives 300 dp.
        Column(
          modifier = Modifier
            .fillMaxWidth()
            .height(with(LocalDensity.current) { iconHeight.toDp() })
            .padding(horizontal = 16.dp),
          verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // The 16 dp top spacer and 8 dp bottom spacer add to the spacedBy gaps, so the content
          // block sits slightly lower than true center.
          Spacer(Modifier.size(16.dp))

          if (null != alert.title) {
            Text(
              text = alert.title,
              modifier = Modifier.fillMaxWidth(),
              style = TextStyle(
                color = color_deep_blue,
                fontSize = 25.sp,
                fontWeight = FontWeight(800),
                fontFamily = atomVisCfExtraBoldFontFamily,
                textAlign = TextAlign.Center,
              ),
            )
          }

          Text(
            text = alert.message,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
              color = color_deep_blue,
              fontSize = 16.sp,
              fontWeight = FontWeight(600),
              fontFamily = atomVisCfMediumFontFamily,
              textAlign = TextAlign.Center,
            ),
          )
          // Label and colors come from parameters, which default to the ok_caps string and white
          // text on blue.
          OutlinedButton(
            onClick = onDismiss,
            colors = buttonColors,
          ) {
            Text(
              text = buttonText,
              modifier = Modifier,
              style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = atomVisCfMediumFontFamily,
                textAlign = TextAlign.Center,
              ),
            )
          }
          Spacer(Modifier.size(8.dp))
        }
        // The icon is aligned inside the box's 16 dp padding and gives a 32 dp tap target.
        Image(
          painter = painterResource(R.drawable.ic_united_close_btn_blue),
          contentDescription = null,
          modifier = Modifier
            .size(32.dp)
            .align(Alignment.TopEnd)
            .clickable(onClick = onDismiss),
        )
      }
    }
  }
}
