/*
 * Supplies a constant fully qualified class name for a view model.
 */
package unnamed;

public abstract class CategoryViewModelName {
    public static String getCategoryViewModelClassName() {
        return "mm.cws.telenor.app.mytune.category.CategoryViewModel";
    }
}
