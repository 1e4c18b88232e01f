package mm.cws.telenor.app.api.model.requestmodel.fcm

import unnamed.JsonName

/**
 * Both fields are nullable; the keys use snake_case, unlike the other requests.
 */
data class AddFcmRequest(
    @JsonName("device_id")
    val deviceId: String?,
    @JsonName("fcm_token")
    val fcmToken: String?,
)
