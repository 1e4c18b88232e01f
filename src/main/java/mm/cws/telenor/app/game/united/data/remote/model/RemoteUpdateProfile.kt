/*
 * Holds a profile update reply: a list of suggestion strings plus a title and message that fill
 * the RemoteAlert contract.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * Gson skips the transient success field by default when reading and writing, so it stays null
 * unless code sets it.
 */
data class RemoteUpdateProfile (
    @SerializedName("suggestions")
    val suggestions: List<String>? = null,

    @Transient
    val success: Boolean? = null,

    @SerializedName("title")
    override val title: String? = null,
    @SerializedName("message")
    override val message: String? = null
) : RemoteAlert
