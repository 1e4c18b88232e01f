/*
 * Gson parses the referral page data into this class from the GET referral response. Every field
 * is nullable and var, so readers must handle keys the JSON leaves out.
 */
package mm.cws.telenor.app.in_app_refer.network

import mm.cws.telenor.app.data.model.ImageUrl
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON keys: eligibleForReferral maps to enableReferral, and
 * tnc maps to termsConditions. Match on the SerializedName value when tracing server fields.
 */
data class ShareAtomAppPageDataResponse(

    @SerializedName("description") var description: String?,

    @SerializedName("eligibleForReferral") var enableReferral: Int?,

    @SerializedName("getCards") var getCards: List<GetCardsReDesignGetCardsReDesign>?,

    @SerializedName("icons") var icons: ImageUrl?,

    @SerializedName("title") var title: String?,

    @SerializedName("tnc") var termsConditions: String?,

    @SerializedName("smsMaxLimit") var smsMaxLimit: Int?,

    @SerializedName("faqCategoryName") var faqCategoryName: String?
)
