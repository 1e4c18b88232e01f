/*
 * Gson-mapped cinema tab with a display name, a nullable isDefault integer and its TabNames
 * provider.
 */
package mm.cws.telenor.app.cinema.data.model

import com.google.gson.annotations.SerializedName

data class TabData(
        @SerializedName("name")  val name: String,
        @SerializedName("isDefault") val isDefault: Int?,
        @SerializedName("tab")  val tab: TabNames = TabNames.MAHAR
)
