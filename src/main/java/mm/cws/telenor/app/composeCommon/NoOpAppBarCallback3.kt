/*
 * Stateless singleton no-argument callback; invoking it changes nothing and returns Unit.
 */
package mm.cws.telenor.app.composeCommon

internal object NoOpAppBarCallback3 : () -> Unit {
    override fun invoke() {}
}
