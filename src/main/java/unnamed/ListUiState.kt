/*
 * Sealed UI state with exactly two singleton values: list shown or hidden.
 */
package unnamed

sealed class ListUiState : UiState() {

    object Shown : ListUiState() {}
    object Hidden : ListUiState() {}

}
