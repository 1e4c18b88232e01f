package unnamed

/**
 * A T Pay payment method as its service list gives it: the name, the logo URL and a description.
 */
data class TPayService(
    val name: String,
    val image: String,
    val desc: String,
) {
    /** The service's value in a payment request: its name, the gateway's id of the method. */
    val value: String get() = name
}
