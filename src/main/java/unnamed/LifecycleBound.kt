/*
 * Gives a fragment a delegated property whose value is dropped when the fragment's view lifecycle
 * ends. Each set stores the value and registers an observer on the current viewLifecycleOwner that
 * clears it on destroy. A read with no value throws IllegalStateException naming the property.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment property that holds its value while the fragment's view lives and drops it after. */
fun <T : Any> Fragment.lifecycleBound(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    var value: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read outside the fragment's view")

    // Must run while the view exists, because viewLifecycleOwner throws IllegalStateException when
    // the fragment has no view.
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
        // holder captures the delegate, because inside the anonymous observer this refers to the
        // observer.
        val holder = this
        // Each set adds a new observer, so several sets in one view leave several observers, and
        // each of them clears the value on destroy.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                holder.value = null
            }
        })
    }
}
