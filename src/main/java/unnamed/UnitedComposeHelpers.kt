package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.game.united.NavigateBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.color_sweet_pink
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily

/** The Toh Toh United popups' dialog: drawn at its content's own width. */
fun dialogProperties() = DialogProperties(usePlatformDefaultWidth = false)

/** The Toh Toh United popups' main button fill. */
fun buttonBrush(): Brush = Brush.horizontalGradient(listOf(color_social_blue, color_sweet_pink))

/** The Toh Toh United lost popup's button fill. */
fun popupButtonBrush(): Brush = Brush.horizontalGradient(listOf(color_sweet_pink, color_social_blue))

/** A measured pixel width in dp. */
@Composable
fun IntSize.widthToDp(): Dp = with(LocalDensity.current) { width.toDp() }

/** A top bar's back tap. */
enum class TopBarAction { BACK }

/** The Toh Toh United history's tabs. */
enum class HistoryFilter { WINNING, PURCHASED }

/** A big count (of tickets) in the Toh Toh United congrats popup. */
@Composable
fun UnitedCountText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = TextStyle(color = Color.White, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W800, fontSize = 64.sp),
    )
}

/** A Toh Toh United page's title row: back (reported as NavigateBack) and the title. */
@Composable
fun UnitedTitleBar(title: String, onClick: (Any) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(R.drawable.ic_united_back),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp).clickable { onClick(NavigateBack()) },
        )
        Text(text = title, style = atomVisCfBoldTextStyle, color = Color.White)
    }
}

/** A white label that reports its tap (the onboarding's skip / continue). */
@Composable
fun ClickableLabel(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier.clickable(onClick = onClick),
        style = TextStyle(color = Color.White, fontFamily = atomVisCfExtraBoldFontFamily, fontWeight = FontWeight.W700, fontSize = 16.sp),
    )
}
