/*
 * Hosts the complaint screen in Compose, records a screen view on each onCreate, and reports the
 * chosen complaint type through the injected analytics.
 */
package mm.cws.telenor.app.networkComplain

import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics
import unnamed.AnalyticsEvents
import unnamed.ComplaintType

class NetworkComplainActivity : NetworkComplainBaseActivity() {
    @Inject lateinit var servicesAnalytics: ServiceAnalytics

    /**
     * The field is read only when the lambda runs, so servicesAnalytics must be injected before
     * any call.
     */
    val typeSelectionListener: (ComplaintType) -> Unit = { type ->
        servicesAnalytics.trackNetworkComplaint(type)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            NetworkComplainScreen()
        }

        AnalyticsEvents.trackScreen("Complain_page")
    }
}
