package unnamed

/** The complaint dashboard's three choices, as the analytics event names them. */
enum class ComplainType(private val label: String) : ComplaintType {
    Self("Self"), Other("Other"), Status("Status");

    override fun value() = label
}
