/*
 * Returns ResourceStrings.get() cast to String, after passing it through
 * NullChecks.requireNonNull.
 */
package unnamed;

public abstract class ResolvedString implements ApiModule {
    public static String resolve() {
        return (String) NullChecks.requireNonNull(ResourceStrings.get());
    }
}
