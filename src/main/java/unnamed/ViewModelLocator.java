/*
 * Returns the SharedDependency from ViewModelModule's singleton, checked by
 * ProviderChecks.requireNonNull.
 */
package unnamed;

public abstract class ViewModelLocator implements DependencyFactory {
    public static SharedDependency getViewModel() {
        return (SharedDependency) ProviderChecks.requireNonNull(ViewModelModule.INSTANCE.provide());
    }
}
