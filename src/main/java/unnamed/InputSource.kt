/*
 * Wraps an Int code in a type-safe input source. The private constructor limits it to the two
 * predefined values, Touch and Keyboard, which print as readable names.
 */
package unnamed

/**
 * Identifies input sources for processing.
 */
@JvmInline
value class InputSource private constructor(@PublishedApi internal val value: Int) {
    companion object {
        /**
         * Touchscreen interaction.
         */
        val Touch = InputSource(1)

        /**
         * Keyboard interaction.
         */
        val Keyboard = InputSource(2)
    }

    override fun toString(): String = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }
}
