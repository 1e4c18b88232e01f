/*
 * Exposes the dashboard request as LiveData. resourceFlow wraps the API call, trackProgress is
 * applied to it, and collection runs on the IO dispatcher.
 */
package mm.cws.telenor.app.telemedicine.viewModel

import androidx.lifecycle.asLiveData

import kotlinx.coroutines.Dispatchers

import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.telemedicine.data.TelemedicineApi

import mm.cws.telenor.app.telemedicine.data.model.TelemedicineDashboardResponse
import unnamed.resourceFlow

class TelemedicineDashboardViewModel(
    private val api: TelemedicineApi
) : AppApiViewModel() {

    /**
     * Each call builds a new flow and LiveData. The request runs once the LiveData gains an active
     * observer.
     */
    fun loadDashboard(
    ) = resourceFlow {
            api
                .getTelemedicineDashboardData()
        }
        .trackProgress<TelemedicineDashboardResponse>()
        .asLiveData(Dispatchers.IO)
}
