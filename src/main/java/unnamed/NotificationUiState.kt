package unnamed

/**
 * Screen state for the notification list; it defaults to idle with no items.
 */
data class NotificationUiState(
    val isLoading: Boolean = false,
    val isMenuShown: Boolean = false,
    val isSelectAll: Boolean = false,
    val notifications: List<NotificationDataObj> = emptyList()
)
