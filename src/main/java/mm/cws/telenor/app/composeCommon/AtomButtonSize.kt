/*
 * Declares two button size options, REGULAR and SMALLER, as an enum.
 */
package mm.cws.telenor.app.composeCommon

enum class AtomButtonSize {
    REGULAR,
    SMALLER
}
