package unnamed

/** A network-complaint type as the analytics event names it. */
interface ComplaintType {
    fun value(): String
}
