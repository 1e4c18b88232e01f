package mm.cws.telenor.app.composeCommon

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * The activity the composition is shown in, found through the context's wrappers; null when the
 * context belongs to no activity.
 */
@Composable
fun currentActivity(): Activity? {
    var context: Context? = LocalContext.current
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Runs [block] except in a preview (inspection mode), where there is no app to take values from.
 */
@Composable
fun <T> getIfNotInPreview(block: @Composable () -> T): T? =
    if (LocalInspectionMode.current) null else block()
