/*
 * Request body with a required amount; the payment method, sent as payment_method, defaults to
 * null.
 */
package mm.cws.telenor.app.associate.data.model

import com.google.gson.annotations.SerializedName

data class LoadbalanceBody(val amount: Int, @SerializedName("payment_method") val paymentMethod: String? = null)
