/*
 * Top-level access to the single shared do-nothing Float callback.
 */
package unnamed

val noOpCallback: Function1<Float, Unit>
  get() = NoOpFloatCallback
