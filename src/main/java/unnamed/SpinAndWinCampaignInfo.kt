package unnamed

/**
 * All fields are nullable with null defaults, so absent JSON keys leave them null.
 */
data class SpinAndWinCampaignInfo(
    @JsonKey("message")
    var message: String? = null,

    @JsonKey("status")
    var status: Int? = null,

    @JsonKey("title")
    var title: String? = null
)
