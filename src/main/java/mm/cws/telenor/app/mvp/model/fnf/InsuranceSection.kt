/*
 * Mutable title and description of an insurance section, mapped from JSON keys.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class InsuranceSection (
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("title")
    var title: String? = null
)
