package unnamed

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack

/**
 * The activity hosting the account picker (AccountSelectFragment): its progress, the settings
 * check's callbacks, analytics, and the account screen's tabs.
 */
interface AccountSwitchHost {
    val analytics: FirebaseAnalytics?
    val appEventsLogger: AppEventsLogger?

    fun showLoading()
    fun hideLoading()
    fun registerCallBack(sergeantCallBack: MyTmSergeantCallBack?)
    fun unregisterCallBack(sergeantCallBack: MyTmSergeantCallBack?)
    fun setSwitching(isSwitching: Boolean, sergeantCallBack: MyTmSergeantCallBack?)
    fun onBackPressed()
    fun selectTab(index: Int)
}
