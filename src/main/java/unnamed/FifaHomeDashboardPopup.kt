/*
 * Shows a message dialog for FIFA World Cup popup data, with a mascot image above the centred bold
 * message. Pressing OK opens a results deep link and then hands control back to the caller. A null
 * title or message falls back to an empty string, and dismissing only forwards to onDismissRequest
 * without navigating.
 */
package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mm.cws.telenor.app.composeCommon.CommonMessageDialog
import mm.cws.telenor.app.composeCommon.atomVisCfBoldTextStyle
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.composeCommon.deepLinkNavigator

@Composable
fun FifaHomeDashboardPopup(
    data: FifaWorldCupPopupData,
    onOkClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // This may yield null, in which case OK skips navigation but onOkClick still runs.
    val deeplinkNavigator = deepLinkNavigator()
    CommonMessageDialog(
        title = data.title ?: "",
        onOkClick = {
            deeplinkNavigator?.apply {
                // The URI is rebuilt on each OK press as an https link with path segment fifa and
                // query page=results.
                val uri = Uri.Builder()
                    .scheme("https")
                    .authority("store.example")
                    .apply {
                        appendPath("fifa")
                        appendQueryParameter("page", "results")
                        // Runs inside the builder's apply, so whatever it appends lands on this
                        // same URI before build().
                        appendPop2HomeParam()
                    }
                    .build()
                // Navigation is requested before onOkClick, so the caller is notified only after
                // the link has been handed off.
                handleUri(uri)
            }
            onOkClick.invoke()
        },
        onDismissRequest = { onDismissRequest() },
        messageComposable = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            ) {
                // The image is decorative, so no content description is given.
                Image(
                    painter = painterResource(id = R.drawable.img_fifa_muscot_home_popup),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp)
                )

                Text(
                    text = data.message ?: "",
                    textAlign = TextAlign.Center,
                    color = color_social_blue,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth(),
                    style = atomVisCfBoldTextStyle
                )
            }
        }
    )
}
