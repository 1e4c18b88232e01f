package unnamed

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The online-payment (TPay) gateway of an activity: the payment page (TPayWebViewController,
 * started with request code 111) reports back through the activity's onActivityResult, which
 * hands every result here.
 */
class TPayGateway {
    private val mutablePaymentResult = MutableLiveData<Pair<Int, Intent?>?>()

    /** The result code and data of the last payment page that closed. */
    val paymentResult: LiveData<Pair<Int, Intent?>?> = mutablePaymentResult

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE) return
        mutablePaymentResult.value = resultCode to data
    }

    companion object {
        const val REQUEST_CODE = 111
    }
}
