/*
 * Holds one shared composable lambda that draws the app update button label: a localized string in
 * white, 14sp and semi-bold, with 16dp horizontal and 4dp vertical padding, and the demi-bold
 * style applied beneath those explicit values.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBoldTextStyle

/**
 * Keeping the lambda in an object gives every caller the same instance.
 */
internal object SettingsMenuItemSingletons {
    // Label of the settings app update button
    val updateButtonText: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.settings_app_update_btn),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            style = atomVisCfDemiBoldTextStyle
        )
    }
}
