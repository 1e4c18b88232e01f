package unnamed

/**
 * Holds the navigator so it fits a plain no-argument callback.
 */
internal class PackPurchaseNavigateUpAction(private val appNavigator: AppNavigator) : Function0<Unit> {
    override fun invoke() {
        appNavigator.m0()
    }
}
