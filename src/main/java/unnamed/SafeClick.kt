package unnamed

import android.view.View

fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    // The view is re-enabled as soon as onClick returns, so only clicks during the synchronous
    // call are blocked.
    setOnClickListener {
        disableView()
        onClick(this)
        enableView()
    }
}

/** A plain click listener that hands the tapped view on. */
fun View.setOnClick(onClick: (View) -> Unit) {
    setOnClickListener { onClick(it) }
}
