/*
 * Accepts any value and discards it; LandingTopBar's default onNavigate.
 */
package unnamed

internal object IgnoreAnyLambda : (Any) -> Unit {
    override fun invoke(p1: Any) {
    }
}
