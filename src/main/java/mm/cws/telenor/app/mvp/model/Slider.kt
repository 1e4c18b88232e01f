/*
 * Gson-mapped slider entry holding a nullable image for each language key en, my and zh, plus
 * order and status; drawableId has no annotation, so Gson uses the field name.
 */
package mm.cws.telenor.app.mvp.model

import com.google.gson.annotations.SerializedName

data class Slider(
    @SerializedName("en") var en: Image? = null,
    @SerializedName("my") var my: Image? = null,
    @SerializedName("zh") var zh: Image? = null,
    @SerializedName("order") var order: Int? = null,
    @SerializedName("status") var status: Int? = null,
    val drawableId: Int? = null,
)
