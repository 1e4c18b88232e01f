/*
 * Contract for the scope of a pointer-input handler. It exposes density, coroutine context, touch
 * slop, double-tap timeout and view configuration, plus calls that take a Continuation to await
 * pointer events or to run blocks under a timeout.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface PointerInputScope extends Density {
  CoroutineContext2 getCoroutineContext();

  long getTouchSlop();

  ViewConfiguration getViewConfiguration();

  Object withTimeout(long timeMillis, Function2 block, Continuation continuation);

  Object awaitPointerEvent(PointerEvent event, Continuation continuation);

  Object withTimeoutOrNull(long timeMillis, Function2 block, Continuation continuation);

  long getDoubleTapTimeout();
}
