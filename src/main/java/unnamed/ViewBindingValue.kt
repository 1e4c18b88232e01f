package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A view-binding property: holds the binding set in onCreate (or onCreateView) and forgets it when the
 * activity, or the fragment's view, is destroyed.
 */
fun <T> LifecycleOwner.viewBinding(): ReadWriteProperty<LifecycleOwner, T> = ViewBindingValue()

private class ViewBindingValue<T> : ReadWriteProperty<LifecycleOwner, T> {
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
        this.value = value
        val owner = if (thisRef is Fragment) thisRef.viewLifecycleOwner else thisRef
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@ViewBindingValue.value = null
            }
        })
    }
}
