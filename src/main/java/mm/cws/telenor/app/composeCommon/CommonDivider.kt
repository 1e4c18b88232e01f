package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A horizontal line of [thickness] with [verticalPadding] above and below. */
@Composable
fun CommonDivider(thickness: Dp, verticalPadding: Dp) {
    HorizontalDivider(modifier = Modifier.padding(vertical = verticalPadding), thickness = thickness)
}
