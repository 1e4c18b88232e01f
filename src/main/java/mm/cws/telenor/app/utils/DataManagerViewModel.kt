/*
 * Holds a HomeSessionManager in a ViewModel and exposes it through a public read-only property.
 */
package mm.cws.telenor.app.utils

import androidx.lifecycle.ViewModel
import unnamed.HomeSessionManager

class DataManagerViewModel(
    val dataManager: HomeSessionManager,
) : ViewModel()
