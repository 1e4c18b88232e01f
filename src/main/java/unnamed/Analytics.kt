package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

/**
 * Results handed between the screens of a navigation graph: a screen sets one for the screen below
 * it, which reads it from its own back-stack entry.
 */
object Analytics {
    /** The result named [key] that a screen above set for [fragment]'s destination. */
    fun <T> getNavigationResult(fragment: Fragment, key: String): LiveData<T>? =
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    /** Sets the result named [key] for the destination below [fragment]'s. */
    fun setFragmentResult(fragment: Fragment, key: String, value: Any?) {
        fragment.findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
    }
    /** Logs an analytics event of the associate screens. */
    fun logEvent(event: String) = FacebookFirebaseTracker.logEvent(event)

    /** Logs an event with its parameters (the pack-with-add-on screen's failed purchase). */
    fun logEvent(event: String, bundle: android.os.Bundle) = FacebookFirebaseTracker.logEvent(event, bundle)

    /** Logs a purchase of [price] in [currency] as [event] (the pack-with-add-on screen). */
    fun logPurchase(bundle: android.os.Bundle, currency: String, price: Double?, event: String) =
        FacebookFirebaseTracker.logPurchase(bundle, currency, price, event)

    fun trackEvent(event: String) = FacebookFirebaseTracker.logEvent(event)

    fun track(event: String) = FacebookFirebaseTracker.logEvent(event)

    fun getResult(fragment: Fragment, key: String): LiveData<String>? = getNavigationResult(fragment, key)

    fun clearResult(fragment: Fragment, key: String) {
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }

    fun setResult(fragment: Fragment, key: String, value: Any?) = setFragmentResult(fragment, key, value)
}

/** Sets the result named [key] for the destination below this fragment's. */
fun Fragment.setNavigationResult(key: String, value: Any?) = Analytics.setFragmentResult(this, key, value)
