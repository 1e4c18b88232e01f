/*
 * Result of a balance load request; every field is nullable.
 */
package mm.cws.telenor.app.associate.data.model

import com.google.gson.annotations.SerializedName

data class LoadBalance(
        val requestId: String?,
        val status: String?,
        val title: String?,
        val faultCode: Int?,
        @SerializedName("transaction_id")
        val transactionId: Int?,
        val message: String?
)
