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

internal fun buildNullablePointString(point: Double?, strBuilder: (String) -> String): String = point
    ?.formatNumber()
    ?.let { strBuilder(it) }
    .orEmpty()

internal fun buildPointsWithExtra(point: PointWithExtra?, pointsLocalized: String, strBuilder: (String, String) -> String): String {
    val pointStr = point?.point?.formatNumber()
    val extraStr = point?.extra?.formatNumber()

    // The extra part and its label are added only when extra formats to a value.
    val extraPoint =
        if (point != null && extraStr != null) " + $extraStr $pointsLocalized" else ""

    // The result is empty when the base point is null, even if extra is set.
    return pointStr?.let { strBuilder(it, extraPoint) }.orEmpty()
}

@Composable
internal fun buildPrettyPointStringCompose(point: Double?, strBuilder: @Composable (point: String) -> String): String = point
    ?.formatNumber()
    ?.let { strBuilder(it) }
    .orEmpty()

fun getDataTypeBackground(dataType: String?) = when (dataType) {
    "voice" -> ColorIds.pale_simple_pink
    "data" -> ColorIds.pale_breeze_blue
    "sms" -> ColorIds.pale_bright_slate
    else -> ColorIds.white
}

internal fun StarChangeData.getStarStatusChangeBanner(): Int? = when (star) {
    "titanium" -> DrawableResources.star_status_change_banner_titanium
    "bronze" -> DrawableResources.star_status_change_banner_bronze
    "silver" -> DrawableResources.star_status_change_banner_silver
    "gold" -> DrawableResources.star_status_change_banner_gold
    "welcome" -> DrawableResources.star_status_change_banner_welcome
    "platinum" -> DrawableResources.star_status_change_banner_platinum
    else -> null
}

internal fun StarStatusSharedViewModel.observeStarStatus(activity: FragmentActivity) {
    AppLogger.logTaggedText("HomePopup", "OBSERVING_STAR_STATUS")
    var dialog: DialogFragment? = null
    activity.apply {
        // The dialog shows only when the star status data is true and the home popup state allows
        // it. Either source alone does not open it.
        loadingLive.combineLatest(HomePopupState.popupLiveData) { star, popup -> star.data == true && popup }
            .observe(this) { show ->
                AppLogger.logTaggedText("HomePopup", "SHOW_STAR_STATUS ($show)")
                // A finishing or destroyed activity gets no new dialog, so no fragment transaction
                // is committed on an activity that is going away.
                if (show && !isFinishing && !isDestroyed) {
                    // Repeated true emissions replace the earlier dialog instead of stacking a
                    // second one.
                    dialog?.dismiss()
                    dialog = StarStatusDialog.factory.show(supportFragmentManager)
                } else {
                    // This branch also runs when show is true but the activity is finishing, so
                    // the popup state is still advanced.
                    HomePopupState.checkStarStatusShown()
                }
            }
    }
}

internal fun Fragment.openFaqWebView(pointViewModel: PointSystemViewModel) {
    context?.getFaqUrl()?.let { faqUrl ->
        val url = buildFaqUrl() ?: faqUrl
        // appendQueryParameter encodes the category value, so it can hold spaces or symbols.
        val uri = Uri.parse(url).buildUpon().appendQueryParameter("category", pointViewModel.faqCategory).build().toString()
        WebViewActivity.start(context, uri, getString(StringResourceIds.faqs))
    }
}

internal fun getStarPointIcon(dataType: String?): Int? = when (dataType) {
    "titanium" -> DrawableResources.star_point_titanium
    "bronze" -> DrawableResources.star_point_bronze
    "silver" -> DrawableResources.star_point_silver
    "gold" -> DrawableResources.star_point_gold
    "welcome" -> DrawableResources.star_point_welcome
    "platinum" -> DrawableResources.star_point_platinum
    else -> DrawableResources.star_point_welcome
}

// Wraps each value in CommonState.Success and turns an upstream failure into CommonState.Error.
internal fun <T> Flow<T>.catchStarErrors(): Flow<CommonState<T>> = map<T, CommonState<T>> { CommonState.Success(it) }
    .catch {
        AppLogger.logThrowable(it)
        // After the Error is emitted, the flow completes. Only failures upstream of this catch are
        // caught.
        emit(CommonState.Error(Exception(it)))
    }
