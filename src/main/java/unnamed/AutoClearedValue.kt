/*
 * Delegated property that holds a value for the lifetime of a fragment's view. When the fragment
 * is created, it observes viewLifecycleOwnerLiveData and hooks into each new view lifecycle,
 * clearing the value when that view is destroyed. autoCleared and viewBindings are two entry
 * points that build the same delegate.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value that lives as long as the fragment's view: it is dropped when the view is destroyed, and
 * reading it then throws.
 */
class AutoClearedValue<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    /**
     * The value is null before the first assignment and after each view destruction; getValue
     * treats both cases as an error.
     */
    private var value: T? = null

    init {
        // The delegate must be created before the fragment reaches onCreate, as a property
        // initializer is; otherwise this hook misses onCreate and the value is never cleared.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Each new view lifecycle, for example after returning from the back stack, gets
                // its own destroy observer; a null owner, meaning no view, adds none.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Clearing on view destruction releases the old view's objects while
                            // the fragment itself lives on.
                            value = null
                        }
                    })
                }
            }
        })
    }

    /**
     * Reading between the view's destruction and the next assignment throws, with the property's
     * name in the message.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is used outside the fragment's view")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T : Any> autoCleared(fragment: Fragment): AutoClearedValue<T> = AutoClearedValue(fragment)

fun <T : Any> Fragment.viewBindings(): AutoClearedValue<T> = AutoClearedValue(this)
