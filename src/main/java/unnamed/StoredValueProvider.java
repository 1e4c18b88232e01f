/*
 * Passes NotificationConstants.viewModelClassName() through Checks.requireProvided and casts the
 * result to String, so a non-String result throws ClassCastException.
 */
package unnamed;

public abstract class StoredValueProvider implements ApiModule {
    public static String getCachedValue() {
        return (String) Checks.requireProvided(NotificationConstants.viewModelClassName());
    }
}
