package unnamed

/** An error a screen shows: its title, its message and, when given, the text to show instead. */
data class UiError(
    val title: String?,
    val message: String,
    val fallbackMessage: String? = null
)
