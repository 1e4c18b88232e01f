package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

// Moved from AppExtensionsKt.kt (still out of the build) for the low-balance sheet DeeplinkScreen.
fun Fragment.isFragmentReady(): Boolean = isAdded && view != null
fun View.setViewEnabled(enable: Boolean) {
    if (enable) enableView() else disableView()
}

/** Runs [onSet] each time [flag] turns true while [owner] is alive. */
fun observeFlag(flag: LiveData<Boolean>, owner: LifecycleOwner, onSet: () -> Unit) {
    flag.observe(owner) { if (it == true) onSet() }
}
