/*
 * Builds resources forced to the "my" locale from a copy of the fragment's configuration, so the
 * fragment's own configuration stays unchanged, and reads strings through them.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.fragment.app.Fragment
import java.util.Locale

fun Fragment.getLocalizedResources(): Resources {
    val resources = this.resources
    val config = resources.configuration

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val localeConfig = Configuration(config).apply {
            setLocale(Locale("my"))
        }
        // When no activity is attached, the fragment's own resources are returned, so strings come
        // back in its current locale.
        val localizedContext = activity?.createConfigurationContext(localeConfig)
        localizedContext?.resources ?: resources
    } else {
        @Suppress("DEPRECATION")
        val localeConfig = Configuration(config).apply {
            locale = Locale("my")
        }
        activity?.createConfigurationContext(localeConfig)?.resources ?: resources
    }
}

fun Fragment.getLocalizedString(resId: Int): String {
    return getLocalizedResources().getString(resId)
}
