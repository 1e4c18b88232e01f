package mm.cws.telenor.app.game.united.data.remote.model

import unnamed.JsonName

/**
 * Every field defaults to null, so a payload missing any key still builds; title and message are
 * the RemoteAlert members.
 */
data class RemoteProfile(
    @JsonName("id")
    val id: Int? = null,
    @JsonName("user_id")
    val userId: Int? = null,
    @JsonName("msisdn")
    val msisdn: String? = null,
    @JsonName("name")
    val name: String? = null,
    @JsonName("name_edit_free")
    val nameEditFree: Int? = null,
    @JsonName("name_update_price")
    val nameUpdatePrice: Double? = null,
    @JsonName("shop")
    val shop: RemoteProfileShop? = null,
    @JsonName("title")
    override val title: String? = null,
    @JsonName("message")
    override val message: String? = null
) : RemoteAlert
