/*
 * Supplies a do-nothing callback, the page's default back action.
 */
package unnamed

object NoOpPageAction: () -> Unit {
  override fun invoke() {}
}
