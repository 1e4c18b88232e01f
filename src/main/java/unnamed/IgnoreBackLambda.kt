/*
 * Discards every TopBarAction; LandingTopBar's default onBackAction.
 */
package unnamed

internal object IgnoreBackLambda : (TopBarAction) -> Unit {
    override fun invoke(p1: TopBarAction) {
    }
}
