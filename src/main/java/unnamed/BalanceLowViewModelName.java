/*
 * Supplies one fixed, fully qualified class name string on every call.
 */
package unnamed;

public abstract class BalanceLowViewModelName {
    public static String getBalanceLowViewModelName() {
        return "mm.cws.telenor.app.pack_purchase.BalanceLowViewModel";
    }
}
