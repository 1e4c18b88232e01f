/*
 * Draws a rounded badge filled with backgroundColor. Without content it is a bare dot; with
 * content it becomes a pill that centres that content in a row, with contentColor and a small
 * caption text style in effect. The corner radius and the minimum size both come from one size
 * value, chosen by whether content was given.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip

private val SmallSize = 4.dp
private val LargeSize = 8.dp
private val BadgeTextSize = 10.sp
private val ContentPadding = 4.dp
private val OffsetX = (-6).dp
private val OffsetY = (-4).dp

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.error,
    contentColor: Color = contentColorFor(backgroundColor),
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // The minimum side is twice the radius, so the ends stay fully round: no content gives a 4.dp
    // radius and an 8×8 dp dot, while content gives an 8.dp radius and at least 16×16 dp.
    val size = if (content != null) LargeSize else SmallSize
    val shape = RoundedCornerShape(size)
    Row(
        modifier
            .defaultMinSize(minWidth = size * 2, minHeight = size * 2)
            .background(backgroundColor, shape)
            .clip(shape)
            .padding(horizontal = ContentPadding, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        if (content != null) {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                val style = MaterialTheme.typography.caption.copy(fontSize = BadgeTextSize)
                // Passing this@Row lets content run with the Row's RowScope.
                ProvideTextStyle(value = style, content = { content(this@Row) })
            }
        }
    }
}
