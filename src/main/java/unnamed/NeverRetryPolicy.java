/*
 * Retry policy that refuses every retry, for any throwable including null.
 */
package unnamed;

final class NeverRetryPolicy extends RetryPolicyBase {
    public NeverRetryPolicy(RetryLogger logger) {
        super(logger);
    }

    @Override
    public boolean shouldRetry(Throwable throwable) {
        return false;
    }
}
