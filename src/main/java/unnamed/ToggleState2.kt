/*
 * Immutable enabled flag and count; DEFAULT is disabled with zero.
 */
package unnamed

class ToggleState2(
    val enabled: Boolean,
    val count: Int,
) {
    companion object {
        @JvmField
        val DEFAULT = ToggleState2(
            enabled = false,
            count = 0
        )
    }
}
