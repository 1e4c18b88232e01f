package unnamed

/**
 * One shared no-op, used as a default callback; calling it does nothing.
 */
internal object EmptyAction : () -> Unit {

    override fun invoke() = Unit
}
