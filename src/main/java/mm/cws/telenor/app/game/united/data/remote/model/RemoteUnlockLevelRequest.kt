/*
 * Request body that carries only the level number, serialized under the level key.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteUnlockLevelRequest (
    @SerializedName("level")
    val level: Int?,
)
