package mm.cws.telenor.app.mvp.model.fnf

import unnamed.JsonName

/**
 * Every section defaults to null, so callers must null-check each one. The status, action and type
 * values are plain strings, not enums or booleans.
 */
data class AccountManage(
    @JsonName("buyAgain") var buyAgain : BuyAgain?             = null,
    @JsonName("continueButtonStatus"  ) var continueButtonStatus  : String?          = null,
    @JsonName("insuranceSection"      ) var insuranceSection      : InsuranceSection? = null,
    @JsonName("linkAccountInfo"       ) var linkAccountInfo       : LinkAccountInfo?  = null,
    @JsonName("migration"             ) var migration             : Migration?        = null,
    @JsonName("nameForInsurance"      ) var nameForInsurance      : String?           = null,
    @JsonName("nameSectionStatus"     ) var nameSectionStatus     : String?           = null,
    @JsonName("subscriptionActionType") var subscriptionActionType: String?           = null,
    @JsonName("selfAccountInfo"       ) var selfAccountInfo       : SelfAccountInfo?  = null,
    @JsonName("fnfType") var fnfType: String? = null
)
