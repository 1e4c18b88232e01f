package unnamed

import java.io.Serializable

data class RateCutterResponse(
    @JsonKey("data")
    var `data`: RateCutterData? = null,
    @JsonKey("status")
    var status: String? = null
) : Serializable {
    /**
     * Every field is printed, and both may be null when absent.
     */
    override fun toString(): String = "RateCutterResponse(data=$data, status=$status)"
}
