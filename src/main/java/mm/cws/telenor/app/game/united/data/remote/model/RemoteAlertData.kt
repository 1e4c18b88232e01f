/*
 * Gson model of an alert; message comes first, so positional construction takes message before
 * title.
 */
package mm.cws.telenor.app.game.united.data.remote.model

import com.google.gson.annotations.SerializedName

data class RemoteAlertData(
    @field:SerializedName("message") override val message: String? = null,
    @field:SerializedName("title") override val title: String? = null
) : RemoteAlert
