/*
 * Listens for a one-time code delivered through the SMS Retriever API and exposes it, along with a
 * countdown string, as LiveData. attach must run first: it stores the activity and lifecycle, and
 * only when the Play Services version check passes does it observe the lifecycle and start the
 * retriever, whose success then registers this receiver. onReceive publishes the first 4 to 6
 * digit run of the message to otp, and ON_DESTROY unregisters the receiver and drops both
 * references.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.coroutineScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

class SmsOtpReceiver : BroadcastReceiver(), LifecycleObserver {

    private var lifecycle: Lifecycle? = null
    private var activity: Activity? = null

    private val mutableOtp = MutableLiveData<String>()
    val otp: LiveData<String> = mutableOtp

    private val mutableMessage = MutableLiveData("")
    val message: LiveData<String> = mutableMessage

    private fun extractOtp(message: String?): String? {
        // The pattern is greedy and unanchored, so the first digit run wins and is cut at six:
        // "code 12345678" yields "123456", while a null message is read as empty and yields null.
        val pattern = Pattern.compile("\\d{4,6}")
        val matcher = pattern.matcher(message.orEmpty())

        return if (matcher.find() && (matcher.group()?.length ?: 0) > 0) {
            matcher.group(0)
        } else null
    }

    private fun registerReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.let {
            // The broadcast comes from Google Play services, another app, hence RECEIVER_EXPORTED,
            // and SEND_PERMISSION limits senders to holders of that permission; nothing is
            // registered once activity is null.
            ContextCompat.registerReceiver(
                it,
                this,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED
            )
        }
    }

    /**
     * The default scope is read from lifecycle at call time, so before attach or after ON_DESTROY
     * it is null and nothing is launched.
     */
    fun startCountdown(
        seconds: Int = 30,
        scope: CoroutineScope? = lifecycle?.coroutineScope
    ) {
        val start = AtomicLong(seconds.toLong())
        scope?.launch {
            while (start.get() > 0) {
                // getAndDecrement hands back the old value, so seconds = 30 posts "30" down to
                // "10", then "09" to "01", one per second.
                val second = start.getAndDecrement()
                mutableMessage.postValue(
                    if (second > 9) second.toString() else "0$second"
                )
                delay(1000L)
            }
            // Clears the text once the count reaches zero; a seconds value of 0 or less skips the
            // loop and posts "" at once.
            if (start.get() <= 0)
                mutableMessage.postValue("")
        }
    }

    private fun startRetriever() {
        activity?.let {
            val client = SmsRetriever.getClient(it)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { registerReceiver() }
        }
    }

    private fun unregisterReceiverSafely() {
        try {
            activity?.unregisterReceiver(this)
        } catch (e: Exception) {
            // Ignored: the receiver may not be registered
        }
    }

    fun attach(
        lifecycleOwner: LifecycleOwner,
        activity: Activity?
    ) {
        if (activity == null) return
        this.activity = activity
        this.lifecycle = lifecycleOwner.lifecycle
        val version = AndroidUtils.getPlayServicesVersion(activity)
        // Below the threshold the references are still kept, so startCountdown still runs, but no
        // observer or retriever is set up.
        if (version >= 10200000) {
            lifecycle?.addObserver(this)
            startRetriever()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyed() {
        lifecycle?.removeObserver(this)
        lifecycle = null
        // Runs before activity is cleared, because unregistering goes through the activity
        // reference.
        unregisterReceiverSafely()
        activity = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            if (it.action == SmsRetriever.SMS_RETRIEVED_ACTION) {

                // A missing extras bundle or status ends handling, and non-success status codes
                // fall into the empty branch and are ignored.
                it.extras?.let { extras ->
                    val status = (extras[SmsRetriever.EXTRA_STATUS]) as Status?
                        ?: return

                    when (status.statusCode) {
                        CommonStatusCodes.SUCCESS -> {
                            // Get SMS message contents
                            if (!it.hasExtra(SmsRetriever.EXTRA_SMS_MESSAGE)) return

                            val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                            AppLogger.logTaggedText("SmsOtpRetriever", "onReceive: message received")

                            val vc = extractOtp(message)
                                ?: return

                            AppLogger.logTaggedText("SmsOtpRetriever", "onReceive: code extracted")
                            // Publish the one-time code
                            if (vc.isNotBlank()) mutableOtp.postValue(vc)
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }
}
