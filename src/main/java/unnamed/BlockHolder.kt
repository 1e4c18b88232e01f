/*
 * Abstract holder of a two-argument function; its private constructor blocks outside construction.
 */
package unnamed

internal abstract class BlockHolder private constructor(
    val block: Function2<*, *, *>,
) {

    companion object
}
