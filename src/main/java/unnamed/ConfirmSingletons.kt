/*
 * Holds one shared composable row-scope lambda that shows the label_buy_now string resource as
 * white text.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object ConfirmSingletons {

    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.label_buy_now),
            color = Color.White
        )
    }

}
