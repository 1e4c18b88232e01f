package unnamed

import android.os.Looper
import android.util.Log

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.ParcelableSnapshotMutableState

/**
 * Helpers that create parcelable Compose snapshot states, which can be written to a Parcel such as
 * saved instance state.
 */
object ComposeStateUtils {
    /**
     * Resolved on first access, so the main looper check runs then, not when the object is
     * created.
     */
    private val dispatcherProvider: ui5 by lazy {
        if (Looper.getMainLooper() != null) {
            it1
        } else {
            pk7
        }
    }

    /**
     * Read once at object initialisation. If reading it throws, for example because getMainLooper
     * returns null, -1 is kept instead.
     */
    private val mainThreadId = try {
        Looper.getMainLooper().thread.id
    } catch (e: Exception) {
        -1L
    }

    /**
     * Create a parcelable float state
     */
    fun createParcelableFloatState(initialValue: Float): pm5 =
        ParcelableSnapshotMutableFloatState(initialValue)

    /**
     * Create a parcelable int state
     */
    fun createParcelableIntState(initialValue: Int): wm5 =
        ParcelableSnapshotMutableIntState(initialValue)

    /**
     * Create a parcelable long state
     */
    fun createParcelableLongState(initialValue: Long): fn5 =
        ParcelableSnapshotMutableLongState(initialValue)

    /**
     * Create a parcelable state
     */
    fun <T> createParcelableState(value: T, dispatcher: dz7<T>): bz7<T> =
        ParcelableSnapshotMutableState(value, dispatcher)

    /**
     * Get main thread ID, or -1 if it could not be read
     */
    fun getMainThreadId(): Long = mainThreadId

    /**
     * Log an error under the ComposeInternal tag
     */
    fun logError(message: String, throwable: Throwable) {
        Log.e("ComposeInternal", message, throwable)
    }
}
