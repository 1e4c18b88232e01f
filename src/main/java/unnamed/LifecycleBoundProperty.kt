/*
 * Holds a value tied to a lifecycle owner: construction binds to the owner, setValue stores what
 * is assigned, and onDestroy clears it. Reading throws an IllegalAccessException naming the class
 * and property.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LifecycleBoundProperty(lifecycleOwner: LifecycleOwner) : LifecycleBinder, ReadOnlyProperty<Any, Any> {

    private var value: Any? = null

    init {
        bindTo(lifecycleOwner)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any {
        // A null value throws here, whether it was never set, was set to null or was cleared on
        // destroy.
        return value ?: run {
            throw IllegalAccessException(
                "${thisRef::class.simpleName}.${property.name}(${LifecycleBoundProperty::class.simpleName}) can not be accessed before assigning"
            )
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        this.value = value
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        this.value = null
    }
}
