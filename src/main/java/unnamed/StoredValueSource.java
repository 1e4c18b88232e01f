/*
 * Exposes StoredValueModule's provided value, passed through Preconditions.d, as a static String.
 */
package unnamed;

public abstract class StoredValueSource implements ResourceProvider {

    public static String getStoredValue() {
        return Preconditions.d(StoredValueModule.provideStoredValue());
    }
}
