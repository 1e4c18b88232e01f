package unnamed

/**
 * Default click for LifeSection; the "+" button does nothing with it. One shared no-op, used as a
 * default callback; calling it does nothing.
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
