/*
 * Exposes a subscriber's instant-win history and a one-shot status stream for the repository
 * request that loadHistory starts. The msisdn read from UserSession drives history through
 * switchMap, so each new msisdn swaps the repository source. HistoryLoader observes the
 * repository's Resource<Boolean> with observeForever and turns SUCCESS and ERROR into
 * OneTimeMessage values. refreshMsisdn and onCleared reset the loader, which removes that
 * observer.
 */
package mm.cws.telenor.app.game.bikerush.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.switchMap
import unnamed.BikeRushRepository
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.mvp.model.UserSession
import unnamed.AbsentLiveData

class BikeRushHistoryViewModel(
    private val bikeRushRepository: BikeRushRepository,
    private val dataManager: UserSession
) : BaseViewModel() {

    private val msisdn = MutableLiveData<String?>()
    /**
     * This must be declared before the init block, because refreshMsisdn calls
     * historyLoader.reset() during construction.
     */
    private val historyLoader = HistoryLoader(bikeRushRepository)

    init {
        refreshMsisdn()
    }

    /**
     * A null msisdn yields AbsentLiveData rather than a repository call. The login flag is read
     * only when msisdn emits.
     */
    val history: LiveData<Resource<List<InstantWinHistory>>> = msisdn.switchMap { sub ->
        if (sub == null) AbsentLiveData.create()
        else bikeRushRepository.getHistory(sub, dataManager.isLoggedIn());
    }

    val messages: LiveData<OneTimeMessage>
        get() = historyLoader.getState()

    fun refreshMsisdn() {
        val newMsisdn = dataManager.userMsisdn
        // An unchanged msisdn keeps the loader's state. A new one first detaches any request for
        // the previous subscriber.
        if (newMsisdn == msisdn.value) return
        historyLoader.reset()
        msisdn.value = newMsisdn
    }

    fun loadHistory() {
        val currentMsisdn = msisdn.value ?: return
        // Nothing happens unless the msisdn is non-blank and the user is logged in, and messages
        // then keep their last value.
        if (currentMsisdn.isBlank() || !dataManager.isLoggedIn()) return
        historyLoader.load(currentMsisdn)
    }

    override fun onCleared() {
        historyLoader.reset()
        super.onCleared()
    }

    // The message is handed out only once; later reads return null.
    class OneTimeMessage(
        val isLoading: Boolean,
        private val message: String?
    ) {
        private var consumed = false

        fun consumeMessage(): String? {
            if (consumed) return null
            consumed = true
            return message
        }
    }

    class HistoryLoader(
        private val repository: BikeRushRepository
    ) : Observer<Resource<Boolean>?> {

        private var statusSource: LiveData<Resource<Boolean>>? = null
        private val stateLiveData = MutableLiveData<OneTimeMessage>()
        private var lastMsisdn: String? = null
        /**
         * Decides whether detach forgets lastMsisdn. When true, a later load with the same msisdn
         * runs again; when false, that load is a no-op.
         */
        private var finished = false

        init {
            reset()
        }

        fun getState(): MutableLiveData<OneTimeMessage> = stateLiveData

        private fun detach() {
            statusSource?.removeObserver(this)
            statusSource = null
            if (finished) {
                lastMsisdn = null
            }
        }

        /**
         * Only SUCCESS and ERROR end a request, and other statuses leave the observer attached.
         * Example: SUCCESS with data false sets finished false, so lastMsisdn stays and
         * load(sameMsisdn) is ignored. Data true or any ERROR clears it and allows a retry.
         */
        override fun onChanged(resource: Resource<Boolean>?) {
            if (resource == null) {
                reset()
                return
            }
            when (resource.status) {
                Status.SUCCESS -> {
                    finished = resource.data == true
                    detach()
                    stateLiveData.value = OneTimeMessage(false, null)
                }
                Status.ERROR -> {
                    finished = true
                    detach()
                    stateLiveData.value = OneTimeMessage(false, resource.msg)
                }
                else -> Unit
            }
        }

        fun load(msisdn: String) {
            // This also skips a repeat call while a request for this msisdn is in flight, since
            // lastMsisdn is set before observing.
            if (lastMsisdn == msisdn) return
            detach()
            lastMsisdn = msisdn
            statusSource = repository.clearHistory(msisdn)
            stateLiveData.value = OneTimeMessage(true, null)
            // observeForever has no lifecycle owner, so the observer stays attached until detach
            // removes it.
            statusSource?.observeForever(this)
        }

        fun reset() {
            detach()
            finished = true
            stateLiveData.value = OneTimeMessage(false, null)
        }
    }
}
