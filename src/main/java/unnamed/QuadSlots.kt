/*
 * Holds up to four optional slot styles, each null unless given.
 */
package unnamed

internal data class QuadSlots(
    val primary: SlotStyle? = null,
    val secondary: SlotStyle? = null,
    val tertiary: SlotStyle? = null,
    val quaternary: SlotStyle? = null
)
