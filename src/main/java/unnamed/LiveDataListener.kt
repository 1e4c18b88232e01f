package unnamed

import androidx.lifecycle.MutableLiveData

/** Told when a live data gets its first active observer, to start loading into it. */
interface LiveDataListener {
    fun onActive(liveData: MutableLiveData<*>)
}
