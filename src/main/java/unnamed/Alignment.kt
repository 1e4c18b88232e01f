/*
 * Three alignment choices, each holding a fixed integer code.
 */
package unnamed

enum class Alignment(private val value: Int) {
    CENTER(0),
    START(1),
    END(2);

    companion object
}
