/*
 * Lists four start modes and starts a block, with its receiver and continuation, through a
 * different starter for each mode. invoke picks the starter from the mode, and LAZY starts nothing
 * there. isLazy lets callers test for that mode before calling invoke.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public enum CoroutineStart {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    /**
     * Built once at class load from the values() array.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryLists.of(values());

    public final boolean isLazy() {
        return this == LAZY;
    }

    // Starts the block according to this start mode; LAZY does nothing here.
    public final void invoke(Function2 function2, Object r, Continuation continuation) {
        switch (this) {
            case DEFAULT:
                ContinuationStarter.startCancellable(function2, r, continuation);
                break;
            case ATOMIC:
                AtomicStarter.start(function2, r, continuation);
                break;
            case UNDISPATCHED:
                UndispatchedStarter.start(function2, r, continuation);
                break;
            case LAZY:
                break;
            // Cannot be reached with the four current constants; it throws only if a constant is
            // added without its own case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
