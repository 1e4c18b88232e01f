/*
 * Reports whether a key exists and exposes a ScopeSet of settings.
 */
package unnamed;

public interface PreferenceStore {
  boolean hasKey(String key);
  unnamed.ScopeSet getSettings();
}
