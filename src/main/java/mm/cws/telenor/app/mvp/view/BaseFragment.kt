/*
 * Supplies shared behaviour for the app's fragments. It inflates the layout named by layoutId and,
 * when a subclass supplies a view model through callback, subscribes to that model's update,
 * progress, error, toast and dialog streams. Each stream is forwarded to the host activity reached
 * through hostActivity. The subscriptions use viewLifecycleOwner, so they stop when the view is
 * destroyed. State codes from the update stream add, toggle or remove sergeantCallback on the
 * host, and its goForward asks the view model to run its pending callback. It also offers a
 * balance check that raises the host's low-balance dialog, and a wrapper for analytics events.
 */
package mm.cws.telenor.app.mvp.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import mm.cws.telenor.app.AppApiViewModel
import unnamed.Progress
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import unnamed.ActivityContract
import unnamed.FacebookFirebaseTracker
import unnamed.DismissListener
import unnamed.AccountSessionManager

abstract class BaseFragment : Fragment(), DismissListener {

    abstract val layoutId: Int?

    abstract val callback: AppApiViewModel?
    open val hostActivity: ActivityContract?
        get() = activity as? ActivityContract

    /**
     * There is one instance per fragment, so the add, toggle and remove calls in
     * onActivityStateChange all refer to the same object. Only goForward does anything.
     */
    private val sergeantCallback = object : MyTmSergeantCallBack {
        override fun onMaintananceModeOn() {
        }

        override fun onMaintananceModeOff() {
        }

        override fun goForward() {
            callback?.runPendingCallback()
        }

        override fun onRemoteFailed() {
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, and viewLifecycleOwner needs the view it returned. A null
        // callback skips every subscription.
        callback?.getUpdate()?.observe(viewLifecycleOwner, Observer(::onActivityStateChange))
        callback?.getProgress()?.observe(viewLifecycleOwner, Observer(::onDisplayProgress))
        callback?.getErrors()?.observe(viewLifecycleOwner, Observer(::onDisplayError))
        // Toast pairs carry the text or string resource first and the Toast duration second. A
        // null pair is ignored.
        callback?.getToasts()?.observe(viewLifecycleOwner, Observer {
            it?.run {
                showToast(first, second)
            }
        })
        callback?.getPairs()?.observe(viewLifecycleOwner, Observer {
            it?.run {
                showToastRes(first, second)
            }
        })
        callback?.getMessagePairs()?.observe(viewLifecycleOwner, Observer(::onDisplayCommonDialog))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null layoutId returns no view.
        return layoutId?.run { inflater.inflate(this, container, false) }
    }

    fun hasInsufficientBalance(amount: Double): Boolean {
        val balance = AccountSessionManager.getDataManager()
            .getHomeBalance()
            .getData()
            .getAttribute()
            .getMainBalance()
            .getAvailableTotalBalance()
        // A null balance counts as enough and shows no dialog. Otherwise, a balance of 500.0
        // against an amount of 1000.0 returns true and shows the dialog, while equal values return
        // false.
        if (balance != null) {
            val hasLessBalance = balance < amount
            if (hasLessBalance)
                hostActivity?.showLowBalanceDialog()
            return hasLessBalance;
        }
        return false
    }

    // Activity state codes sent by the view model
    open fun onActivityStateChange(state: Int?) {
        // Codes 4 and 5 toggle the same sergeantCallback off and on, and 3 removes it. Null or any
        // other code does nothing.
        when (state) {
            1 -> hostActivity?.showProgress()
            2 -> hostActivity?.clearDialogs()
            4 -> hostActivity?.toggleCallback(false, sergeantCallback)
            5 -> hostActivity?.toggleCallback(true, sergeantCallback)
            3 -> hostActivity?.removeCallback(sergeantCallback)
        }
    }

    open fun onDisplayCommonDialog(message: Pair<String?, String>?) {
        message?.run {
            // The dialog is shown only while the fragment has a view, and the pair's first and
            // second values are passed to showDialog in that order.
            view?.run {
                hostActivity?.showDialog(first, second)
            }
        }
    }

    /**
     * A null error still opens a dialog, with a null title and message. The result is null when
     * there is no host activity.
     */
    open fun onDisplayError(error: ApiError?): AlertDialog? = hostActivity?.run {
        showDialog(
            title = error?.title,
            message = error?.message
        )
    }

    open fun onDisplayProgress(progress: Progress) {
        showLoading(progress.isVisible)
    }

    open fun showLoading(isLoading: Boolean?) {
        // Null and false both hide the loading indicator.
        if (isLoading == true) {
            hostActivity?.showLoading()
        } else {
            hostActivity?.hideLoading()
        }
    }

    open fun showToastRes(@StringRes resId: Int?, timeout: Int) {
        if (resId != null)
            // Nothing happens for a null resource or when the fragment has no context.
            context?.run {

                Toast.makeText(this, resId, timeout).show()
            }
    }

    open fun showToast(s: String?, timeout: Int) {
        if (s != null)
            context?.run {

                Toast.makeText(this, s, timeout).show()
            }
    }

    fun sendEvent(eventName: String, message: Bundle? = null) {
        // message defaults to null, so callers such as the FnF tab click pass only an event name.
        FacebookFirebaseTracker.logEvent(eventName, message)
    }

    /**
     * Left empty, so dismiss notifications do nothing unless a subclass overrides this.
     */
    override fun onDismiss() {

    }
}
