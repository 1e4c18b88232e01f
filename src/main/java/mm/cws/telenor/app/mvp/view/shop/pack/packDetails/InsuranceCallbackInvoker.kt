/*
 * Builds a confirm action that closes the dialog and passes both insurance checkbox values and the
 * total price to onConfirm.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import androidx.compose.runtime.MutableState

/**
 * The checkbox states are read when the action runs, but totalPrice is fixed when the action is
 * built.
 */
internal fun insuranceCallbackInvoker(
    onConfirm: (Boolean, Boolean, Double) -> Unit,
    totalPrice: Double,
    dialogState: MutableState<Boolean>,
    joyInsuranceState: MutableState<Boolean>,
    baggageInsuranceState: MutableState<Boolean>
): () -> Unit = {
    dialogState.value = false
    onConfirm(joyInsuranceState.value, baggageInsuranceState.value, totalPrice)
}
