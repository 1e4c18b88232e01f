package mm.cws.telenor.app.in_app_refer.network

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.JsonName

/**
 * Every field is nullable, so any key missing from the response leaves that property null.
 */
data class ShareAtomAppPageDataResponse(

    @JsonName("description") var description: String?,

    @JsonName("eligibleForReferral") var enableReferral: Int?,

    @JsonName("getCards") var getCards: List<GetCardsReDesignGetCardsReDesign>?,

    @JsonName("icons") var icons: ImageUrl?,

    @JsonName("title") var title: String?,

    @JsonName("tnc") var termsConditions: String?,

    @JsonName("smsMaxLimit") var smsMaxLimit: Int?,

    @JsonName("faqCategoryName") var faqCategoryName: String?
)
