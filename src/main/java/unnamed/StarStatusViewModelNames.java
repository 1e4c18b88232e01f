/*
 * Returns a fixed, fully qualified class name string for the star status view model.
 */
package unnamed;

public abstract class StarStatusViewModelNames {

    public static String getViewModelName() {
        return "mm.cws.telenor.app.star.viewModel.StarStatusViewModel";
    }
}
