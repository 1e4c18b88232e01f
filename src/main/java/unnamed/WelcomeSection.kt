/*
 * Draws the dashboard's top welcome bar in Compose: a logo and a welcome line with the user's
 * normalized number, then search, language and notification buttons. The profile and notification
 * count come from a DashboardViewModel scoped to the current activity. Both flows are collected
 * with lifecycle awareness, so the bar recomposes when they emit. Search and notification taps
 * build https deep-link URIs and pass them to a navigator, while the language tap calls the host
 * activity. When the activity is not a ComponentActivity the view models are null, so the line
 * shows no number and no badge appears.
 */
package unnamed

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.AtomDashboardHostActivityViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.color_pure_white
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel

/**
 * The caller's modifier applies only to the outer row, and full width plus 16dp top padding are
 * added after it.
 */
@Composable
fun WelcomeSection(modifier: Modifier = Modifier) {

    val activity = currentActivity()
    // Scoping viewModel to the activity's store gives the instance held by that activity rather
    // than one tied to a nearer owner. Outside a ComponentActivity the result is null.
    val hostViewModel: AtomDashboardHostActivityViewModel? =
        if (activity is ComponentActivity) {
            viewModel<AtomDashboardHostActivityViewModel>(viewModelStoreOwner = activity)
        } else {
            null
        }
    val dashboardActivity = currentActivity()
    val dashboardViewModel: DashboardViewModel? =
        if (dashboardActivity is ComponentActivity) {
            viewModel<DashboardViewModel>(viewModelStoreOwner = dashboardActivity)
        } else {
            null
        }

    // Both values are State objects or null, and reading value below subscribes this composable.
    // The count falls back to 0 when the view model or its value is missing.
    val profile = dashboardViewModel?.getProfileFlow()?.collectAsStateWithLifecycle()
    val ncountState = dashboardViewModel?.getNotificationState()?.collectAsStateWithLifecycle()
    val ncount = ncountState?.value ?: 0
    // When no navigator is available the search tap does nothing.
    val navigator = deepLinkNavigator()
    val hostActivity = currentActivity()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the welcome text all remaining width, so the icon row on the right
        // keeps its natural size.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_atom_white),
                contentDescription = "image description",
                contentScale = ContentScale.None,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
            )

            // Every step is null-safe, so a missing profile, response or attributes object leaves
            // the number out.
            val user = profile?.value?.data?.attributes
            Text(
                text = "${stringResource(id = R.string.welcome)}! ${user?.msisdn?.normalizeMmNumber() ?: ""}",
                style = TextStyle(
                    color = color_pure_white,
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(R.font.atom_medium)),
                    fontWeight = FontWeight.Normal,
                )
            )

        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        navigator?.let {
                            // The URI has the https scheme, a search path segment and the query
                            // pop2home=true, and it is handed to the navigator's handleUri.
                            val builder = Uri.Builder().scheme("https").authority("deeplink.example")
                            builder.appendPath("search").appendQueryParameter("pop2home", "true")
                            it.handleUri(builder.build())
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_search),
                    contentDescription = "Search",
                    modifier = Modifier
                        .size(20.dp),
                    tint = Color.White
                )

            }
            // The tap casts the captured activity to AtomDashboardHostActivity to open its
            // language dialog.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        (hostActivity as AtomDashboardHostActivity).showLanguageDialog()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_language),
                    contentDescription = "Search",
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }

            // The notification tap logs Notification_click before it checks the navigator, so the
            // event is recorded even when the navigator is null and no navigation happens.
            val notificationNavigator = deepLinkNavigator()
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        FacebookFirebaseTracker.logEvent("Notification_click")
                        notificationNavigator?.let {
                            // The URI carries only a notification path segment and no query.
                            val builder = Uri.Builder().scheme("https").authority("deeplink.example")
                            builder.appendPath("notification")
                            it.handleUri(builder.build())
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The inner box centers the icon, while the outer box's TopEnd alignment puts the
                // badge in the corner.
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = R.drawable.icon_notification),
                        contentDescription = "Notifications",
                        modifier = Modifier.size(20.dp),
                        tint = Color.White
                    )
                }

                // The badge exists only for a positive count and is offset 4dp right and 4dp up,
                // so it overlaps the icon's corner.
                if (ncount > 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(4.dp, (-4).dp)
                            .size(12.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFFF4D6D)),
                        contentAlignment = Alignment.Center
                    ) {

                        // Counts above 9 read 9+ so the text fits the 12dp circle: a count of 5
                        // shows 5, and 12 shows 9+.
                        val count = if (ncount > 9) "9+" else ncount.toString()
                        // Notification count text
                        Text(
                            text = count,
                            style = TextStyle(
                                color = Color.White,
                                fontSize = 8.sp,
                                fontWeight = FontWeight.Bold
                            ),
                        )
                    }
                }
            }
        }
    }
}
