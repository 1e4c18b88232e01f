/*
 * Value holder for one wait time, equal to any LogResponse reporting the same
 * nextRequestWaitMillis.
 */
package unnamed;

final class LogResponseImpl extends LogResponse {
    private final long nextRequestWaitMillis;

    LogResponseImpl(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) o).getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's two 32-bit halves with xor, then xors with 1000003; e.g. 1L << 32 folds
        // to 1, giving 1000002.
        return 1000003 ^ ((int) (j ^ (j >>> 32)));
    }
}
