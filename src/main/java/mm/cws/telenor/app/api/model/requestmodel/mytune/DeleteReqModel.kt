/*
 * Gson request body identifying an item by id; type is "tune" whenever the constructor call omits
 * it.
 */
package mm.cws.telenor.app.api.model.requestmodel.mytune

import com.google.gson.annotations.SerializedName

data class DeleteReqModel(
    @SerializedName("id")
    var id: String,
    @SerializedName("type")
    var type: String = "tune"
)
