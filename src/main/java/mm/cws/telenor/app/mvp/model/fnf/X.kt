/*
 * Three optional string fields, each filled by Gson from its matching JSON key or left null.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class X(
    @SerializedName("desc") var desc: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("type") var type: String? = null
)
