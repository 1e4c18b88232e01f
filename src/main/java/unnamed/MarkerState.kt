package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/**
 * A state object that can be hoisted to control and observe the marker state.
 *
 * @param position the initial position for the marker
 */
@Stable
public class MarkerState(position: LatLng) {
    /**
     * The current position of the marker.
     */
    public var position: LatLng by mutableStateOf(position)

    /**
     * The current drag state of the marker.
     */
    public var anchor: DragState by mutableStateOf(DragState.END)

    /**
     * Backed by Compose state, so reads of marker are observed and updated on attach and detach.
     */
    private val markerState = mutableStateOf<Marker?>(null)

    public var marker: Marker?
        get() = markerState.value
        set(value) {
            // Clearing an already empty state does nothing. Swapping one Marker for another throws
            // IllegalStateException, so set null first.
            if (markerState.value == null && value == null) return
            // Only one marker may be attached at a time
            check(markerState.value == null || value == null) {
                "MarkerState may only be associated with one Marker at a time."
            }
            markerState.value = value
        }

    /**
     * Shows the info window for this marker.
     */
    public fun showInfoWindow(): Unit = marker?.showInfoWindow() ?: Unit

    /**
     * The Saver keeps only position; a restored state has DragState.END and no marker.
     */
    public companion object {
        /**
         * The default [Saver] implementation for [MarkerState].
         */
        val Saver: Saver<MarkerState, LatLng> = Saver(
            save = { it.position },
            restore = { MarkerState(it) }
        )
    }
}
