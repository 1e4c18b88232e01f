/*
 * Adapts a Gson-mapped voucher record to XShopHomeItem, turning each nullable field into a
 * non-null value: 0 for a missing id, an empty string for missing text.
 */
package mm.cws.telenor.app.mvp.model.xshop

import android.content.Context
import unnamed.AndroidUtils
import com.google.gson.annotations.SerializedName

data class VouchersItem(

    @SerializedName("thumbImage2x")
    val thumbImage2x: String? = null,

    @SerializedName("thumbImage3x")
    val thumbImage3x: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("type")
    val type: String? = null
) : XShopHomeItem {

    override fun itemId(): Int {
        return id ?: 0
    }

    // Screens wider than 750 get the 3x thumbnail, others the 2x one.
    override fun itemThumbUrl(context: Context): String {
        return if (AndroidUtils.getScreenWidth(context) > 750) {
            thumbImage3x
        } else {
            thumbImage2x
        } ?: ""
    }

    override fun itemTitle(): String {
        return name ?: ""
    }

    override fun itemType(): String {
        return type ?: ""
    }
}
