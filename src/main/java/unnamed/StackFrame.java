package unnamed;

/**
 * Each frame returns its caller frame, so frames form a chain from caller to caller.
 */
public interface StackFrame {
    StackFrame getCallerFrame();
}
