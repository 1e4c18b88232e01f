package unnamed

import android.os.SystemClock
import android.view.View

/** A click listener that ignores taps within [intervalMs] of the last one it let through. */
fun View.setDebouncedClickListener(intervalMs: Long = 1000L, onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= intervalMs) {
            last = now
            onClick(view)
        }
    }
}
