package mm.cws.telenor.app.data.model

import unnamed.JsonName

/**
 * Open and mutable, so fields can be set after construction or overridden.
 */
open class OTPRequestBody (@JsonName("requestId") var requestId: Int?=null,
                           @JsonName("otp") var otp:String?=null,
                           @JsonName("requestType") var requestType: String?=null)
