package unnamed

/**
 * Default click handler that does nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
