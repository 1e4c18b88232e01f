/*
 * Form inputs handled by TransferViewModel.onEvent: phone text, amount text and the confirm tap.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

sealed interface TransferEvent {
    data class Phone(val phone: String?) : TransferEvent
    data class Amount(val amount: String?) : TransferEvent
    object Confirm : TransferEvent
}
