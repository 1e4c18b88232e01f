/*
 * Pairs a key with a nullable Long, storing booleans as 1L for true and 0L for false.
 */
package unnamed

public data class Preference(val key: String, val value: Long?) {
    public constructor(key: String, boolean: Boolean) : this(
        key,
        value = when (boolean) {
            true -> 1L
            false -> 0L
        },
    )
}
