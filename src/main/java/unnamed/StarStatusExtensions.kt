/*
 * Formats nullable point values into localized text through caller-supplied builders, picks a
 * background colour id per data type, opens the FAQ web page with a category query, and wraps a
 * Flow's values in CommonState.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.composeCommon.CommonState
import mm.cws.telenor.app.data.model.StarDataSchema
import mm.cws.telenor.app.point_system.PointSystemViewModel
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.PointWithExtra
import mm.cws.telenor.app.point_system.data.model.StarChangeData

/**
 * A null point yields an empty string; otherwise the formatted number is passed to strBuilder.
 */
internal fun buildNullablePointString(point: Double?, strBuilder: (String) -> String): String = point
    ?.formatNumber()
    ?.let { strBuilder(it) }
    .orEmpty()

internal fun buildPointsWithExtra(point: PointWithExtra?, pointsLocalized: String, strBuilder: (String, String) -> String): String {
    val pointStr = point?.point?.formatNumber()
    val extraStr = point?.extra?.formatNumber()

    // If extra formats to "50" and pointsLocalized is "points", the suffix is " + 50 points". A
    // null main point still returns an empty string.
    val extraPoint =
        if (point != null && extraStr != null) " + $extraStr $pointsLocalized" else ""

    return pointStr?.let { strBuilder(it, extraPoint) }.orEmpty()
}


/**
 * Null or unknown types fall back to white.
 */
fun getDataTypeBackground(dataType: String?) = when (dataType) {
    "voice" -> ColorIds.pale_simple_pink
    "data" -> ColorIds.pale_breeze_blue
    "sms" -> ColorIds.pale_bright_slate
    else -> ColorIds.white
}



internal fun Fragment.openFaqWebView(pointViewModel: PointSystemViewModel) {
    // Nothing opens without a context or FAQ URL; a non-null buildFaqUrl result replaces that URL.
    context?.getFaqUrl()?.let { faqUrl ->
        val url = buildFaqUrl() ?: faqUrl
        val uri = Uri.parse(url).buildUpon().appendQueryParameter("category", pointViewModel.getFaqCategory()).build().toString()
        WebViewActivity.start(context, uri, getString(StringResourceIds.faqs))
    }
}


// Wraps each value in CommonState.Success and turns an upstream failure into CommonState.Error.
internal fun <T> Flow<T>.catchStarErrors(): Flow<CommonState<T>> = map<T, CommonState<T>> { CommonState.Success(it) }
    .catch {
        // The flow completes after this single Error.
        AppLogger.logThrowable(it)
        emit(CommonState.Error(Exception(it)))
    }
