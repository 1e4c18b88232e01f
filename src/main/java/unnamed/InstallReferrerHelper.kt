/*
 * Requests the Play install referrer and passes it to a callback only when it starts with fb or
 * facebook. A boolean in the Facebook SDK's app event preferences marks the lookup as done.
 * fetchInstallReferrer checks that flag before connecting. InstallReferrerListener sets it when
 * the service answers OK or reports the feature unsupported, then closes the client.
 */
package unnamed

import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.FacebookSdk

object InstallReferrerHelper {


    @JvmStatic
    fun fetchInstallReferrer(callback: InstallReferrerCallback) {
        // Once the flag is set, calls return without connecting and the callback is not invoked.
        if (!isReferrerUpdated()) {
            requestInstallReferrer(callback)
        }
    }

    private fun saveReferrerFlag() {
        FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("is_referrer_updated", true)
            .apply()
    }

    /**
     * Reads the key that saveReferrerFlag writes; it defaults to false, so a fresh install asks
     * the service.
     */
    private fun isReferrerUpdated(): Boolean {
        return FacebookSdk.getApplicationContext().getSharedPreferences(
            "com.facebook.sdk.appEventPreferences",
            Context.MODE_PRIVATE
        ).getBoolean("is_referrer_updated", false)
    }

    private fun requestInstallReferrer(callback: InstallReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(FacebookSdk.getApplicationContext()).build()
        val listener = InstallReferrerListener(referrerClient, callback)
        try {
            // The answer arrives later in the listener; a failure to start is swallowed and leaves
            // the flag unset, so the next fetch tries again.
            referrerClient.startConnection(listener)
        } catch (e: Exception) {
            // Ignored
        }
    }

    interface InstallReferrerCallback {
        fun onReferrerReceived(referrer: String)
    }

    internal class InstallReferrerListener(
        private val referrerClient: InstallReferrerClient,
        private val callback: InstallReferrerCallback
    ) : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            if (CrashShield.isObjectCrashing(this)) return
            try {
                // Other response codes, such as an unavailable service, save nothing, so a later
                // fetch retries.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response: ReferrerDetails = try {
                            referrerClient.installReferrer
                        } catch (e: RemoteException) {
                            // Returning here skips saveReferrerFlag, so a RemoteException leads to
                            // a retry on the next fetch.
                            try {
                                referrerClient.endConnection()
                            } catch (e: Exception) {
                                // Ignored
                            }
                            return
                        }
                        val referrer = response.installReferrer
                        if (referrer != null) {
                            // For example fb123 reaches the callback while utm_source=x does not;
                            // the flag is saved in both cases.
                            if (referrer.startsWith("fb") || referrer.startsWith("facebook")) {
                                callback.onReferrerReceived(referrer)
                            }
                        }
                        InstallReferrerHelper.saveReferrerFlag()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        InstallReferrerHelper.saveReferrerFlag()
                    }
                }
                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                    // Ignored
                }
            } catch (t: Throwable) {
                // Errors go to CrashShield with this listener instead of being thrown back to the
                // referrer client.
                CrashShield.handleThrowable(t, this)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    }
}
