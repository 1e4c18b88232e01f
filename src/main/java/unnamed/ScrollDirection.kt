/*
 * Wraps a direction sign, -1 for reverse and 1 for forward; the private constructor keeps these
 * the only two values.
 */
package unnamed

@JvmInline
value class ScrollDirection private constructor(val value: Int) {
  companion object {
    val reverse = ScrollDirection(-1)
    val forward = ScrollDirection(1)
  }
}
