/*
 * Produces a new ContextBoundValue on each getValue call, wrapping the Context read from the
 * delegate, which must be a ContextProvider or the cast throws.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements ValueProvider {
    private final ValueProvider delegate;

    public ContextProviderFactory(ValueProvider valueProvider) {
        this.delegate = valueProvider;
    }

    @Override
    public final Object getValue() {
        Context context = ((ContextProvider) delegate).getContext();
        return new ContextBoundValue(context);
    }
}
