/*
 * Returns a closure that, when run, turns off the loading state, closes the dialog and triggers a
 * pack reload, in that order.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.runtime.MutableState
import unnamed.DialogController

internal fun hideLoadingAndReloadPackAlt(
    dialogController: DialogController,
    loadingState: MutableState<Boolean>,
    packPurchaseViewModel: PackPurchaseViewModel
): () -> Unit = {
    loadingState.value = false
    dialogController.dismiss()
    packPurchaseViewModel.reloadPack()
}
