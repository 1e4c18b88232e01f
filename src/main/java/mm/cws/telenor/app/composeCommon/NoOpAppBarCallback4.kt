/*
 * Stateless singleton no-argument callback that performs no action when it is invoked.
 */
package mm.cws.telenor.app.composeCommon

internal object NoOpAppBarCallback4 : () -> Unit {
    override fun invoke() {}
}
