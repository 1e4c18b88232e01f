/*
 * Returns one fixed, fully qualified view-model class name.
 */
package unnamed;

public abstract class ViewModelClassNames {
    public static String viewModelClassName() {
        return "mm.cws.telenor.app.networkComplain.viewModel.NcSharedViewModel";
    }
}
