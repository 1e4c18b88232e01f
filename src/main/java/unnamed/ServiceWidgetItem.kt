/*
 * Draws one widget shortcut as a row and lets the user move it between the screen's enabled and
 * disabled lists. The row takes the screen's view model from Hilt and does not hold a list itself.
 * A tap calls the view model's enable or disable method, and the change shows only when the caller
 * composes the row again with the other isEnabled value.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ItemData
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen.ServiceWidgetViewModel

/**
 * One shortcut of the widget screen: its icon and title, and a "-" (enabled) or "+" (disabled)
 * button that moves it to the other list of the screen's view model.
 */
@Composable
fun ServiceWidgetItem(item: ItemData, isEnabled: Boolean) {
    // hiltViewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so every row
    // under the same screen shares one ServiceWidgetViewModel with that screen.
    val viewModel: ServiceWidgetViewModel = hiltViewModel()
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        AtomImageView(item.image, Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the title all width the icon and button leave, which pins the button to
        // the row's end; a null title shows as blank.
        Text(item.title ?: "", Modifier.weight(1f), style = TextStyle(color = color_deep_blue, fontSize = 14.sp))
        // The click branch uses the isEnabled of this composition: with isEnabled true the tap
        // calls disableWidget, otherwise enableWidget.
        Text(
            if (isEnabled) "-" else "+",
            Modifier
                .clickable { if (isEnabled) viewModel.disableWidget(item) else viewModel.enableWidget(item) }
                .padding(horizontal = 12.dp),
            style = TextStyle(color = color_deep_blue, fontSize = 22.sp)
        )
    }
}
