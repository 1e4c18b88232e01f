/*
 * Mutable, open request body for OTP calls; each of requestId, otp and requestType defaults to
 * null.
 */
package mm.cws.telenor.app.data.model

import com.google.gson.annotations.SerializedName

open class OTPRequestBody (@SerializedName("requestId") var requestId: Int?=null,
                           @SerializedName("otp") var otp:String?=null,
                           @SerializedName("requestType") var requestType: String?=null)
