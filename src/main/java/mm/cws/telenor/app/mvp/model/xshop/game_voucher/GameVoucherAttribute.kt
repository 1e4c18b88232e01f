package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import unnamed.JsonName

/**
 * isZoneIdAvailable is a nullable Int, not a Boolean, so readers must compare its value and handle
 * null.
 */
data class GameVoucherAttribute(

    @JsonName("itemsTitle")
    var itemsTitle: String? = null,

    @JsonName("bannerImage2x")
    var bannerImage2x: String? = null,

    @JsonName("bannerImage3x")
    var bannerImage3x: String? = null,

    @JsonName("gameItems")
    var gameItems: List<GameItem>? = null,

    @JsonName("infoImage2x")
    var infoImage2x: String? = null,

    @JsonName("infoImage3x")
    var infoImage3x: String? = null,

    @JsonName("isZoneIdAvailable")
    var isZoneIdAvailable: Int? = null
)
