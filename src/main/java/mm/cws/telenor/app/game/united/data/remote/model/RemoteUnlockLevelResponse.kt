/*
 * Outer wrapper of the unlock-level reply.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a status string with the RemoteUnlockLevelData payload read from the data key.
 */
data class RemoteUnlockLevelResponse(

    @SerializedName("data")
    val data: RemoteUnlockLevelData? = null,

    @SerializedName("status")
    val status: String? = null
)
