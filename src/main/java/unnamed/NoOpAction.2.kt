package unnamed

/**
 * A single shared instance, so the default value is the same object on every recomposition.
 */
object NoOpAction: () -> Unit {
  override fun invoke() {}
}
