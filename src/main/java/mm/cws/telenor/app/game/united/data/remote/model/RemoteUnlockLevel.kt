/*
 * Holds the alert text sent back when a level is unlocked.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * The title and message fields fill the RemoteAlert contract, so code typed against RemoteAlert
 * can read them.
 */
data class RemoteUnlockLevel(

    @SerializedName("message")
    override val message: String? = null,

    @SerializedName("title")
    override val title: String? = null

): RemoteAlert
