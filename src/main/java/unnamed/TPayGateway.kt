package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import mm.cws.telenor.app.tpay.data.Attribute

/**
 * The online-payment (TPay) gateway of an activity: its list of payment methods, and the payment
 * of an invoice. The payment page (TPayWebViewController, started with request code 111) reports
 * back through the activity's onActivityResult, which hands every result here: the page's answer
 * (the "response" extra, a TPayResponse) or, when it has none, the reason ("CANCELED", "NO_DATA").
 */
class TPayGateway(private val activity: Activity) {
    private val mutablePaymentResult = MutableLiveData<Pair<Int, Intent?>?>()

    /** The result code and data of the last payment page that closed. */
    val paymentResult: LiveData<Pair<Int, Intent?>?> = mutablePaymentResult

    private val mutableServices = MutableLiveData<List<TPayService>>()

    /** The payment methods of the last service list fetched. */
    val services: LiveData<List<TPayService>> = mutableServices

    private val success = MutableLiveData<TPayResponse?>()
    private val failure = MutableLiveData<String?>()

    /** The app's client of the gateway (its app id and key are not in this tree). */
    private val client by lazy { TPayClient(APP_ID, API_KEY, true, activity as AppCompatActivity) }

    /** Fetches the payment methods; the list arrives on the client's worker thread. */
    fun fetchServices() {
        client.requestServiceList(TPayListResult { items ->
            mutableServices.postValue(items.filterIsInstance<TPayService>())
        })
    }

    /** Opens the gateway's payment page for the server's invoice [attribute], paid with [service]. */
    fun pay(service: TPayService, attribute: Attribute) {
        client.startPayment(activity as AppCompatActivity, attribute.toTransaction(service))
    }

    /** The answer of the last payment page that gave one. */
    fun paymentSuccess(): LiveData<TPayResponse?> = success

    /** Why the last payment page closed without an answer. */
    fun paymentFailure(): LiveData<String?> = failure

    /** Forgets the last payment's outcome. */
    fun reset() {
        success.value = null
        failure.value = null
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        mutablePaymentResult.value = resultCode to data
        val response = data?.getStringExtra("response")
        when {
            resultCode == Activity.RESULT_CANCELED -> failure.value = "CANCELED"
            response == null -> failure.value = "NO_DATA"
            else -> success.value = Gson().fromJson(response, TPayResponse::class.java)
        }
    }

    companion object {
        const val REQUEST_CODE = 111
        private const val APP_ID = ""
        private const val API_KEY = ""
    }
}
