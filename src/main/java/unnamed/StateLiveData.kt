package unnamed

import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import mm.cws.telenor.app.composeCommon.CommonState

/**
 * Fills a [StateLiveData] with a request's states: [load] when the live data is first observed,
 * and again on [refresh] (always when forced, else only while it holds nothing).
 */
interface LiveDataLoader {
    fun load(liveData: StateLiveData)

    fun refresh(force: Boolean) {
        StateLiveData.filledBy(this)?.let { if (force || it.value == null) load(it) }
    }
}

/** The request states ([CommonState]) of one screen's list, loaded by its [LiveDataLoader]. */
class StateLiveData(private val loader: LiveDataLoader) : MutableLiveData<CommonState<*>>() {
    init {
        synchronized(filled) { filled[loader] = WeakReference(this) }
    }

    override fun onActive() {
        super.onActive()
        if (value == null) loader.load(this)
    }

    fun publish(state: CommonState<*>) = postValue(state)

    companion object {
        private val filled = WeakHashMap<LiveDataLoader, WeakReference<StateLiveData>>()

        fun filledBy(loader: LiveDataLoader): StateLiveData? = synchronized(filled) { filled[loader]?.get() }
    }
}
