/*
 * Gson TypeToken subclass capturing ApiResponse<ApiStatusResponse> so the generic type survives
 * for deserialization.
 */
package mm.cws.telenor.app.associate.data

import com.google.gson.reflect.TypeToken
import mm.cws.telenor.app.associate.data.model.ApiResponse
import mm.cws.telenor.app.associate.data.model.ApiStatusResponse

class VerifyRechargeMpinType : TypeToken<ApiResponse<ApiStatusResponse>>()
