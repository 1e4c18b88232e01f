package mm.cws.telenor.app.kyothone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCallDataAttribute
import unnamed.KyoThoneRepository
import unnamed.UserActionConsumer
import unnamed.consumeActionSuspend

@HiltViewModel
class KyoThoneViewModel @Inject constructor(
    private val repository: KyoThoneRepository
) : ViewModel() {

    /**
     * KyoThone campaign data
     * Loading lasts at least one second
     */
    val dataState = UserActionConsumer()

    /**
     * Stored call attribute, cleared once it has been read
     */
    val callState = UserActionConsumer()

    /**
     * Fetch call attribute from repository
     * Returns the stored call attribute, or null if there is none.
     * A non-null call attribute is cleared right after it is read,
     * so it is delivered only once.
     */
    fun fetchCallAttribute() = viewModelScope.launch {
        // A second call returns null until a new attribute is stored, because the first read
        // clears it.
        consumeActionSuspend(
            consumer = callState,
            action = {
                val callData = repository.getCallAttribute()

                // If we found a call attribute, clear it immediately
                if (callData != null) {
                    // The repository is cleared only after a non-null read, so an empty read
                    // changes nothing.
                    repository.clearCallAttribute()
                }

                callData
            }
        )
    }

    /**
     * A 300 ms load waits 700 ms more, so loading lasts one second. A 1500 ms load returns at
     * once, because remainingTime is clamped to zero.
     */
    fun fetchKyoThoneData() = viewModelScope.launch {
        consumeActionSuspend(
            consumer = dataState,
            action = {
                val startTime = System.currentTimeMillis()

                // Load the data
                val response = repository.getKyoThoneData()

                // Calculate how much time has passed
                val elapsedTime = System.currentTimeMillis() - startTime
                val remainingTime = maxOf(0L, 1000 - elapsedTime)

                // Wait for remaining time if needed
                delay(remainingTime)

                response
            }
        )
    }
}
