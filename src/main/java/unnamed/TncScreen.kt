/*
 * Shows a terms-and-conditions page. TncScreen collects the view model's unlock state and passes
 * it to TncContent as an HTML string. TncContent draws a header with a back button and title over
 * a cropped background image, with a translucent rounded panel holding a WebView below it. The
 * WebView is created once, given the current HTML on each update, and destroyed when it leaves
 * composition. The back button only emits a NavigateBack event through onNavigate, and the caller
 * decides what to do with it.
 */
package unnamed

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.game.united.NavigateBack
import mm.cws.telenor.app.game.united.UnitedGameViewModel

/**
 * If the caller omits the model, Hilt supplies it; if it omits onNavigate, back taps do nothing.
 */
@Composable
fun TncScreen(
    modifier: Modifier = Modifier,
    model: UnitedGameViewModel = hiltViewModel(),
    onNavigate: (event: Any) -> Unit = {}
) {
  // The flow is collected only while the lifecycle is at least started, and each new value
  // triggers a recomposition that reaches the WebView.
  val content by model.getUnlockState().collectAsStateWithLifecycle()

  // A null state becomes an empty string, so the WebView is always handed a non-null string to
  // load.
  TncContent(html = content.orEmpty(), modifier = modifier, onNavigate = onNavigate)
}

@Composable
private fun TncContent(
    html: String,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.terms_and_conditions),
    onNavigate: (event: Any) -> Unit = {}
) {
  // The scaffold's inner padding is applied before system-bar padding and painting, so the
  // background image is cropped to fill only the area left inside both.
  Scaffold { padding ->
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(padding)
            .systemBarsPadding()
            .paint(
                painter = painterResource(R.drawable.united_normal_bg),
                contentScale = ContentScale.Crop
            )
    ) {
      Row(
          modifier = Modifier
              .padding(horizontal = 16.dp)
              .padding(top = 16.dp, bottom = 8.dp),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
          verticalAlignment = Alignment.CenterVertically
      ) {
        Image(
            painter = painterResource(R.drawable.ic_united_back),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clickable {
                  // Each tap creates a new event object and passes it up unchanged.
                  onNavigate(NavigateBack())
                },
            contentScale = ContentScale.Fit
        )

        // Weight 1 gives the title whatever row width the icon and spacer leave, and a longer
        // title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight(800),
                fontFamily = atomVisCfExtraBoldFontFamily,
                textAlign = TextAlign.Center
            )
        )

        // Same width as the back icon so the title stays centred
        Spacer(modifier = Modifier.width(30.dp))
      }

      // Weight 1 gives this panel all the column height below the header. Because alpha comes
      // before background in the chain, the 0.8 opacity covers both the panel colour and the
      // WebView drawn inside it.
      Box(
          modifier = Modifier
              .fillMaxWidth()
              .weight(1f)
              .padding(top = 8.dp, bottom = 16.dp)
              .padding(horizontal = 16.dp)
              .alpha(0.8f)
              .background(color_deep_blue, RoundedCornerShape(6.dp))
      ) {
        // The factory runs once per view instance. Update runs after creation and again on
        // recomposition, passing the latest html to loadWebContent. OnRelease destroys the WebView
        // when it leaves the composition.
        AndroidView(
            factory = { context ->
              WebView(context).apply {
                // With wrap-content height the WebView grows to its content height, and the
                // verticalScroll modifier on this view scrolls it within the panel.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Transparent, so the rounded deep-blue box behind shows through instead of the
                // WebView's default background.
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
              }
            },
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            onRelease = { webView -> webView.destroy() },
            update = { webView ->
              webView.loadWebContent(html)
            }
        )
      }
    }
  }
}
