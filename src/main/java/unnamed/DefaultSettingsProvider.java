/*
 * Keeps one shared ToggleSettings, built from ten false values, 1023 and null, and returns it from
 * getDefault.
 */
package unnamed;

public abstract class DefaultSettingsProvider {
    private static final ToggleSettings Default = new ToggleSettings(false, false, false, false, false, false, false, false, false, false, 1023, null);

    public static final ToggleSettings getDefault() {
        return Default;
    }
}
