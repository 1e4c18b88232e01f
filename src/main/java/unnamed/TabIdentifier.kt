package unnamed

/**
 * A tab of a tab strip: [value] identifies it (and is stored as the tab's tag), [title] is shown.
 */
data class TabIdentifier(
    val value: String,
    val title: String
)
