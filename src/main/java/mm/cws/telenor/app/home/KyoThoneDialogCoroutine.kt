/*
 * Shows the KyoThone dialog only when the item has data with a non-null attribute. Otherwise,
 * including when the item is null, logs a Kyo_Thone analytics event with status failed.
 */
package mm.cws.telenor.app.home

import android.os.Bundle

import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThone

import unnamed.AnalyticsLogger
import unnamed.DebugLog

internal suspend fun HomeFragment.kyoThoneDialogCoroutine(item: KyoThone?) {
    if (item?.data != null && item.data.attribute != null) {
        DebugLog.log("showDialogKyoThone", "showKyoThoneDialog")
        showKyoThoneDialog(item)
    } else {
        val bundle1 = Bundle()
        // A missing session or user id leaves user_id out of the event.
        userSession?.userId?.let {
            bundle1.putInt("user_id", it.toInt())
        }
        bundle1.putString("status", "failed")
        AnalyticsLogger.logEvent(analyticsContext(), analyticsScreen(), bundle1, "Kyo_Thone")
    }
}
