/*
 * One submitted category: its integer key, section answers and a free-form field map.
 */
package mm.cws.telenor.app.api.model.requestmodel.kyc

import com.google.gson.annotations.SerializedName

data class CategorySubmit(
    @SerializedName("key")
    val key: Int,
    @SerializedName("sections")
    val sections: List<SectionSubmit>,
    @SerializedName("form")
    val form: Map<String, Any>,
)
