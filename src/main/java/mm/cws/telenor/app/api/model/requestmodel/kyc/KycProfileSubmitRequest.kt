package mm.cws.telenor.app.api.model.requestmodel.kyc

import unnamed.JsonName

/**
 * Every profile field is nullable, but categories must be non-null, though it may be empty. Choice
 * fields such as ageRange and region are sent as Int values.
 */
data class KycProfileSubmitRequest(
    @JsonName("fullName")
    val fullName: String?,
    @JsonName("ageRange")
    val ageRange: Int?,
    @JsonName("gender")
    val gender: Int?,
    @JsonName("nationality")
    val nationality: Int?,
    @JsonName("alternativeMsisdn")
    val alternativeMsisdn: String?,
    @JsonName("email")
    val email: String?,
    @JsonName("region")
    val region: Int?,
    @JsonName("township")
    val township: Int?,
    @JsonName("address")
    val address: String?,
    @JsonName("familySize")
    val familySize: Int?,
    @JsonName("occupation")
    val occupation: Int?,
    @JsonName("monthlyIncome")
    val monthlyIncome: Int?,
    @JsonName("preferredCommunicationChannel")
    val preferredCommunicationChannel: Int?,
    @JsonName("categories")
    val categories: List<CategorySubmit>,
)
