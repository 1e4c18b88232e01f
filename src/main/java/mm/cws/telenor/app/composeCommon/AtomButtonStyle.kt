/*
 * Declares two button style options, FILLED and OUTLINED, as an enum.
 */
package mm.cws.telenor.app.composeCommon

enum class AtomButtonStyle {
    FILLED,
    OUTLINED
}
