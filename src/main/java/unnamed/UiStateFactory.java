/*
 * Creates a UiState from a Clock by delegating to UiState.create.
 */
package unnamed;

public abstract class UiStateFactory {
    static UiState create(Clock clock) {
        return UiState.create(clock);
    }
}
