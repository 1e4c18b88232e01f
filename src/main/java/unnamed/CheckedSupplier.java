/*
 * Wraps another value provider so each read casts the value to a service result and runs the
 * result checks on it before returning it unchanged.
 */
package unnamed;

public final class CheckedSupplier implements ValueProvider {
    private final ValueProvider delegate;

    public CheckedSupplier(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getValue() {
        // A value that is not a ServiceResult fails here with ClassCastException.
        ServiceResult result = (ServiceResult) delegate.getValue();
        ServiceResultChecks.checkResult(result);
        return result;
    }
}
