/*
 * Exposes two repository calls as getters, so every property read calls the repository again.
 */
package mm.cws.telenor.app.game.topia.packpurchase

import mm.cws.telenor.app.AppApiViewModel
import unnamed.TopiaRepository

class TopiaPackPurchaseViewModel(private val repository: TopiaRepository) : AppApiViewModel() {

    val purchaseStatus get() = repository.purchaseBooster()

    val purchaseError get() = repository.purchaseLife()

}
