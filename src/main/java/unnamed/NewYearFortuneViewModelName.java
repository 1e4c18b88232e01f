/*
 * Supplies one fixed, fully qualified view-model class name as a string.
 */
package unnamed;

public abstract class NewYearFortuneViewModelName {
    public static String getViewModelClassName() {
        return "mm.cws.telenor.app.home.newYearFortunePopup.NewYearFortuneViewModel";
    }
}
