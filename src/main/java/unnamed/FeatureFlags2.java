/*
 * Exposes a static setEnabled hook whose body is empty, so its argument is ignored.
 */
package unnamed;

public abstract class FeatureFlags2 {
    public static final void setEnabled(boolean enabled) {
    }
}
