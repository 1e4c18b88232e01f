/*
 * Shared no-op callback; the default onClick of SpecialLifeSection.
 */
package unnamed

internal object EmptyActionTwo : () -> Unit {
    override fun invoke() {
    }
}
