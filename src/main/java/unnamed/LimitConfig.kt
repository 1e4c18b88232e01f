package unnamed

import com.clevertap.android.sdk.inapp.evaluation.LimitType
import org.json.JSONObject

/**
 * Parsed from a JSON object with "type", "limit" and "frequency" fields.
 */
class LimitConfig(limitJSON: JSONObject) {

    val type: LimitType = LimitType.fromString(limitJSON.optString("type"))
    /**
     * optInt gives 0 when "limit" or "frequency" is missing or non-numeric.
     */
    val limit: Int = limitJSON.optInt("limit")
    val frequency: Int = limitJSON.optInt("frequency")
}
