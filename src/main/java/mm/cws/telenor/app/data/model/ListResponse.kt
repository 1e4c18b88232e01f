/*
 * Generic wrapper for a JSON "items" array, left null when the key is absent.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

data class ListResponse<T>(
    @SerializedName("items")
    val items: List<T>?=null
)
