/*
 * Supplies a fully qualified view-model class name as a fixed string.
 */
package unnamed;

public abstract class AllBalanceViewModelClass {
    public static String getClassName() {
        return "mm.cws.telenor.app.features.allBalance.ui.AllBalanceViewModel";
    }
}
