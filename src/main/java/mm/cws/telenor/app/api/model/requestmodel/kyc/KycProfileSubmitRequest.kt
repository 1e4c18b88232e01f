/*
 * Request body for submitting a KYC profile; Gson writes each property under its annotated key and
 * nests the per-category submissions as CategorySubmit objects.
 */
package mm.cws.telenor.app.api.model.requestmodel.kyc

import com.google.gson.annotations.SerializedName

/**
 * Choice fields such as ageRange, gender and township are sent as integers, and categories is the
 * only non-null property.
 */
data class KycProfileSubmitRequest(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("ageRange")
    val ageRange: Int?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("nationality")
    val nationality: Int?,
    @SerializedName("alternativeMsisdn")
    val alternativeMsisdn: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("region")
    val region: Int?,
    @SerializedName("township")
    val township: Int?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("familySize")
    val familySize: Int?,
    @SerializedName("occupation")
    val occupation: Int?,
    @SerializedName("monthlyIncome")
    val monthlyIncome: Int?,
    @SerializedName("preferredCommunicationChannel")
    val preferredCommunicationChannel: Int?,
    @SerializedName("categories")
    val categories: List<CategorySubmit>,
)
