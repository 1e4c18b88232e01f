/*
 * Talks to the TPay service. requestServiceList posts a signed JSON request and delivers the
 * returned items to a TPayListResult. startPayment signs a payment request, Base64-encodes it into
 * a URL and opens TPayWebViewController on that URL. Both sign with TPayHash over a string built
 * from the api key, the app ID and a millisecond timestamp, and send that same timestamp as time.
 */
package unnamed

import android.content.Intent
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.tpay.sdk.TPayWebViewController
import org.json.JSONObject
import java.util.Date

class TPayClient {

    /**
     * Passes the item list on only when it is non-null; otherwise the state is printed to standard
     * output and the listener is never called.
     */
    class TPayListCallback(private val tPayListResult: TPayListResult): EventListener {
        override fun onEvent(responseData: ItemsState) {
            val items = responseData.getItems()
            if (items != null) {
                this.tPayListResult.onResult(items)
            } else {
                System.out.print(responseData)
            }
        }
    }
    private val appId: String
    private val apiKey: String
    private val production: Boolean
    private val activity: AppCompatActivity

    constructor(appID: String, apiKey:String, production:Boolean, activity: AppCompatActivity) {
        this.appId = appID
        this.apiKey = apiKey
        this.production = production
        this.activity = activity
    }


    fun requestServiceList(tPayListResult: TPayListResult){
        var TIME_STAMP = Date().time
        val url = BaseUrlProvider.getTPayUrl() + "api/" + "services"
        val headers: java.util.HashMap<String, String> = hashMapOf(
            "Content-Type" to "application/json; utf-8",
            "Accept" to "application/json")
        val rawData = JSONObject()
        rawData.put("appID", this.appId)
        rawData.put("time", TIME_STAMP)
        // The !! throws NullPointerException for a null hash before any request is sent; time goes
        // out as a number here but as a string in startPayment.
        rawData.put("hash", TPayHash.hash("TPay@$apiKey:$appId:$TIME_STAMP")!!)
        var executor: HttpExecutor = HttpExecutor()
        executor.sendRequest(url,"POST", true, headers, rawData.toString(), TPayListCallback(tPayListResult))
    }

    fun startPayment(activity: AppCompatActivity, request: TPayRequest){
        var TIME_STAMP = Date().time
        val rawData = JSONObject()
        rawData.put("appID", this.appId)
        rawData.put("time", TIME_STAMP.toString())
        rawData.put("transactionCode", request.transactionCode)
        rawData.put("desc", request.description)
        rawData.put("amount", request.amount)
        rawData.put("msisdn", request.msisdn)
        rawData.put("service", request.service.value)
        rawData.put("eloadmsisdn", request.eloadMsisdn)
        rawData.put("eloadAmount", request.eloadAmount)
        rawData.put("eloadType", request.eloadType)
        rawData.put("ref1", request.ref1)
        rawData.put("ref2", request.ref2)
        rawData.put("ref3", request.ref3)
        rawData.put("ref4", request.ref4)
        // The signed string joins the fields in a fixed order with mixed separators, including an
        // empty slot between amount and eloadAmount.
        rawData.put("hash", TPayHash.hash("TPayReq@$apiKey:$appId:$TIME_STAMP:${request.amount}::${request.eloadAmount}:${request.msisdn}:${request.eloadMsisdn}@${request.service.value}:${request.ref1}:${request.ref2}:${request.ref3}:${request.ref4}:${request.eloadType}"))
        try {
            // NO_WRAP keeps the Base64 text free of line breaks so it fits in the d query
            // parameter.
            val encoded = Base64.encodeToString(rawData.toString().toByteArray(), android.util.Base64.NO_WRAP)
            val requestUrl = BaseUrlProvider.getTPayUrl() + "sdk/request?d=$encoded"
            // The launch is posted to the UI thread with request code 111, using the activity
            // passed to this method rather than the one given to the constructor.
            activity.runOnUiThread(Runnable {
                val intent = Intent(activity,
                    TPayWebViewController::class.java)
                intent.putExtra("reqURL", requestUrl)
                intent.putExtra("api_key", this.apiKey)
                intent.putExtra("production", this.production)
                activity.startActivityForResult(intent, 111)
            })


        } catch (e: Exception) {
            System.out.print("Error::" + e.localizedMessage)
        }
    }


}
