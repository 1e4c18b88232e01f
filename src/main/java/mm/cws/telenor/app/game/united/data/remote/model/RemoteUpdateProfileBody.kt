/*
 * Gson-mapped request body for a profile update; name and in_use_shop_id are optional, but type
 * must be given.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteUpdateProfileBody(
    @field:SerializedName("name") val name: String? = null,
    @field:SerializedName("in_use_shop_id") val inUseShopId: Int? = null,
    @field:SerializedName("type") val type:String,
)
