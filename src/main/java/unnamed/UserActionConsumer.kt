package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

data class UserActionConsumer(
    val data: MutableStateFlow<UserAction> = MutableStateFlow<UserAction>(UserAction.None),
) {
    /**
     * Restores the initial None; nothing is emitted if the value is already None.
     */
    fun reset() {
        data.value = UserAction.None
    }
}
