/*
 * Screen state made of a loading flag, optional data and an optional error, all unset by default.
 */
package unnamed

data class UiState<T>(
    val isLoading: Boolean = false,
    val data: T? = null,
    val message: UiError? = null
)
