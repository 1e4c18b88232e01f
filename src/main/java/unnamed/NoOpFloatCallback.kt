/*
 * A shared Float callback that ignores its argument and does nothing.
 */
package unnamed

internal object NoOpFloatCallback : Function1<Float, Unit> {

  override fun invoke(p1: Float) {
    return Unit
  }
}
