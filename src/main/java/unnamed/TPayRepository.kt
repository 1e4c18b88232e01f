package unnamed

import mm.cws.telenor.app.tpay.data.TPayApiService
import mm.cws.telenor.app.tpay.data.TPayRequestBody

/** The app server's side of a T Pay payment: the invoice the gateway is asked to pay. */
class TPayRepository(private val api: TPayApiService) {
    fun getTPayInvoice(body: TPayRequestBody) = resourceLiveData { api.getTPayInvoice(body) }
}
