/*
 * Gson request body carrying an optional list of icon strings, null unless set.
 */
package mm.cws.telenor.app.api.model.requestmodel.serviceWidget

import com.google.gson.annotations.SerializedName

data class ServiceWidgetPostData(
    @SerializedName("icons")
    val icons: List<String> ?= null,
)
