/*
 * Gson TypeToken subclass capturing ApiResponse<VerifyOtpResponse> so the generic type survives
 * for deserialization.
 */
package mm.cws.telenor.app.associate.data

import com.google.gson.reflect.TypeToken
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.VerifyOtpResponse

class VerifyRechargeOtpType : TypeToken<ApiResponse<VerifyOtpResponse>>()
