/*
 * Gson game model that implements XShopHomeItem; its getters replace null fields with 0 or an
 * empty string, so callers never receive null.
 */
package mm.cws.telenor.app.mvp.model.xshop

import android.content.Context
import unnamed.AndroidUtils
import com.google.gson.annotations.SerializedName

data class GamesItem(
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

    override fun itemType(): String {
        return type ?: ""
    }

    override fun itemTitle(): String {
        return name ?: ""
    }

    override fun itemThumbUrl(context: Context): String {
        // A width above 750 picks thumbImage3x and any other width picks thumbImage2x, e.g. 1080
        // gives 3x and 750 gives 2x; a missing URL yields an empty string.
        return if (AndroidUtils.getScreenWidth(context) > 750) thumbImage3x ?: "" else thumbImage2x ?: ""
    }
}
