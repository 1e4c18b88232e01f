/*
 * Holds the notification screen state, keeps it in step with the repository, and turns
 * NotificationEvent inputs into state changes, deletions and one-off NotificationAction outputs.
 * The first collection of state starts fetchNotifications. That collector deletes flagged or
 * expired entries and merges the rest into uiState, keeping each item's selection and expansion
 * flags. onEvent reads the current state, hands selection and expansion to the use cases, and
 * writes their results back through uiState.update. Deletes run in viewModelScope and, when
 * anything was removed, send DeleteCompleteEvent back through onEvent to close the selection menu.
 */
package mm.cws.telenor.app.dashboard.notifications.ui

import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.HomeSessionManager
import unnamed.NotificationExpandUseCase
import unnamed.NotificationRepository
import unnamed.NotificationSelectionUseCase
import unnamed.NotificationUiState
import unnamed.NotificationDataObj
import unnamed.bankEntityToNotification
import unnamed.notificationToBankEntity

class NotificationViewModel(
    private val dataManager: HomeSessionManager,
    private val notificationRepository: NotificationRepository,
    private val notificationExpandUseCase: NotificationExpandUseCase,
    private val notificationSelectionUseCase: NotificationSelectionUseCase,
) : ViewModel() {

    private val tag = "NotificationViewModel"

    /**
     * Checked so that only one repository collector runs at a time.
     */
    private var fetchJob: Job? = null

    private val uiState = MutableStateFlow(NotificationUiState())
    /**
     * The first subscription starts fetching, and later emissions start another fetch only once
     * the previous job has ended; WhileSubscribed(5000) keeps this upstream alive five seconds
     * after the last subscriber leaves.
     */
    val state = uiState.onEach {
        if (fetchJob?.isActive != true) fetchJob = fetchNotifications()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), NotificationUiState())

    /**
     * CONFLATED keeps only the newest uncollected action, so trySend never waits for room and an
     * unread action is replaced by the next one.
     */
    private val eventChannel = Channel<NotificationAction>(Channel.CONFLATED)
    val events = eventChannel.receiveAsFlow()

    private fun fetchNotifications() = viewModelScope.launch {
        val notificationRemoveIds = dataManager.settingsAttributes?.notificationRemoveIds
        val notificationExpiration = dataManager.settingsAttributes?.notificationExpiration?:null

        val currentTimeStamp = System.currentTimeMillis().div(1000)

        notificationRepository.observeNotifications().collectLatest { notifications ->

            AppLogger.logTaggedText(tag, "fetchAllNotification().collectLatest-------->")

            // Notifications flagged for removal or older than the expiration period (in days)
            val removeNotifications = notifications.filter {
                val hasFutureDate = if (notificationExpiration != null) {
                    // A null createdAt counts as 0, giving an age of the full epoch time in
                    // seconds.
                    val diffTimeStamp = currentTimeStamp - (it.createdAt ?: 0)
                    // The conversion truncates to whole days: with notificationExpiration 30, an
                    // item 40 days old (3,456,000 s) gives 40 > 30 and is removed, while one 30.9
                    // days old gives 30 and stays.
                    TimeUnit.DAYS.convert(diffTimeStamp, TimeUnit.SECONDS) >  notificationExpiration
                } else {
                    false
                }
                notificationRemoveIds?.contains(it.id.toString()) == true || hasFutureDate
            }
            // Runs on every emission, even with an empty list; DeleteCompleteEvent follows only
            // for a positive removed count.
            deleteNotifications(removeNotifications.map { it.id.toString() })

            // Carries isSelected and isExpanded over a refresh by matching id; new items keep the
            // flags from bankEntityToNotification.
            val bankList = uiState.value.notifications
            val notificationAfterFilter =
                notifications.filterNot { removeNotifications.contains(it) }
                    .map {
                    val item = bankList.firstOrNull { x -> x.id == it.id }
                    if (item != null) {
                        bankEntityToNotification(it).copy(
                            isSelected = item.isSelected,
                            isExpanded = item.isExpanded
                        )
                    } else bankEntityToNotification(it)
                }

                uiState.update {
                    it.copy(
                        notifications = notificationAfterFilter,
                    )
                }
        }
    }




    private fun deleteNotifications(notificationIds: List<String>) = viewModelScope.launch {
        if (notificationRepository.removeNotifications(notificationIds) > 0) {
            onEvent(NotificationEvent.DeleteCompleteEvent)
        }
    }

    private fun deleteAllNotifications() = viewModelScope.launch {
        if (notificationRepository.removeAllNotifications() > 0) {
            onEvent(NotificationEvent.DeleteCompleteEvent)
        }
    }

    private fun emitAction(action: NotificationAction) {
        eventChannel.trySend(action)
    }

    /**
     * Converts the UI object back to an entity and passes it to deleteNotification without
     * blocking onEvent.
     */
    private fun markNotificationRead(notificationData: NotificationDataObj) = viewModelScope.launch {
        val notificationEntity = notificationToBankEntity(notificationData)
        notificationRepository.deleteNotification(notificationEntity)
    }

    fun onEvent(event: NotificationEvent) {
        when (event) {

            is NotificationEvent.DeleteRequestClick -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnCLickDeleteRequest -------->")
                // Only asks the collector to confirm; nothing is removed until DeleteClick
                // arrives.
                emitAction(NotificationAction.DeleteRequest(state.value.isSelectAll))
            }

            is NotificationEvent.DeleteClick -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnCLickDelete -------->")
                // Select-all removes everything and ignores per-item flags; otherwise only
                // selected ids are sent, e.g. items 3 and 7 selected gives ["3", "7"].
                if (state.value.isSelectAll) {
                    deleteAllNotifications()
                } else {
                    val removeIds =
                        state.value.notifications.filter { it.isSelected }.map { it.id.toString() }
                    deleteNotifications(removeIds)
                }
            }

            is NotificationEvent.DeleteCompleteEvent -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnDeleteComplete -------->")
                // The list itself changes only through the repository collector in
                // fetchNotifications.
                uiState.update {
                    it.copy(
                        isMenuShown = false,
                        isSelectAll = false
                    )
                }
            }

            is NotificationEvent.OnClickItem -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnClickItem -------->")
                // A null link emits nothing.
                event.notificationUiData.link?.let { emitAction(NotificationAction.OnClickItem(it)) }
            }

            is NotificationEvent.OnClickSelect -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnClickSelect -------->")
                // The result's haveSelection drives menu visibility and its isSelectAll the
                // select-all flag.
                notificationSelectionUseCase.select(
                    state.value.notifications,
                    event.notificationUiData
                )
                    .let { result ->
                        uiState.update {
                            it.copy(
                                isMenuShown = result.haveSelection,
                                isSelectAll = result.isSelectAll,
                                notifications = result.notifications
                            )
                        }
                    }
            }

            is NotificationEvent.OnClickSelectAll -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnClickSelectAll -------->")
                // A null item with selectAll applies the checkbox to the whole list; isSelectAll
                // comes from the event, not the result.
                notificationSelectionUseCase.select(
                    state.value.notifications,
                    null,
                    selectAll = event.isChecked
                )
                    .let { result ->
                        uiState.update {
                            it.copy(
                                isMenuShown = result.haveSelection,
                                isSelectAll = event.isChecked,
                                notifications = result.notifications
                            )
                        }
                    }
            }

            is NotificationEvent.OnClickExpend -> {
                AppLogger.logTaggedText(tag, "NotificationEvent.OnClickExpend -------->")
                uiState.update {
                    // Computed inside update from the latest list, so a concurrent change is not
                    // overwritten.
                    val notifications = notificationExpandUseCase.expand(
                        it.notifications,
                        expand = event.notificationUiData
                    )
                    it.copy(notifications = notifications)
                }
                if (!event.notificationUiData.isRead) {
                    markNotificationRead(event.notificationUiData)
                }

            }
        }
    }

}
