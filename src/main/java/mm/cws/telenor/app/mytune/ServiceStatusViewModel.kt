/*
 * Fetches the MyTune service status and sends changes to it. Each time Unit is set on
 * refreshTrigger, switchMap starts a fresh repository request, and the mediator keeps the last
 * result that is not still loading. The mediator forwards values only while serviceStatusLive is
 * observed. An update runs in viewModelScope, shows progress and, on success or error, fetches the
 * status again and sets updateStatus true before it reports to the caller.
 */
package mm.cws.telenor.app.mytune

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.mytune.data.model.MyTuneServiceStatus
import mm.cws.telenor.app.mytune.data.model.MyTuneUpdateServiceStatus
import unnamed.AppLogger
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import unnamed.AbsentLiveData
import androidx.lifecycle.switchMap

class ServiceStatusViewModel(
    private val repository: MyTuneRepository
) : AppApiViewModel() {

    private val refreshTrigger = MutableLiveData<Unit?>()

    /**
     * A new trigger value drops the previous request's LiveData and subscribes to a new
     * getServiceStatus call; a null trigger maps to an absent source.
     */
    val serviceStatus = refreshTrigger.switchMap {
        if (it == null) AbsentLiveData.create() else repository.getServiceStatus()
    }

    private val serviceStatusData = MediatorLiveData<MyTuneServiceStatus?>().apply {
        addSource(serviceStatus) {
            // Skipping LOADING keeps the old status on screen during a refresh, while a result
            // with no data sets null.
            if (it != null && it.status != Status.LOADING) {
                value = it.data?.data?.attribute
            }
        }
    }
    val serviceStatusLive: LiveData<MyTuneServiceStatus?> = serviceStatusData

    private val updateStatusData = MutableLiveData<Boolean?>()
    val updateStatus: LiveData<Boolean?> = updateStatusData

    init {
        // The first fetch starts as soon as the ViewModel is created.
        refreshServiceStatus2()
    }

    private fun performUpdate(status: MyTuneUpdateServiceStatus, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            setProgress(true)
            val result = repository.updateServiceStatus(status).toResource()
            handleResource(result)
            when (result.status) {
                Status.SUCCESS, Status.ERROR -> {
                    // It refetches after ERROR too, so the screen shows what the server now holds
                    // even when the change failed.
                    refreshServiceStatus2()
                    setUpdateStatus(true)
                    if (result.status == Status.SUCCESS) {
                        // A successful update posts its message only when the response carries one with a body
                        val message = result.data?.data?.attribute
                        if (message != null) {
                            val (title, body) = message
                            if (body != null) postMessage(title, body)
                        }
                    }
                }
                else -> {
                }
            }
            // Reached with false on ERROR or any other status; with true on SUCCESS, whether or
            // not a message was posted.
            callback.invoke(result.status == Status.SUCCESS)
        }
    }

    /** Forgets the shown status, so the screens show no service until it is fetched again. */
    fun resetServiceStatus() {
        serviceStatusData.value = null
    }

    fun setUpdateStatus(value: Boolean) {
        updateStatusData.value = value
    }

    fun refreshServiceStatus2() {
        AppLogger.logTaggedText("TAG", "refreshServiceStatus() called")
        refreshTrigger.value = Unit
    }

    fun updateServiceStatus(type: String, enabled: Boolean, callback: (Boolean) -> Unit) {
        // The enabled flag goes to the repository as 1 for on and 0 for off.
        performUpdate(MyTuneUpdateServiceStatus(type, if (enabled) 1 else 0), callback)
    }

}
