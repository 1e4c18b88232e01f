/*
 * A PersistentValue that returns its fixed value and ignores the map.
 */
package unnamed

data class StaticValueHolder(
    val value: Any?,
) : PersistentValue {
    override fun a(map: LocalValueMap): Any?  = value
}
