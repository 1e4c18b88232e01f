/*
 * Wraps navigator.navigateBack as a no-argument function for use as a callback.
 */
package unnamed

class NavigateBackAction(
    private val navigator: AppNavigator
) : () -> Unit {
    override operator fun invoke(): Unit {
        navigator.navigateBack()
    }
}
