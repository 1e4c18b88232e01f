/*
 * A zero-argument function object that does nothing when invoked.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
