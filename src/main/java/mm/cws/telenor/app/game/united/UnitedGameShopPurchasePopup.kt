/*
 * Serializable wrapper holding one ShopPurchaseUiData, so that type must also have a serializer
 * for encoding to compile.
 */
package mm.cws.telenor.app.game.united

import kotlinx.serialization.Serializable
import mm.cws.telenor.app.game.united.data.model.ShopPurchaseUiData

@Serializable
data class UnitedGameShopPurchasePopup(
    val shopPurchaseUiData: ShopPurchaseUiData
)
