/*
 * Shows a ticket count as white text on a green gradient badge, with an icon drawn over the
 * badge's left side. The Box draws its children in order, so the Image is painted on top of the
 * Text. The Text is aligned to the Box's right end, and its 36dp start padding leaves room under
 * the icon. The badge is drawn in drawBehind from the Text's measured size, so it widens as the
 * count string gets longer.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.color_green
import mm.cws.telenor.app.composeCommon.color_light_green

@Composable
fun UnitedTicket(ticketCount: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        Text(
            text = ticketCount,
            modifier = Modifier
                .drawBehind {
                    // Ticket shape: straight left edge, rounded corners on the right
                    val cornerRadius = 5.dp.toPx()
                    // drawBehind comes before padding in the chain, so the size it sees includes
                    // the 36dp and 16dp paddings.
                    val width = size.width
                    val height = size.height
                    val path = Path()
                    // The path starts 16dp in, so the leftmost 16dp stays unpainted, and the
                    // badge's straight left edge sits 20dp before the text begins.
                    path.moveTo(16.dp.toPx(), 0f)
                    val cornerStartX = width - cornerRadius
                    path.lineTo(cornerStartX, 0f)
                    // Each quadratic curve uses the exact corner as its control point, which
                    // rounds the corner over 5dp. For example, the top edge stops 5dp short of the
                    // right edge and then bends down to 5dp below the top.
                    path.quadraticBezierTo(width, 0f, width, cornerRadius)
                    path.lineTo(width, height - cornerRadius)
                    path.quadraticBezierTo(width, height, cornerStartX, height)
                    path.lineTo(16.dp.toPx(), height)
                    path.close()
                    drawPath(
                        path,
                        Brush.horizontalGradient(listOf(color_light_green, color_green))
                    )
                }
                .padding(start = 36.dp, end = 16.dp)
                .align(Alignment.CenterEnd),
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = atomVisCfExtraBoldFontFamily,
            textAlign = TextAlign.End
        )

        // The Image keeps the Box's default top-start position, and FillHeight scales it to 35dp
        // tall while keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_united_ticket),
            contentDescription = null,
            modifier = Modifier
                .height(35.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}
