/*
 * Gson-mapped JSON object holding three nullable integers; any key missing from the payload stays
 * null.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteInUsed(
    @SerializedName("jersey")
    val jersey: Int? = null,
    @SerializedName("background")
    val background: Int? = null,
    @SerializedName("football")
    val football: Int? = null
)
