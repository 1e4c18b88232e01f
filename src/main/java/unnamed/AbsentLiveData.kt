package unnamed

import androidx.lifecycle.LiveData

/** A LiveData that holds null and never changes: the source of a switchMap that has nothing to load. */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    init {
        postValue(null)
    }

    companion object {
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}
