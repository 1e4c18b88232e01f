/*
 * Interface reporting a provider's lifecycle object and whether it is active.
 */
package unnamed;

public interface ActiveStateProvider {

    ProviderLifecycle getLifecycle();

    boolean isActive();
}
