package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An activity's property that holds a lifecycle-bound value (UnitedGameActivity's sound player)
 * and forgets it when the activity is destroyed; reading it before it is set throws.
 */
fun <T : Any> LifecycleOwner.bind(): ReadWriteProperty<LifecycleOwner, T> = ActivityLifecycleValue()

private class ActivityLifecycleValue<T : Any> : ReadWriteProperty<LifecycleOwner, T> {
    private var value: T? = null

    override fun getValue(thisRef: LifecycleOwner, property: KProperty<*>): T =
        value ?: throw IllegalStateException("${property.name} is read before it is set")

    override fun setValue(thisRef: LifecycleOwner, property: KProperty<*>, value: T) {
        this.value = value
        thisRef.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@ActivityLifecycleValue.value = null
            }
        })
    }
}
