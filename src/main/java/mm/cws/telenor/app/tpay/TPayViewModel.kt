/*
 * Turns a recharge number and amount into a TPay invoice request and exposes the returned invoice
 * attribute as LiveData. Every emitted result is posted as state first, and only a success
 * contributes settings and an attribute.
 */
package mm.cws.telenor.app.tpay

import androidx.lifecycle.LiveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.tpay.data.Attribute
import mm.cws.telenor.app.tpay.data.TPayRequestBody
import unnamed.TPayRepository
import androidx.lifecycle.map

class TPayViewModel(private val repository: TPayRepository) : AppApiViewModel() {
    fun requestInvoice(
            msisdn: String?,
            amount: Int?
    ): LiveData<Attribute?> {
        return repository
                .getTPayInvoice(TPayRequestBody(amount = amount, rechargeMsisdn = msisdn))
                .map {
                    postState(it)
                    // Any non-success result maps to null, as does a success whose response has no
                    // data.
                    when (it) {
                        is Success -> {
                            val data = it.data.data

                            applySettings(data?.appSettings) {}

                            data?.attribute
                        }
                        else -> null
                    }
                }
    }
}
