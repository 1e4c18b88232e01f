/*
 * A TransferEvent handler that ignores every event it receives.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

internal object NoOpItemClickHandler : (TransferEvent) -> Unit {
    override fun invoke(p1: TransferEvent) = Unit
}
