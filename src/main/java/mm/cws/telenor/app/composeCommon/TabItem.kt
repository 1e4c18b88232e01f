/*
 * One tab. Gson fills the id, name and items from category_id, category_name and items; the rest
 * are set in code.
 */
package mm.cws.telenor.app.composeCommon

import com.google.gson.annotations.SerializedName

data class TabItem<T>(
    @SerializedName("category_id") val tabId: String?,
    val tabStrRes: Int? = null,
    @SerializedName("category_name") val tabStr: String? = null,
    @SerializedName("items") val data: List<T>? = null,
    val isDefault: Int? = null
)
