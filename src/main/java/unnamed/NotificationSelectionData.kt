/*
 * Immutable value bundling a notification list with the isSelectAll and haveSelection flags.
 */
package unnamed

data class NotificationSelectionData(val notifications: List<NotificationDataObj>,
                                     val isSelectAll: Boolean,
                                     val haveSelection: Boolean)
