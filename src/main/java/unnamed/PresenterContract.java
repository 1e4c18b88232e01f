package unnamed;

/**
 * A presenter reports to the screen it is given.
 */
public interface PresenterContract {
    void setView(ViewContract viewContract);
}
