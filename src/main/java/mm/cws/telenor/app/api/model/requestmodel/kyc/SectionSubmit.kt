/*
 * Gson-serialized request body pairing one integer key with a list of integer values.
 */
package mm.cws.telenor.app.api.model.requestmodel.kyc

import com.google.gson.annotations.SerializedName

data class SectionSubmit(
    @SerializedName("key")
    val key: Int,
    @SerializedName("value")
    val value: List<Int>
)
