/*
 * Holds reusable content for a button row: a centered, bold, white 14 sp label taken from a string
 * resource.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle

/**
 * The content is a var, so callers can replace the lambda, and any later composition that reads it
 * picks up the change.
 */
internal object SellPackButtonLambdas {
    /**
     * Get the content for the button.
     */
    var buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(StringResourceIds.sell_now),
            color = colorResource(ColorIds.white),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = atomVisCfBoldTextStyle
        )
    }
}
