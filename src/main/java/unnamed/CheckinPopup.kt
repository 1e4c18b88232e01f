/*
 * Shows a check-in dialog built from a banner image and a close icon. Tapping the banner asks the
 * deep-link navigator to open a claim-points https URI, then marks the popup as shown through the
 * view model. Closing the dialog with the icon, the back key or an outside tap calls a different
 * view-model method, onCheckinPopupShown. CheckInPopup wires these callbacks and
 * ClaimPointPopupImpl only draws the dialog, so the layout holds no state of its own.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.dashboardDialog.DashboardPopupViewModel

@Composable
fun CheckInPopup() {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so it is
    // shared with other composables under that owner.
    val viewModel: DashboardPopupViewModel = hiltViewModel()

    // The navigator can be null, and the safe call below skips navigation in that case while still
    // marking the popup as shown.
    val deeplinkNavigator = deepLinkNavigator()

    ClaimPointPopupImpl(
        onDismissRequest = viewModel::onCheckinPopupShown,
        onClaimClick = {
            deeplinkNavigator?.handleUriWithMapping(
                Uri.Builder()
                    .scheme("https")
                    .authority("shop.example")
                    .appendPath("claim-points")
                    .build()
            )
            viewModel.setCheckinPopupShown()
        },
    )
}

@Composable
private fun ClaimPointPopupImpl(
    onDismissRequest: () -> Unit,
    onClaimClick: () -> Unit,
    showClaimButton: Boolean = false,
) {
    // Dialog calls onDismissRequest on a back press or an outside tap, and the close icon calls
    // the same callback.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            elevation = 4.dp,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
            ) {
                // With FillWidth and wrapContentHeight the banner scales to the card width and the
                // card height follows the image's aspect ratio.
                Image(
                    painter = painterResource(R.drawable.bg_claim_point_popup),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClaimClick() },
                    contentScale = ContentScale.FillWidth,
                )

                // Padding comes after size, so it insets the content inside the 50dp box rather
                // than enlarging it, and the icon stays pinned in the top-end corner.
                IconButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .size(50.dp)
                        .align(Alignment.TopEnd)
                        .padding(16.dp),
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                    )
                }

                // The flag defaults to false and CheckInPopup does not pass it, so from there the
                // banner tap is the only way to claim.
                if (showClaimButton) {
                    Button(
                        onClick = onClaimClick,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 16.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFF2E7E)),
                        contentPadding = PaddingValues(horizontal = 32.dp, vertical = 16.dp),
                    ) {
                        Text(text = "Claim Points")
                    }
                }
            }
        }
    }
}
