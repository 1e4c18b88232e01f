/*
 * Holds the inputs for one bitmap download: a path, an app-icon fallback flag, optional context
 * and config, and time and size limits that default to -1.
 */
package unnamed

import android.content.Context
import com.clevertap.android.sdk.CleverTapInstanceConfig

internal data class BitmapDownloadRequest @JvmOverloads constructor(
    var bitmapPath: String?,
    private var fallbackToAppIcon: Boolean = false,
    val context: Context? = null,
    val instanceConfig: CleverTapInstanceConfig? = null,
    var downloadTimeLimitInMillis: Long = -1,
    var downloadSizeLimitInBytes: Int = -1
)
