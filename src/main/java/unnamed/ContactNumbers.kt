package unnamed

import androidx.lifecycle.MutableLiveData

/** A number dialled with the international "00" prefix. */
fun hasLeadingZero(number: String): Boolean = number.trim().startsWith("00")

/** Sets the value that [block] yields. */
suspend fun <T> MutableLiveData<T>.emitFrom(block: suspend () -> T) {
    value = block()
}
