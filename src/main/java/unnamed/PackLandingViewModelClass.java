/*
 * Supplies a fully qualified view-model class name as a fixed string.
 */
package unnamed;

public abstract class PackLandingViewModelClass {
    public static String getClassName() {
        return "mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel";
    }
}
