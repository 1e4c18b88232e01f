/*
 * Returns a Context taken from a supplier after passing it through ResultChecks.check. The same
 * value is exposed both as getContext and as the generic getValue.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements ValueProvider {
    private final ContextSupplier contextSupplier;

    public ContextProvider(ContextSupplier contextSupplier) {
        this.contextSupplier = contextSupplier;
    }

    public final Context getContext() {
        Context context = this.contextSupplier.get();
        ResultChecks.check(context);
        return context;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        Context context = this.contextSupplier.get();
        ResultChecks.check(context);
        return context;
    }
}
