/*
 * Drives the My Tune home screen by fetching the dashboard and the top list as two separate
 * requests and merging their states for the UI. Writing Unit into a request's trigger restarts it:
 * switchMap swaps in a new liveData block that emits a loading Resource and then the repository
 * result. The three combined streams read both resources together, so the screen gets one loading
 * flag, one data check and one error for the pair.
 */
package mm.cws.telenor.app.mytune.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.mytune.DashboardAttribute
import mm.cws.telenor.app.api.model.responsemodel.mytune.TopListAttribute
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.data.model.ApiResponse
import unnamed.AbsentLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import androidx.lifecycle.ViewModel
import unnamed.combineWith
import unnamed.isValid

class MyTuneHomeViewModel(private val repository: MyTuneRepository) : ViewModel() {

    /**
     * The triggers carry no data; only the act of setting a value matters. Setting Unit again
     * still counts as a new value for switchMap.
     */
    private val dashboardTrigger = MutableLiveData<Unit>()
    private val topListTrigger = MutableLiveData<Unit>()

    /**
     * This block must stay below the trigger declarations because initializers run in order, and
     * the triggers would still be null here otherwise. The values set now are delivered once the
     * resources are first observed.
     */
    init {
        loadDashboard()
        loadTopList()
    }

    val dashboardResource: LiveData<Resource<ApiResponse<DashboardAttribute>>> =
        dashboardTrigger.switchMap {
            // AbsentLiveData is used only when the trigger holds null; the load methods here
            // always set Unit.
            if (it == null) AbsentLiveData.create()
            else liveData {
                emit(Resource.loading())
                val response = repository.getDashboard()
                emit(response.toResource())
            }
        }

    val topListResource: LiveData<Resource<ApiResponse<TopListAttribute>>> =
        topListTrigger.switchMap {
            if (it == null) AbsentLiveData.create()
            else liveData {
                emit(Resource.loading())
                val response = repository.getTopList()
                emit(response.toResource())
            }
        }

    /**
     * Calling this while a request is running replaces that request's stream with a new one.
     */
    fun loadDashboard() {
        dashboardTrigger.value = Unit
    }

    fun loadTopList() {
        topListTrigger.value = Unit
    }

    // Loading while either request is still in progress
    val loading: LiveData<Boolean> =
        dashboardResource.combineWith(topListResource) { dashBoardResource, topListResource ->
            dashBoardResource.status == Status.LOADING ||
                    topListResource.status == Status.LOADING
        }

    /**
     * This is true only when both attributes pass isValid. A null anywhere along
     * data?.data?.attribute reaches isValid as null.
     */
    val hasData: LiveData<Boolean> =
        dashboardResource.combineWith(topListResource) { dashBoardResource, topListResource ->
            dashBoardResource.data?.data?.attribute.isValid
                    && topListResource.data?.data?.attribute.isValid
        }

    // An error is reported only when both requests failed
    val error: LiveData<ApiError?> =
        dashboardResource.combineWith(topListResource) { dashBoardResource, topListResource ->
            if ((dashBoardResource.status == Status.ERROR) &&
                (topListResource.status == Status.ERROR)) {
                // When both requests fail, the dashboard's apiError is reported, and the top
                // list's is used only if the dashboard's is null.
                dashBoardResource.apiError ?: topListResource.apiError
            } else {
                null
            }
        }
}
