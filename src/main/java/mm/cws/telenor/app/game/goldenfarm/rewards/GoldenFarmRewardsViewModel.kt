/*
 * Serves the rewards screen: a reward list fetched on demand, claim history for the current
 * msisdn, the selected tab and a one-shot status message. Posting to refreshTrigger starts a fetch
 * that emits loading, then a result chosen by HTTP code. refreshMsisdn swaps the history source
 * and resets RewardStatusSource. refreshClaimStatus passes the msisdn to RewardStatusSource, which
 * observes the repository until a terminal result and publishes MessageEvent values through
 * messageState. onCleared detaches that observer.
 */
package mm.cws.telenor.app.game.goldenfarm.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import java.net.HttpURLConnection
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import retrofit2.Response
import unnamed.AppLogger
import unnamed.HomeSessionManager as DataManager
import unnamed.AbsentLiveData as EmptyLiveData
import unnamed.GameInstantHistoryRepository
import androidx.lifecycle.MutableLiveData as MutableFlow

class GoldenFarmRewardsViewModel(
    private val repository: GameInstantHistoryRepository,
    private val dataManager: DataManager
) : AppApiViewModel() {

    private val refreshTrigger = MutableFlow<Unit>()
    private val msisdnTrigger = MutableFlow<String?>()
    private val statusSource = RewardStatusSource(repository)
    private val selectedTabState = MutableFlow<Int>()

    /**
     * Each posted refresh restarts this block. A 200 emits the body's attribute list. A 202 only
     * passes the response to handleApiError, so no value follows loading. Any other code emits an
     * error carrying the attribute list, and a thrown exception is logged and emits an empty
     * error.
     */
    val rewards: LiveData<Resource<List<*>?>> = refreshTrigger.switchMap {
        if (it == null) return@switchMap EmptyLiveData.create()
        liveData {
            emit(Resource.loading())

            try {
                val response = repository.fetchAllRewards()
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        emit(Resource.success(response.body()?.data?.attribute))
                    }

                    HttpURLConnection.HTTP_ACCEPTED -> {
                        handleApiError(response)
                    }

                    else -> {
                        emit(Resource.error(data = response.body()?.data?.attribute))
                    }
                }
            } catch (e: Exception) {
                AppLogger.logThrowable(e)
                emit(Resource.error())
            }
        }
    }
    val tabSelection = selectedTabState
    val messageState get() = statusSource.state
    /**
     * A null msisdn yields an empty source; otherwise history is observed with the registration
     * flag read once, when the switch happens.
     */
    val claimStatus: LiveData<List<InstantWinHistory>?> = msisdnTrigger.switchMap {
        if (it == null) return@switchMap EmptyLiveData.create()
        repository.observeInstantHistory(it, dataManager.isRegistered())
    }

    private fun handleApiError(response: Response<*>) {
        try {
            // The converted body keeps the message only under errors.message (the app's error
            // shape). Gives up silently without it; a body that fails to parse is only logged,
            // and nothing is posted without a message text.
            val gson = GsonBuilder().create()
            val errors = (response.body() as? ApiResponse<*>)?.errors ?: return
            val message = gson.fromJson(gson.toJsonTree(errors["message"] ?: return), Message::class.java)
            if (message.message != null) postMessage(message.title, message.message!!)
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
        }
    }

    fun refreshMsisdn() {
        val msisdn = dataManager.getPrefKey()
        // Returns early when the stored key equals the trigger's value, so repeated calls do not
        // reset the claim-status load. setValue must run on the main thread.
        if (msisdn == msisdnTrigger.getValue()) return
        statusSource.reset()
        msisdnTrigger.setValue(msisdn)
    }

    fun requestRewards() = refreshTrigger.postValue(Unit)

    fun loadRewardsHistory() {
        viewModelScope.launch {
            repository.clearStaleCache()
        }
    }

    fun refreshClaimStatus() {
        val msisdn = msisdnTrigger.getValue()
        // Runs only for a non-blank msisdn and a registered user; RewardStatusSource.load also
        // ignores a repeat of its current msisdn.
        if (!msisdn.isNullOrBlank() && dataManager.isRegistered()) {
            statusSource.load(msisdn)
        }
    }

    fun setSelectedTab(position: Int) = selectedTabState.setValue(position)

    override fun onCleared() {
        // observeForever is not tied to a lifecycle, so the observer must be removed here or it
        // stays attached to the repository source.
        statusSource.reset()
        super.onCleared()
    }

    /**
     * consumeMessage returns the text only on its first call and null afterwards, so an event
     * delivered again is not shown twice.
     */
    class MessageEvent(val isSuccess:Boolean, private val message: String?) {
        private var consumed = false

        fun consumeMessage(): String? {
            if (consumed) return null
            consumed = true
            return message
        }
    }

    class RewardStatusSource(private val repository: GameInstantHistoryRepository) : Observer<Resource<Boolean?>?> {

        /**
         * Decides whether removeActiveObserver forgets currentMsisdn: true clears it so the same
         * msisdn can load again, false keeps it so load ignores a repeat.
         */
        private var finished = false
        private var activeSource: LiveData<out Resource<Boolean?>?>? = null
        private var currentMsisdn: String? = null

        val state = MutableFlow<MessageEvent>()

        init {
            reset()
        }

        fun reset() {
            removeActiveObserver()
            // Set after removeActiveObserver has run, so currentMsisdn is cleared here only if the
            // previous run had already finished.
            finished = true

            state.setValue(MessageEvent(false, null))
        }

        fun load(msisdn: String) {
            if (currentMsisdn == msisdn) return

            removeActiveObserver()
            currentMsisdn = msisdn
            activeSource = repository.observeInstantHistoryResource(msisdn)
            // isSuccess is true while a load is in progress; reset, SUCCESS and ERROR all post
            // false.
            state.setValue(MessageEvent(true, null))
            activeSource?.observeForever(this)
        }

        override fun onChanged(resource: Resource<Boolean?>?) {

            if (resource == null) {
                reset()
                return
            }

            // Only SUCCESS and ERROR detach the observer; any other status leaves it attached and
            // posts nothing.
            when (resource.status) {
                Status.SUCCESS -> {
                    // A data value of true ends the run and frees the msisdn. False or null keeps
                    // it, so a later load with the same msisdn returns at once.
                    finished = resource.data == true
                    removeActiveObserver()
                    state.setValue(MessageEvent(false, null))
                }

                Status.ERROR -> {
                    finished = true
                    removeActiveObserver()
                    state.setValue(MessageEvent(false, resource.msg))
                }

                else -> {

                }
            }
        }


        private fun removeActiveObserver() {
            activeSource?.removeObserver(this)
            activeSource = null

            if (finished) currentMsisdn = null
        }
    }
}
