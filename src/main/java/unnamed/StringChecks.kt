package unnamed

/** True when the text is neither null nor empty. */
fun String?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
