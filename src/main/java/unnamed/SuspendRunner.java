/*
 * Runs a two-argument block as a suspending call with a continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendRunner {

    Object runSuspend(Function2 block, SuspendContinuation continuation);
}
