/*
 * A CancellationException that carries an int reason code and a qj value, both set once in the
 * constructor and returned unchanged by the getters.
 */
package unnamed;

import java.util.concurrent.CancellationException;

final class ContinuationCancellationException extends CancellationException {
    private final int reason;
    private final qj continuation;

    public ContinuationCancellationException(int reason, qj continuation) {
        this.reason = reason;
        this.continuation = continuation;
    }

    public final int getReason() {
        return this.reason;
    }

    public final qj getContinuation() {
        return this.continuation;
    }
}
