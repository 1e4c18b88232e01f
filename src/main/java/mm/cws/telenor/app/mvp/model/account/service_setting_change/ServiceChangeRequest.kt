/*
 * Gson request body that asks for one named service to be turned on or off via an integer flag.
 */
package mm.cws.telenor.app.mvp.model.account.service_setting_change

import com.google.gson.annotations.SerializedName

data class ServiceChangeRequest(@SerializedName(("serviceName")) val serviceName: String?,
                                @SerializedName(value = "enable") val enable: Int?)
