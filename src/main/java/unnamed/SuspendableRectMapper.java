/*
 * Maps rectangles, and awaits a block's result through a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface SuspendableRectMapper {

    Bounds mapRect(Bounds rect);

    Object awaitResult(Function0 block, SuspendContinuation continuation);
}
