package unnamed

import android.view.View

// Moved from AppExtensionsKt.kt (not in the build yet), for the redeem page.
fun View.setOnSafeClickListener(onClick: (View) -> Unit) {
    // The view is re-enabled as soon as onClick returns, so only clicks during the synchronous
    // call are blocked.
    setOnClickListener {
        disableView()
        onClick(this)
        enableView()
    }
}
