package unnamed

import androidx.compose.runtime.mutableStateOf

/**
 * Base class for states that have a toggle flag backed by Compose state.
 */
sealed class ToggleState4 {

    // Compose state for the flag to trigger recomposition when changed
    private val flagState = mutableStateOf(false)

    /**
     * Reading through the Compose state means composables that read this flag recompose when it
     * changes.
     */
    val flag: Boolean
        get() = flagState.value

    // Set the flag state (updates the Compose state)
    fun setFlag(value: Boolean) {
        flagState.value = value
    }

    abstract fun createPrimary(): Any

    abstract fun createSecondary(): Any

    abstract fun applyValue(value: Any)

    abstract fun applyEvent(event: HistoryEvent)

    abstract fun reset()
}
