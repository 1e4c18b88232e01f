package unnamed

/**
 * Creates one fresh [TypeValueHolder] for each class it is asked about.
 */
internal class PerTypeValueCache :
    ClassValue<TypeValueHolder<Any?>?>() {
    /**
     * ClassValue keeps the returned holder per class, so later lookups for that class reuse it.
     */
    override fun computeValue(type: Class<*>) = TypeValueHolder<Any?>()
}
