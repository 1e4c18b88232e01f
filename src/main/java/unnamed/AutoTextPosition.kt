/*
 * Mutable holder for an element's top and bottom margins and height.
 */
package unnamed

data class AutoTextPosition(
    var bottomMargin: Int = 0,
    var topMargin: Int = 0,
    var height: Int = 0,
)
