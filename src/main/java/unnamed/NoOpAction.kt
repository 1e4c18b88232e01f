package unnamed

/**
 * Default click handler that does nothing. A single shared instance, so the default value is the
 * same object on every recomposition.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
