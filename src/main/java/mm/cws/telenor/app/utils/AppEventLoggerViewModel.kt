/*
 * Holds an AppEventsLogger in a ViewModel and exposes it through a public read-only property.
 */
package mm.cws.telenor.app.utils

import androidx.lifecycle.ViewModel
import com.facebook.appevents.AppEventsLogger

class AppEventLoggerViewModel(
    val appEventsLogger: AppEventsLogger,
) : ViewModel()
