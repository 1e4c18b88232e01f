/*
 * Single-method contract taking a DataRequest, a Function2 and a SuspendContinuation, returning
 * Object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendingCollector {

    Object collect(DataRequest request, Function2 function2, SuspendContinuation continuation);
}
