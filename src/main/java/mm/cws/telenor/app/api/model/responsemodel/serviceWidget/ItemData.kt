/*
 * One widget item whose fields Gson maps from same-named JSON keys.
 */
package mm.cws.telenor.app.api.model.responsemodel.serviceWidget

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.common.AtomLink
import com.google.gson.annotations.SerializedName

data class ItemData(
    @SerializedName("image")
    val image: ImageUrl? = null,

    @SerializedName("link")
    val link: AtomLink? = null,

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("uuid")
    val uuid: String? = ""
)
