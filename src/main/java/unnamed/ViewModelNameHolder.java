package unnamed;

/**
 * Returns the category view-model name from CategoryViewModelName, passed through
 * NullChecks.requireNonNull.
 */
public abstract class ViewModelNameHolder implements ApiModule {
    public static String getViewModelName() {
        return NullChecks.requireNonNull(CategoryViewModelName.getCategoryViewModelClassName());
    }
}
