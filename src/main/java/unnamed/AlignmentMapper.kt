/*
 * Converts integer alignment codes into android.text.Layout.Alignment values, resolving the left
 * and right constants once at object initialization so every later call reuses them.
 */
package unnamed

import android.text.Layout

object AlignmentMapper {

    private val leftAlignment: Layout.Alignment
    private val rightAlignment: Layout.Alignment

    init {
        var left = Layout.Alignment.ALIGN_NORMAL
        var right = Layout.Alignment.ALIGN_NORMAL

        // ALIGN_LEFT / ALIGN_RIGHT are looked up by name; ALIGN_NORMAL is used when they are absent
        Layout.Alignment.values().forEach {
            when (it.name) {
                "ALIGN_LEFT" -> left = it
                "ALIGN_RIGHT" -> right = it
            }
        }

        leftAlignment = left
        rightAlignment = right
    }

    /**
     * Codes 0 to 4 each select one value; for example 3 yields the resolved left constant, while 7
     * or -1 fall back to ALIGN_NORMAL.
     */
    fun toAlignment(alignment: Int): Layout.Alignment {
        return when (alignment) {
            0 -> Layout.Alignment.ALIGN_NORMAL
            1 -> Layout.Alignment.ALIGN_OPPOSITE
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> leftAlignment
            4 -> rightAlignment
            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }
}
