package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property of an activity that is dropped when the activity is destroyed; reading it before it
 * is set (or after) throws.
 */
fun <T : Any> autoCleared(owner: LifecycleOwner): ReadWriteProperty<Any, T> =
    object : ReadWriteProperty<Any, T>, DefaultLifecycleObserver {
        private var value: T? = null

        init {
            owner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read before it is set")

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            this.value = value
        }
    }
