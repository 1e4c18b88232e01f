/*
 * Holds the enabled and disabled widget lists, the widget settings and a pending event as state
 * flows for the UI to observe. loadWidgets fills all three data flows from the repository.
 * enableWidget and disableWidget move an item between the two lists by publishing fresh copies.
 * saveWidgets posts the enabled widgets' ids and reports the result through eventFlow. An event
 * stays set until clearEvent resets it to null.
 */
package mm.cws.telenor.app.homepage.dashboard.serviceWidgetScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import mm.cws.telenor.app.api.model.requestmodel.serviceWidget.ServiceWidgetPostData
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.ItemData
import mm.cws.telenor.app.api.model.responsemodel.serviceWidget.WidgetSettings
import unnamed.GetDashboardUseCase
import unnamed.ServiceWidgetRepository
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend

class ServiceWidgetViewModel(
    private val repository: ServiceWidgetRepository,
    private val getDashboardUseCase: GetDashboardUseCase
) : ViewModel() {

    /**
     * addLock wraps the load and saveLock wraps the save, each through consumeActionSuspend.
     */
    val addLock = UserActionConsumer()
    val saveLock = UserActionConsumer()

    private val enabledWidgets =
        MutableStateFlow<List<ItemData>?>(null)
    val enabledWidgetsFlow = enabledWidgets.asStateFlow()

    private val disabledWidgets: MutableStateFlow<List<ItemData>?> =
        MutableStateFlow(null)
    val disabledWidgetsFlow = disabledWidgets.asStateFlow()

    private val widgetSettings: MutableStateFlow<WidgetSettings?> = MutableStateFlow(null)
    val widgetSettingsFlow = widgetSettings.asStateFlow()

    /**
     * A StateFlow keeps its last value and skips a value equal to the current one, so the same
     * event set twice in a row reaches collectors only once unless it is cleared in between.
     */
    private val event: MutableStateFlow<ServiceWidgetEvent?> = MutableStateFlow(null)
    val eventFlow = event.asStateFlow()

    fun enableWidget(data: ItemData?) {
        // Copies are edited and then reassigned, so the lists held by the flows are never mutated
        // in place.
        val updatedEnabled =
            enabledWidgets.value?.toMutableList() ?: mutableListOf<ItemData>()
        val updatedDisabled = disabledWidgets.value?.toMutableList() ?: mutableListOf()

        // at most four widgets can be enabled
        if (updatedEnabled.size > 3) {
            // The size check runs before the null check on data, so with four enabled even a null
            // item raises the event; with three, a non-null item is added and the count becomes
            // four.
            event.value = ServiceWidgetEvent.MaximumLimitReached
            return
        }

        data?.let {
            updatedEnabled.add(it)
            updatedDisabled.remove(it)
            enabledWidgets.value = updatedEnabled
            disabledWidgets.value = updatedDisabled
        }
    }

    fun clearEvent() {
        event.value = null
    }

    fun disableWidget(data: ItemData?) {
        val updatedEnabled =
            enabledWidgets.value?.toMutableList() ?: mutableListOf<ItemData>()
        val updatedDisabled = disabledWidgets.value?.toMutableList() ?: mutableListOf()
        data?.let {
            updatedEnabled.remove(it)
            updatedDisabled.add(it)
            enabledWidgets.value = updatedEnabled
            disabledWidgets.value = updatedDisabled
        }
    }

    /**
     * Returning the Job lets a caller wait for the load to finish.
     */
    fun loadWidgets(): Job = viewModelScope.launch {
        consumeActionSuspend(addLock) {
            val serviceWidgetData =
                repository.getServiceWidgets()
            // A null response leaves the previous lists and settings unchanged.
            serviceWidgetData?.let {
                enabledWidgets.value = it.enabled
                disabledWidgets.value = it.disabled
                widgetSettings.value = it.widgetSettings
            }
        }
    }

    fun refresh() {
        getDashboardUseCase.execute()
    }

    fun saveWidgets() = viewModelScope.launch {
        // Clearing first lets RecommendEnableAllFour reach collectors again after a repeated
        // failed save.
        clearEvent()
        // saving is only allowed with exactly four enabled widgets
        if (enabledWidgets.value != null && enabledWidgets.value?.size == 4) {
            // A null uuid is sent as an empty string, so all four positions are still posted.
            val widgetIds = enabledWidgets.value?.map { it.uuid.orEmpty() }
            val data = ServiceWidgetPostData(widgetIds)
            consumeActionSuspend(saveLock) {
                val resData = repository.saveServiceWidgets(data)
                // A null response still produces SuccessMessage, with both title and message null.
                event.value = ServiceWidgetEvent.SuccessMessage(
                    resData?.title,
                    resData?.message
                )
            }
        } else {
            event.value = ServiceWidgetEvent.RecommendEnableAllFour
        }

    }
}
