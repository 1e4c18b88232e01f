/*
 * Request body pairing a device identifier with its push token, both nullable.
 */
package mm.cws.telenor.app.api.model.requestmodel.fcm

import com.google.gson.annotations.SerializedName

data class AddFcmRequest(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("fcm_token")
    val fcmToken: String?,
)
