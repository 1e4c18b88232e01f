/*
 * Shows a message centred across the full width, and falls back to the no_data string resource
 * when the caller passes no text.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import unnamed.StringResourceIds

@Composable
fun ErrorScreen(customMsg: String = stringResource(id = StringResourceIds.no_data)) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Text(text = customMsg)
    }
}
