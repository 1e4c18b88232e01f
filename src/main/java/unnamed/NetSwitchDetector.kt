package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Tells a player screen when the device's default network switches between mobile data and
 * another network: isMobileData holds null until the first switch, then whether the new default
 * network is mobile data. It listens while observed.
 */
class NetSwitchDetector(context: Context) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val isMobileData: LiveData<Boolean?> = object : LiveData<Boolean?>() {
        private var current: Boolean? = null

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                val mobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                // The first network seen is the starting one; only a later change is a switch.
                if (current != null && current != mobile) postValue(mobile)
                current = mobile
            }
        }

        override fun onActive() {
            connectivity.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            connectivity.unregisterNetworkCallback(callback)
        }
    }
}
