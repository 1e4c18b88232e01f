/*
 * Hosts the telemedicine dashboard screen as Compose content.
 */
package mm.cws.telenor.app.telemedicine.ui

import android.os.Bundle

import unnamed.TelemedicineScreens
import unnamed.setComposeContent

class TelemedicineActivity : TelemedicineBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            // content() returns a composable, and the second call invokes it.
            TelemedicineScreens.dashboard.content()()
        }
    }
}
