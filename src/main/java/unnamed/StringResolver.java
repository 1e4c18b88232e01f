/*
 * Returns StarStatusViewModelNames.getViewModelName() after NullChecks.checkNotNull.
 */
package unnamed;

public abstract class StringResolver implements BindingFactory {
    public static String resolve() {
        return NullChecks.checkNotNull(StarStatusViewModelNames.getViewModelName());
    }
}
