/*
 * Stateless singleton no-argument callback whose invocation has no effect at all.
 */
package mm.cws.telenor.app.composeCommon

internal object NoOpAppBarCallback1 : () -> Unit {
    override fun invoke() {}
}
