/*
 * Function object forwarding each invocation to the wrapped back-click lambda.
 */
package mm.cws.telenor.app.composeCommon

internal class AppBarBackClick(private val onBackClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackClicked()
    }
}
