@file:JvmName("FragmentDelay")

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Moved here from AppExtensionsKt.kt (left out of the build), for the Flexiplan page's buy buttons.
fun Fragment.launchDelayed(delayMillis: Long, body: () -> Unit) {
    // Uses the fragment's lifecycle, not its view's, so body is cancelled only when the fragment
    // is destroyed. It may still run after the view is gone.
    lifecycleScope.launch {
        delay(delayMillis)
        body()
    }
}
