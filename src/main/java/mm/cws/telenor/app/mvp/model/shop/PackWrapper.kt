package mm.cws.telenor.app.mvp.model.shop

import unnamed.JsonName

/**
 * Every field except isClicked defaults to null. isClicked has no JsonName and defaults to false.
 */
data class PackWrapper(
        @JsonName("id")
        var id: Int? = null,

        @JsonName("offers")
        var offers: ArrayList<Pack>? = null,

        @JsonName("priority")
        var priority: Int? = null,

        @JsonName("subCategory")
        var subCategory: String? = null,

        @JsonName("cardInfo")
        var cardInfo: CardInfo? = null,

        var isClicked: Boolean = false

)
