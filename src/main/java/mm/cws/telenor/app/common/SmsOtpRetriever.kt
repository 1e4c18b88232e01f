/*
 * Listens for SMS Retriever broadcasts and publishes a 4 to 6 digit code from the message through
 * otpCode. It also exposes a per-second countdown string through countdown. The calls happen in
 * this order: attach stores the activity and lifecycle, then, behind a ci7 check, observes the
 * lifecycle and starts the retriever. When that task succeeds, this object registers itself as the
 * broadcast receiver, and onReceive filters the intent, extracts the code and pushes it into
 * mutableOtpCode. ON_DESTROY undoes all of this, and the countdown runs separately in a coroutine
 * scope.
 */
package mm.cws.telenor.app.common

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ci7
import unnamed.je4
import unnamed.ri3

class SmsOtpRetriever : BroadcastReceiver(), LifecycleObserver {

    private var activity: Activity? = null
    private var lifecycle: Lifecycle? = null
    private val mutableOtpCode: je4<String> = je4()
    val otpCode: LiveData<String> = mutableOtpCode
    private val mutableCountdown: je4<String> = je4("")

    val countdown: LiveData<String> = mutableCountdown

    private fun extractCode(message: String?): String? {
        // Only the first match is used, and the quantifier is greedy: "Code 123456 ok" gives
        // "123456", "12345678" gives "123456", and "Code 12" gives null.
        val pattern = Pattern.compile("\\d{4,6}")
        if (message == null) {
            return null
        }
        val matcher = pattern.matcher(message)
        if (matcher.find()) {
            val group = matcher.group()
            if (group.length > 0 && matcher.group(0) != null) {
                return matcher.group(0)
            }
        }
        return null
    }

    private fun registerSmsReceiver() {
        val filter = IntentFilter().apply {
            addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        }
        // The broadcast permission argument limits delivery to senders holding
        // SmsRetriever.SEND_PERMISSION.
        activity?.registerReceiver(this, filter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun startSmsRetriever() {
        val currentActivity = activity ?: return
        val client = SmsRetriever.getClient(currentActivity)
        val task = client.startSmsRetriever()
        // The receiver is registered only when the retriever task succeeds, so after a failure
        // there is nothing to unregister later.
        task.addOnSuccessListener { registerSmsReceiver() }
    }

    /**
     * The default scope is read at call time, so before attach it is null and nothing is launched.
     */
    fun startCountdown(pop: Int = 30, scope: CoroutineScope? = lifecycle?.coroutineScope) {
        var popUpCountdown = AtomicLong(pop.toLong())
        scope?.launch {
            while (popUpCountdown.get() > 0) {
                // With pop = 3 this emits "03", "02" and "01" one second apart, then the loop ends
                // and "" is emitted; values above 9, such as "30", are not padded.
                val current = popUpCountdown.getAndDecrement()
                mutableCountdown.m(if (current > 9) "$current" else "0$current")
                delay(1000L)
            }
            if (popUpCountdown.get() <= 0) {
                mutableCountdown.m("")
            }
        }
    }

    fun attach(lifecycleOwner: LifecycleOwner, activity: Activity?) {
        activity?.let {
            this.activity = activity
            lifecycle = lifecycleOwner.lifecycle
            // Below that threshold the activity and lifecycle are still stored, but no observer is
            // added, so onDestroyed does not run on its own.
            if (ci7.n(activity) >= 10200000) {
                lifecycle?.addObserver(this)
                startSmsRetriever()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        lifecycle?.removeObserver(this)
        lifecycle = null
        // This must run before activity is cleared, because unregistering goes through the
        // activity.
        unregisterSmsReceiver()
        activity = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || SmsRetriever.SMS_RETRIEVED_ACTION != intent.action) {
            return
        }
        val extras = intent.extras ?: return
        // A missing extras bundle or status ends handling silently.
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        if (status.statusCode == CommonStatusCodes.SUCCESS &&
            intent.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        ) {
            val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
            ri3.c("SmsOtpRetriever", "onReceive: message received")
            val code = extractCode(message) ?: return
            ri3.c("SmsOtpRetriever", "onReceive: code extracted")
            if (code.isBlank().not()) {
                mutableOtpCode.m(code)
            }
        }
    }

    private fun unregisterSmsReceiver() {
        try {
            // The exception is swallowed for the cases where registration never happened, such as
            // a failed retriever task or the ci7 check not passing.
            activity?.unregisterReceiver(this)
        } catch (e: Exception) {
            // Ignored when the receiver is not registered
        }
    }
}
