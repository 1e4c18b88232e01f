/*
 * Wraps two TopiaApiService purchase calls in liveData builders. Each builder emits a loading
 * Resource and then the call's result converted by toResource, running the call once the LiveData
 * gets an active observer.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import mm.cws.telenor.app.api.apiservice.TopiaApiService
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.responsemodel.BaseAttribute
import mm.cws.telenor.app.data.model.ApiResponse

class TopiaRepository(private val apiService: TopiaApiService) {

    fun purchaseBooster(): LiveData<Resource<ApiResponse<BaseAttribute?>>> = liveData {
        emit(Resource.loading())
        emit(apiService.purchaseBooster().toResource())
    }

    fun purchaseLife(): LiveData<Resource<ApiResponse<BaseAttribute?>?>> = liveData {
        emit(Resource.loading())
        emit(apiService.purchaseLife()!!.toResource())
    }
}
