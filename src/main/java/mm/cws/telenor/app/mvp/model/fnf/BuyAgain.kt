/*
 * Gson model holding an optional fnfType number with text and desc strings.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

data class BuyAgain(
    @field:SerializedName("fnfType")
    var fnfType: Int? = null,
    @field:SerializedName("text")
    var text: String? = null,
    @field:SerializedName("desc")
    var desc: String? = null
)
