package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings

import java.io.Serializable

import unnamed.mp7

/**
 * The nested Settings is also Serializable, so this item serializes whole; settings itself may be
 * null.
 */
data class TransferableItem(
    @mp7("reason")
    val reason: String? = null,

    @mp7("settings")
    val settings: Settings? = null,

    @mp7("unit")
    val unit: String? = null,

    @mp7("pointAndException")
    val pointAndException: List<PricePointItem>? = null,

    @mp7("accountType")
    val accountType: Int? = null,

    @mp7("type")
    val type: String? = null
) : Serializable
