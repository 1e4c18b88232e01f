/*
 * Gson target for the shop home reply; fields absent from the JSON stay null.
 */
package mm.cws.telenor.app.mvp.model.xshop

import com.google.gson.annotations.SerializedName

data class XShopHomeResponse(

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("status")
    val status: String? = null
)
