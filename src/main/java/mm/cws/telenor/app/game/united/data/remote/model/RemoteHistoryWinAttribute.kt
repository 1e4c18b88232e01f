/*
 * Win history attribute: an expireBefore integer and a list of instant win entries.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteHistoryWinAttribute(
    @SerializedName("expireBefore")
    val expireBefore: Int?,
    @SerializedName("instantWin")
    val instantWin: List<RemoteUnitedHistoryData>?
)
