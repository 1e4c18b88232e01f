/*
 * Three fixed spacing steps whose integer values are 2, 4 and 8.
 */
package unnamed

sealed class Spacing(val value: Int) {
    object Tiny: Spacing(2)
    object Small : Spacing(4)
    object Large : Spacing(8)
}
