package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Shared zero-argument callback that does nothing when it is invoked.
 */
internal object NoOpActionLambda : Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
  override fun invoke() { }
}
