package unnamed

/** A number that is there and not zero (the earn-points page's expiry line). */
fun Double?.hasValue(): Boolean = this != null && this != 0.0

/** A text that is there and not blank. */
fun String?.hasValue(): Boolean = !isNullOrBlank()
