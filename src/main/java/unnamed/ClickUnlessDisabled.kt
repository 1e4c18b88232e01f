/*
 * Wraps onClick so that a click does nothing while disabled is true; disabled is fixed when the
 * wrapper is built.
 */
package unnamed

internal class ClickUnlessDisabled(
    private val disabled: Boolean,
    private val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (!disabled) {
            onClick()
        }
    }
}
