package unnamed

/**
 * A message the Atom screens show in their dialogs: an optional title and the text.
 */
data class AtomMessage(
    val title: String?,
    val message: String
)
