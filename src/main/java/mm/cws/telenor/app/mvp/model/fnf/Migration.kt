/*
 * Gson maps a migration entry: an fnf type, a status and display text, each a nullable string.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class Migration(
    @SerializedName("fnfType")var fnfType: String? = null,
    @SerializedName("status")var status: String? = null,
    @SerializedName("text")var text: String? = null
)
