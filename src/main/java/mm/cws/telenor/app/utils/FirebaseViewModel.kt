/*
 * Holds a FirebaseAnalytics instance in a ViewModel and exposes it through a public read-only
 * property.
 */
package mm.cws.telenor.app.utils

import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseViewModel(
    val firebaseAnalytics: FirebaseAnalytics,
) : ViewModel()
