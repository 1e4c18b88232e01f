package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of POST v1/{lang}/packs/buy (ShopApiService.buyPack): the keys the server reads on that
 * endpoint, as the legacy JSON body and BuyPackRequestBody send them ("fee" is the price paid).
 */
data class PackPurchaseRequest(
    @SerializedName("packId") val packId: Int?,
    @SerializedName("offerId") val offerId: String?,
    @SerializedName("fee") val startAmount: Double?,
    @SerializedName("isCmp") val isCmp: Int?,
    @SerializedName("isGift") val isGift: Int?,
    @SerializedName("socialOption") val socialOption: String?,
    @SerializedName("types") val types: List<String>?,
    @SerializedName("insurance") val insurance: Insurance?,
) {
    /**
     * The insurance buyer and beneficiary, under the keys of the insurance object the server reads.
     */
    data class Insurance(
        @SerializedName("beneficiaryContact") val beneficiaryContact: String?,
        @SerializedName("beneficiaryName") val beneficiaryName: String?,
        @SerializedName("emailAddress") val email: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("nrcOrPassport") val identityNumber: String?,
    )
}
