/*
 * Returns UnitedGameEntryNames.getViewModelClassName as a String after checking it with
 * ProvisionChecks.requireNonNull.
 */
package unnamed;

public abstract class ProvidedComponent implements ApiModule {
    public static String getProvidedString() {
        final String stringId = (String) ProvisionChecks.requireNonNull(UnitedGameEntryNames.getViewModelClassName());
        return stringId;
    }
}
