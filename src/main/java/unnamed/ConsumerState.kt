package unnamed

/**
 * The state of one user action run under a [UserActionConsumer]: not started (or reset), running,
 * done with its result, or failed with the exception it threw.
 */
sealed class ConsumerState {
    object Idle : ConsumerState()

    object Loading : ConsumerState()

    data class Success(val value: Any?) : ConsumerState()

    data class Error(val exception: Exception) : ConsumerState()
}
