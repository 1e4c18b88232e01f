/*
 * Shows the advertisement popup as a full-width Compose dialog. A click on the image first opens
 * the response's link through the deep-link navigator, when both exist, and then always calls
 * onConfirmation. The close icon, back and outside taps all go to onDismissRequest. The countdown
 * line appears only when the response carries countdown text.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import mm.cws.telenor.app.api.model.responsemodel.dashboard.DashboardPopupResponse
import mm.cws.telenor.app.composeCommon.AtomImageView
import mm.cws.telenor.app.composeCommon.deepLinkNavigator

/**
 * The home's advertisement popup: its image, loaded lazily, and its countdown text when it has one.
 * A tap on the image opens the ad's link and confirms; the close icon, back or a tap outside
 * dismisses.
 */
@Composable
fun LazyLoadImageAlert(
    onConfirmation: () -> Unit,
    onDismissRequest: () -> Unit,
    advertisementPopupResponse: DashboardPopupResponse.AdvertisementPopupResponse,
) {
    // navigator may be null; the link is then skipped, but onConfirmation still runs.
    val navigator = deepLinkNavigator()
    // usePlatformDefaultWidth = false drops the platform's dialog width, so the Box's fillMaxWidth
    // with 24dp padding decides the width.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxWidth().padding(24.dp)) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                AtomImageView(
                    imageUrl = advertisementPopupResponse.image,
                    modifier = Modifier.fillMaxWidth().clickable {
                        // The link is opened before onConfirmation runs, and a null link opens
                        // nothing.
                        advertisementPopupResponse.link?.let { navigator?.openLink(it) }
                        onConfirmation()
                    },
                    contentScale = ContentScale.FillWidth,
                )
                // If countdown or its text is null, no Text is composed and the column holds only
                // the image.
                advertisementPopupResponse.countdown?.countdownText?.let { Text(it, Modifier.padding(8.dp)) }
            }
            // Box draws its children in order, so this button, declared after the Column, sits on
            // top of the image at its top-right corner.
            IconButton(onClick = onDismissRequest, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
