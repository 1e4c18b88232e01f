/*
 * Base activity that applies LocaleUtils to the context before attach and again in onCreate, keeps
 * the application's dataManager, and shows one non-cancelable loading dialog on demand.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import mm.cws.telenor.app.mvp.MvpApp

abstract class BaseActivity2 : InjectableActivity() {

    private lateinit var appComponent: HomeSessionManager
    private var loadingDialog: LoadingDialog? = null

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading() {
        // The dialog is created on the first showLoading and reused after that; hideLoading does
        // nothing before then.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.setCancelable(false)
        }
        loadingDialog?.show()
    }

    override fun attachBaseContext(newBase: Context) {
        // Falls back to the unwrapped context when wrapContext returns null.
        super.attachBaseContext(LocaleUtils.wrapContext(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleUtils.initialize(this)
        LocaleUtils.setLocale(this, AndroidUtils.getLocale(this))
        val app = application as MvpApp
        appComponent = app.dataManager
    }
}
