/*
 * Gson-parsed alert title and message, both nullable, exposed through the RemoteAlert interface.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteAlertImpl(
    @SerializedName("title")
    override val title: String? = null,
    @SerializedName("message")
    override val message: String? = null,
) : RemoteAlert
