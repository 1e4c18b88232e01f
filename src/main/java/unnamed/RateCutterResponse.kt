/*
 * Holds a rate cutter reply as a Gson-mapped, serializable pair of a data payload and a status
 * string, both nullable.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RateCutterResponse(
    @SerializedName("data")
    var `data`: RateCutterData? = null,
    @SerializedName("status")
    var status: String? = null
) : Serializable {
    override fun toString(): String = "RateCutterResponse(data=$data, status=$status)"
}
