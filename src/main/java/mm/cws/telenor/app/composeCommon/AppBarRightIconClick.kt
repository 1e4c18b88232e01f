/*
 * Function object forwarding each invocation to the wrapped right-icon lambda.
 */
package mm.cws.telenor.app.composeCommon

internal class AppBarRightIconClick(private val onRightIconClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onRightIconClick()
    }
}
