package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment's property that lives as long as the fragment's view: it is set once the view exists,
 * dropped when the view is destroyed, and reading it while unset throws.
 */
fun <T : Any> Fragment.lifecycleBound(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} can not be accessed before assigning")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }
