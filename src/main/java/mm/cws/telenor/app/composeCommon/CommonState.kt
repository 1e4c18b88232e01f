/*
 * Models a UI data load as one of four states: idle, fetching, success carrying data, or error
 * holding an exception.
 */
package mm.cws.telenor.app.composeCommon

sealed class CommonState<out T> {
    data class Success<out T>(
        val data: T
    ) : CommonState<T>()

    data object Idle : CommonState<Nothing>()

    data object Fetching : CommonState<Nothing>()

    data class Error(
        val exception: Exception
    ) : CommonState<Nothing>()

    fun isSuccess(): Boolean {
        return this is CommonState.Success
    }
}
