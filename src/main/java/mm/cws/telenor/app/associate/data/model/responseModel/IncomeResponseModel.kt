package mm.cws.telenor.app.associate.data.model.responseModel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.JsonName

/**
 * items can be null as well as empty.
 */
@Parcelize
data class IncomeResponseModel(
    @JsonName("items")
    val items: List<Item>?,
    @JsonName("transaction_info")
    val transactionInfo: String?
) : Parcelable {
    /**
     * Item must be Parcelable for the parent to parcel its items list.
     */
    @Parcelize
    data class Item(
        @JsonName("earning")
        val earning: Double?,
        @JsonName("earning_type")
        val earningType: String?,
        @JsonName("unit")
        val unit: String?
    ) : Parcelable
}
