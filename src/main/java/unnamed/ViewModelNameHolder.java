package unnamed;

/**
 * Returns the category view-model name from ViewModelNames2, passed through
 * NullChecks.requireNonNull.
 */
public abstract class ViewModelNameHolder implements ApiModule {
    public static String getViewModelName() {
        return NullChecks.requireNonNull(ViewModelNames2.getCategoryViewModelClassName());
    }
}
