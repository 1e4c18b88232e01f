package unnamed

/**
 * Default click for LifeSection; the "+" button does nothing with it.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
