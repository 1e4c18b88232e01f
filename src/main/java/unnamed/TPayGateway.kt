package unnamed

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The online-payment (TPay) gateway of an activity: the payment page (TPayWebViewController,
 * started with request code 111) reports back through the activity's onActivityResult, which
 * hands every result here; and the gateway's list of payment methods.
 */
class TPayGateway {
    private val mutablePaymentResult = MutableLiveData<Pair<Int, Intent?>?>()

    /** The result code and data of the last payment page that closed. */
    val paymentResult: LiveData<Pair<Int, Intent?>?> = mutablePaymentResult

    private val mutableServices = MutableLiveData<List<TPayService>>()

    /** The payment methods of the last service list fetched. */
    val services: LiveData<List<TPayService>> = mutableServices

    /**
     * Fetches the payment methods. The T Pay client that asks the gateway for them (TPayClient,
     * whose HTTP helper needs the firebase-perf library) is not in the build yet, so the list
     * is empty: no payment methods are offered.
     */
    fun fetchServices() {
        mutableServices.value = emptyList()
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        mutablePaymentResult.value = resultCode to data
    }

    companion object {
        const val REQUEST_CODE = 111
    }
}
