/*
 * Holds what Gson reads from an account-management JSON object: nested sections for buy-again,
 * insurance, linked and own account info and migration, plus loose string fields for statuses, the
 * subscription action type and fnfType.
 */
package mm.cws.telenor.app.mvp.model.fnf

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON stays null; the status fields
 * are strings, not booleans.
 */
data class AccountManage(
    @SerializedName("buyAgain") var buyAgain : BuyAgain?             = null,
    @SerializedName("continueButtonStatus"  ) var continueButtonStatus  : String?          = null,
    @SerializedName("insuranceSection"      ) var insuranceSection      : InsuranceSection? = null,
    @SerializedName("linkAccountInfo"       ) var linkAccountInfo       : LinkAccountInfo?  = null,
    @SerializedName("migration"             ) var migration             : Migration?        = null,
    @SerializedName("nameForInsurance"      ) var nameForInsurance      : String?           = null,
    @SerializedName("nameSectionStatus"     ) var nameSectionStatus     : String?           = null,
    @SerializedName("subscriptionActionType") var subscriptionActionType: String?           = null,
    @SerializedName("selfAccountInfo"       ) var selfAccountInfo       : SelfAccountInfo?  = null,
    @SerializedName("fnfType") var fnfType: String? = null
)
