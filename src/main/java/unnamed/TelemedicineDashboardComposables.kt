/*
 * Builds the telemedicine dashboard in Compose. TelemedicineScreenComposable gets dashboard
 * LiveData from the view model once and observes it as state. toComposable then decides what to
 * show, and the content lambda draws the dashboard for a non-null response. The dashboard is a
 * scaffold with a title bar and a scrolling column. The column holds promotion banners, a card
 * with the details text, an optional hyperlink, and a direct-call button. Banner and hyperlink
 * taps go through the optional DeeplinkNavigator, so they do nothing when it is null, while the
 * call button opens the phone dialer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.composeCommon.toComposable
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.telemedicine.data.model.TelemedicineDashboardResponse
import mm.cws.telenor.app.telemedicine.data.model.getEplBannerData
import mm.cws.telenor.app.telemedicine.viewModel.TelemedicineDashboardViewModel

@Composable
private fun TelemedicineDashboardContent(
    response: TelemedicineDashboardResponse,
    navigator: DeeplinkNavigator?
) {
    // Reads the context during composition because the button's onClick lambda is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(title = { Text(text = stringResource(R.string.telemedicine)) })
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .verticalScroll(rememberScrollState()),
            ) {

                // Ignores a banner tap when the item is null or its link is blank. Otherwise the
                // title falls back to an empty string. The last argument is 1 when the item is not
                // an in-app link and 0 when it is.
                EclipsePromotionList(
                    response.getEplBannerData(),
                    contentPadding = PaddingValues(horizontal = 16.dp)
                ) { item ->
                    val link = item?.link
                    if (item != null && !link.isNullOrBlank()) {
                        navigator?.openInAppBrowser(link, item.title ?: "", if (!item.isInAppLink) 1 else 0)
                    }
                }

                Card(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp
                    ),
                    backgroundColor = colorResource(R.color.pale_bright_slate),
                    elevation = 1.dp
                ) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = 25.dp,
                            vertical = 16.dp
                        )
                    ) {
                        Text(
                            text = response.details ?: "",
                            color = colorResource(R.color.close_to_black),
                            fontSize = 13.sp,
                            fontFamily = atomVisCfRegularFontFamily,
                            textAlign = TextAlign.Start,
                            lineHeight = 16.sp
                        )

                        // Copies the property into a local val so the null check smart-casts it
                        // inside the click lambda. The shown text falls back from linkText to the
                        // raw link and then to an empty string.
                        val hyperLink = response.hyperLink
                        if (hyperLink != null) {
                            Text(
                                text = hyperLink.linkText ?: hyperLink.link ?: "",
                                modifier = Modifier
                                    .padding(vertical = 12.dp)
                                    .clickable {
                                        // Passes a null title and an empty link when link is
                                        // missing. The flag is 0 when linkInApp.isOne() is true
                                        // and 1 otherwise, following the same convention as the
                                        // banners.
                                        navigator?.openInAppBrowser(
                                            hyperLink.link ?: "", null,
                                            if (!hyperLink.linkInApp.isOne()) 1 else 0
                                        )
                                    },
                                color = colorResource(R.color.color_atom_light_blue),
                                fontSize = 13.sp,
                                fontFamily = atomVisCfRegularFontFamily,
                                textAlign = TextAlign.Start
                            )
                        }

                        // The button is always shown, but a tap only opens the dialer when
                        // directCall is non-null.
                        Button(
                            onClick = {
                                response.directCall?.let { dialPhoneNumber(context, it) }
                            },
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = colorResource(R.color.colorDeepBlue)
                            )
                        ) {
                            // Uses one colour for both the icon and the text so they match on the
                            // deep blue button.
                            val contentColor = Color.White
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.icon_help),
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = contentColor
                                )
                                Text(
                                    text = "Direct Call ${response.directCall}",
                                    color = contentColor
                                )
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun TelemedicineScreenComposable(
    viewModel: TelemedicineDashboardViewModel = viewModel(),
    navigator: DeeplinkNavigator? = deepLinkNavigator(),
) {

    // remember keeps the LiveData from the first composition, so recompositions do not call
    // loadDashboard again and get a new stream.
    val dashboard = remember { viewModel.loadDashboard() }
    // The state is Idle until the LiveData emits its first value.
    val dashboardState by dashboard.observeAsState(CommonState.Idle)
    // Only the success content is given here, and a null response inside it renders nothing.
    dashboardState.toComposable(
        content = { state: TelemedicineDashboardResponse? ->
            state?.let { response ->
                TelemedicineDashboardContent(
                    response = response,
                    navigator = navigator
                )
            }
        }
    )


}

// Opens the dialer prefilled with the given number.
private fun dialPhoneNumber(context: Context, phoneNumber: String) {
    // ACTION_DIAL only opens the dialer with the number filled in and places no call, so it needs
    // no call permission.
    val uri = Uri.parse("tel:$phoneNumber")
    val intent = Intent(Intent.ACTION_DIAL, uri)
    try {
        // Starting the activity can throw, for example when no app handles tel: URIs. The
        // exception is logged instead of crashing the screen.
        context.startActivity(intent)
    } catch (e: Exception) {
        AppLogger.logException(e)
    }
}
