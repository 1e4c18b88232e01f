/*
 * Models an income reply as a list of earning items plus transaction info text, read by Gson and
 * parcelled together with its nested item type.
 */
package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class IncomeResponseModel(
    @SerializedName("items")
    val items: List<Item>?,
    @SerializedName("transaction_info")
    val transactionInfo: String?
) : Parcelable {
    /**
     * Item must be Parcelable too, because the outer parcel writes each element of the items list.
     */
    @Parcelize
    data class Item(
        @SerializedName("earning")
        val earning: Double?,
        @SerializedName("earning_type")
        val earningType: String?,
        @SerializedName("unit")
        val unit: String?
    ) : Parcelable
}
