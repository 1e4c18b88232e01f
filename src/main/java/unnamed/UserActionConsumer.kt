package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

data class UserActionConsumer(
    val state: MutableStateFlow<ConsumerState> = MutableStateFlow<ConsumerState>(ConsumerState.Idle),
) {
    /**
     * Restores the initial Idle; nothing is emitted if the value is already Idle.
     */
    fun reset() {
        state.value = ConsumerState.Idle
    }
}
