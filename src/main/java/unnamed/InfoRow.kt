/*
 * Lays out one line with an icon and a text. A 16 dp image is shown when an icon resource is
 * given, otherwise a blank 16 dp box takes its place. The text follows, cut with an ellipsis after
 * maxLines lines.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfMediumTextStyle

@Composable
fun InfoRow(
    icon: Int?,
    text: String,
    textStyle: TextStyle = atomVisCfMediumTextStyle.copy(color = colorResource(R.color.deep_blue)),
    maxLines: Int = 1,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier.fillMaxWidth()
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        icon?.let {
            // Keying on the resource id makes a changed icon start a fresh Image group instead of
            // reusing the previous one's composition.
            key(it) {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
            }
        } ?: run {
            // The empty box keeps the text at the same start offset as rows that show an icon, so
            // stacked rows stay aligned.
            Box(modifier = Modifier.size(16.dp))
        }
        Text(
            modifier = textModifier,
            text = text,
            style = textStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
    }
}
