/*
 * Top-level extension helpers shared across screens, each standalone with no shared state.
 * Navigation helpers route through hasNavDestination so a navigate call can be skipped when the
 * target id cannot be resolved from the current position. parseApiError reads a Retrofit error
 * body as ApiError, then as ApiMsgError, and stamps the HTTP code and trace id onto whichever
 * parse succeeds. The rest covers activity liveness, email matching, lifecycle-bound Flow
 * collection in Compose, number and HTML text formatting, Bundle and screen-position lookups, and
 * choosing between deeplink handling and the in-app browser for a URL.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.composeCommon.color_social_blue
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiMsgError
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.data.model.DismissType
import mm.cws.telenor.app.data.model.Errors
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.data.model.toApiError
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import retrofit2.Response

/**
 * False for null, and also once the activity is finishing or destroyed.
 */
fun isActivityAlive(activity: Activity?): Boolean =
    activity != null && !activity.isFinishing && !activity.isDestroyed
fun isValidEmail(email: String): Boolean =
    Regex(pattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}").matches(email)
fun String?.isNotNullOrBlank(): Boolean = !this.isNullOrBlank()

/**
 * Looks first for an action with this id on the current destination, then for a destination with
 * this id; a null id or a miss on both gives false.
 */
fun NavController.hasNavDestination(@IdRes destId: Int?): Boolean =
    destId != null && (
        currentDestination?.getAction(destId) ?: findDestination(destId)
    ) != null
fun WebView.postWebContent(html: String?) {
    loadTransparentHtml(html)
}
inline fun List<*>?.ifNotEmpty(block: (List<*>) -> Unit) {
    if (!this.isNullOrEmpty()) block(this)
}
@Suppress("UNUSED_PARAMETER")
fun Any.runDebugOnly(debugOnlyCode: () -> Unit) {
    // Debug-only code is not run.
}

/**
 * Extension on NavController to safely navigate by destination id.
 *
 * @param destId The destination id to navigate to.
 * @param args Optional arguments to pass to the destination.
 * @param navOptions Optional navigation options.
 * @param navigatorExtras Optional navigator extras.
 * @param useGraph If true, only proceeds if the destination exists in the graph.
 */
fun NavController.navigateIfAllowed(
    @IdRes destId: Int,
    args: Bundle?,
    navOptions: NavOptions?,
    navigatorExtras: Navigator.Extras?,
    useGraph: Boolean,
) {
    // With useGraph false the id goes straight to navigate, with no lookup.
    if (!useGraph || hasNavDestination(destId)) {
        navigate(destId, args, navOptions, navigatorExtras)
    }
}
/**
 * Navigates to the given [directions] if the target destination exists
 * in the current [NavController]'s graph.
 *
 * @param directions Type-safe NavDirections
 * @param navOptions Optional navigation options
 * (e.g. singleTop, popUpTo).
 * @param useGraph If false, navigates without checking the destination.
 */
fun NavController.navigateDirectionsIfAllowed(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    useGraph: Boolean = true,
) {
    // The directions' action id is resolved the same way as a destination id, so navigation is
    // skipped when neither form is found.
    if (!useGraph || hasNavDestination(directions.actionId)) {
        navigate(directions, navOptions)
    }
}
/**
 * disableView, the callback and enableView run in that order, all on the same click.
 */
fun View.setOnSafeClickCallback(callback: () -> Unit) {
    setOnClickListener {
        disableView()
        callback()
        enableView()
    }
}
@Composable
fun <T1> CollectFlowEffect(
    flow: Flow<T1>,
    key: Any? = null,
    onEffect: (T1) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect restarts when the flow, the lifecycle or key changes; otherwise one coroutine
    // lives as long as the composition.
    LaunchedEffect(flow, lifecycleOwner.lifecycle, key) {
        // Collection runs only while the lifecycle is at least STARTED; it is cancelled on stop
        // and started again from scratch on the next start.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { onEffect(it) }
        }
    }
}

/**
 * "  " and "" become null; any other string is returned unchanged.
 */
fun String?.nullIfBlank(): String? = this?.takeIf { it.isNotBlank() }

fun Response<*>.parseApiError(traceId: String? = null): ApiError? {
    return try {
        // string() reads the error body, and that text is then reused for both parse attempts.
        errorBody()?.string()?.let { errorBody ->
            val apiError = try {
                Gson().fromJson(errorBody, ApiError::class.java)
            } catch (e: Exception) {
                // The first failure is logged before the second format is tried.
                AppLogger.logThrowable(e)
                try {
                    Gson().fromJson(errorBody, ApiMsgError::class.java).toApiError()
                } catch (_: Exception) {
                    // When neither format parses, the result is null and no code or trace id is
                    // set.
                    null
                }
            }

            // code() is the HTTP status of this response, and traceId may be null.
            apiError?.also {
                it.code = code()
                it.requestId = traceId
            }
        }
    } catch (e: Exception) {
        // Catches failures in reading the body as well, so callers get null instead of an
        // exception.
        AppLogger.logThrowable(e)
        null
    }
}


fun Double?.formatNumberNullable(): String {
    return this?.let { value ->
        if (value % 1.0 == 0.0) {
            value.toInt().toString()
        } else {
            value.toString()
        }
    } ?: ""
}
/**
 * A null receiver renders as empty text, and link spans in the HTML get the given colour with an
 * underline.
 */
fun String?.createColoredMessage(color: Color = color_social_blue): AnnotatedString =
    AnnotatedString.fromHtml(
        this ?: "",
        TextLinkStyles(
            SpanStyle(
                color = color,
                fontStyle = FontStyle.Normal,
                textDecoration = TextDecoration.Underline,
            ),
        ),
    )
fun Bundle?.getOptionalInt(key: String): Int? {
    // -123123 is passed as the default and treated as absent, so a missing key or a null bundle
    // both give null.
    return this?.getInt(key, -123123).takeIf { it != -123123 }
}
fun View.getScreenLocation(): Point {
    val loc = IntArray(2)
    // The array is filled as x, then y.
    getLocationOnScreen(loc)
    return Point(loc[0], loc[1])
}
fun DeeplinkNavigator.navigateToUrl(
    url: String,
    canGoBack: Boolean = true,
    title: String? = null,
) {
    // Only a substring check, so this branch is taken wherever that text appears in the URL.
    if (url.contains("store.example")) {
        // Store links go through the deeplink handler
        handleUri(Uri.parse(url))
    } else {
        openInAppBrowser(
            redirectionUrl = url,
            title = title,
            action = 0,
        )
    }
}
fun String?.orDefault(default: String?): String? {
    // Only null or "" fall back to default; a blank string such as " " is returned as is.
    return if (this.isNullOrEmpty()) default else this
}
