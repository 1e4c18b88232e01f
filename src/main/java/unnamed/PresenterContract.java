package unnamed;

/**
 * A presenter reports to the screen it is given.
 */
public interface PresenterContract {
    void setView(ViewContract viewContract);

    /** FnF: the plan change asked for (FnfPresenter). */
    default void checkMigrationStatus(String migrationStatus) {}

    /** FnF: registration for a plan (FnfPresenter). */
    default void registerFnf(String fnfType) {}
}
