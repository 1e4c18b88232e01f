/*
 * Loads the tune-for-you list on demand: each reload() posts to reloadTrigger, and switchMap swaps
 * tunes over to a fresh liveData block that emits a loading resource and then the repository
 * response converted with toResource().
 */
package mm.cws.telenor.app.mytune.tuneforyou

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mm.cws.telenor.app.api.model.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import mm.cws.telenor.app.AppApiViewModel
import unnamed.AbsentLiveData
import unnamed.MyTuneRepository
import androidx.lifecycle.switchMap

@HiltViewModel
class TuneForYouViewModel @Inject constructor(private val repository: MyTuneRepository) :
    AppApiViewModel() {

    /**
     * Carries no data; each value set here only signals that a new fetch should start.
     */
    private val reloadTrigger = MutableLiveData<Unit>()

    val tunes = reloadTrigger.switchMap { unit ->
        // No reload requested yet: hand out an empty source
        if (unit == null) {
            AbsentLiveData.create()
        } else {
            liveData {
                emit(Resource.loading())
                val response = repository.getTuneForYouList()
                emit(response.toResource())
            }
        }
    }

    /**
     * postValue lets this be called from any thread; each call replaces the previous fetch source.
     */
    fun reload() {
        reloadTrigger.postValue(Unit)
    }
}
