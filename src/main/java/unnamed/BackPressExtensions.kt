@file:JvmName("AppExtensionsKt")

package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

// Moved out of AppExtensionsKt.kt (not in the build yet), whose Java callers name the class AppExtensionsKt.
fun Fragment.interceptBackPress() {
    requireActivity().onBackPressedDispatcher
        .addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Disables itself and re-dispatches, so the same press reaches the next callback
                // or the default handling. The callback is removed when the fragment's lifecycle
                // is destroyed.
                override fun handleOnBackPressed() {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
        )
}
