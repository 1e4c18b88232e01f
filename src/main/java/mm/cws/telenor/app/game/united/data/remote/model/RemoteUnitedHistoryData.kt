/*
 * Holds one history entry as read from JSON: id, title, a date string and an Int epoch.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so code that builds one must pass all four.
 */
data class RemoteUnitedHistoryData(
    @SerializedName("date")
    val date: String?,

    @SerializedName("epoch")
    val epoch: Int?,

    @SerializedName("id")
    val id: Int?,

    @SerializedName("title")
    val title: String?
)
