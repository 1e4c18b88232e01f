package unnamed

/**
 * A T Pay payment method as its service list gives it: the name, the logo URL and a description.
 */
data class TPayService(
    val name: String,
    val image: String,
    val desc: String,
)
