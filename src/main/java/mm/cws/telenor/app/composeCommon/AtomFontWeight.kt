/*
 * Internal enum of six font weight and style options, visible only within this module.
 */
package mm.cws.telenor.app.composeCommon

internal enum class AtomFontWeight {
    BOLD, EXTRA_BOLD, MEDIUM, REGULAR, REGULAR_ITALIC, DEMI_BOLD
}
