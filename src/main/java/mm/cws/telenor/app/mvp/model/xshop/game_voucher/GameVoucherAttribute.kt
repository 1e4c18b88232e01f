/*
 * Gson model for a game voucher's display content: 2x and 3x banner and info images plus a titled
 * item list.
 */
package mm.cws.telenor.app.mvp.model.xshop.game_voucher

import com.google.gson.annotations.SerializedName

/**
 * isZoneIdAvailable is an Int, not a Boolean, so callers compare its value themselves; null means
 * the key was missing.
 */
data class GameVoucherAttribute(

    @SerializedName("itemsTitle")
    var itemsTitle: String? = null,

    @SerializedName("bannerImage2x")
    var bannerImage2x: String? = null,

    @SerializedName("bannerImage3x")
    var bannerImage3x: String? = null,

    @SerializedName("gameItems")
    var gameItems: List<GameItem>? = null,

    @SerializedName("infoImage2x")
    var infoImage2x: String? = null,

    @SerializedName("infoImage3x")
    var infoImage3x: String? = null,

    @SerializedName("isZoneIdAvailable")
    var isZoneIdAvailable: Int? = null
)
