/*
 * Turns a song and an optional gift phone number into a buy request. buySong writes the request to
 * a private trigger, and result maps each trigger value to a fresh request stream, so observers
 * see loading and then the repository response.
 */
package mm.cws.telenor.app.mytune.buy

import androidx.lifecycle.liveData
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.requestmodel.mytune.BuyReqModel
import mm.cws.telenor.app.api.model.responsemodel.mytune.MyTuneSong
import unnamed.AbsentLiveData
import androidx.lifecycle.MutableLiveData
import unnamed.MyTuneRepository
import androidx.lifecycle.switchMap

class BuySongViewModel(repository: MyTuneRepository) : AppApiViewModel() {

    val message = MutableLiveData<MyTuneSong>()

    var loadingState = MutableLiveData(false)

    var enabledState = MutableLiveData(false)

    private val requestTrigger = MutableLiveData<BuyReqModel>()

    var showDialog = false

    var loading = false

    // Each new request restarts the buy call and emits loading first, then the API result.
    val result = requestTrigger.switchMap {
        if (it == null) {
            // A null trigger yields AbsentLiveData instead of a call, though buySong itself never
            // posts null.
            AbsentLiveData.create()
        } else {
            liveData {
                emit(Resource.loading())
                emit(repository.buySong(it).toResource())
            }
        }
    }

    fun buySong(song: MyTuneSong, phoneNumber: String?) {
        // Clears the dialog flag before the request goes out.
        showDialog = false
        // Setting value must happen on the main thread; a null phoneNumber is passed into giftTo
        // as is.
        requestTrigger.value = BuyReqModel(
            id = song.id,
            songTitle = song.songTitle,
            giftTo = phoneNumber,
        )
    }


}
