package unnamed

/**
 * A read-only map that is changed by creating a new map, either directly or through a [Builder].
 */
interface PersistentMap : Map<PersistentKey<Any>, PersistentValue<Any>>, CompositionLocalMap, PersistentMarker {
    /**
     * Returns a new [PersistentMap] with the supplied pair in addition to the entries
     * of the receiver [PersistentMap].
     */
    fun withPair(key: PersistentKey<*>, value: PersistentValue<*>): PersistentMap

    /**
     * Returns a new [Builder] for creating a persistent map.
     */
    fun builder() : Builder

    /**
     * Interface for building persistent maps.
     */
    interface Builder : MutableMap<PersistentKey<Any>, PersistentValue<Any>>
    {
        /**
         * Turns the entries put into this builder into a read-only PersistentMap.
         */
        fun build() : PersistentMap
    }
}
