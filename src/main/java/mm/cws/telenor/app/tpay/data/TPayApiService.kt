/*
 * Declares the suspending Retrofit call that posts a request body for a TPay invoice.
 */
package mm.cws.telenor.app.tpay.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TPayApiService {
    @POST("v1/{lang}/tpay-invoice")
    suspend fun getTPayInvoice(@Body body: TPayRequestBody): Response<TPayInvoiceResponse>
}
