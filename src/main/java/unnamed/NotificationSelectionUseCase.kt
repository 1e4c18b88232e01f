package unnamed

/**
 * Toggles one notification's selection, or with no item sets every selection to selectAll, and
 * reports whether all or any are selected.
 */
class NotificationSelectionUseCase {
    fun select(
        notifications: List<NotificationDataObj>,
        item: NotificationDataObj?,
        selectAll: Boolean = false,
    ): NotificationSelectionData {
        val result = if (item == null) {
            notifications.map { it.copy(isSelected = selectAll) }
        } else {
            notifications.map { if (it.id == item.id) it.copy(isSelected = !it.isSelected) else it }
        }
        return NotificationSelectionData(
            result,
            isSelectAll = result.isNotEmpty() && result.all { it.isSelected },
            haveSelection = result.any { it.isSelected },
        )
    }
}
