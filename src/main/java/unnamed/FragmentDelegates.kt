package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A fragment's field held in the instance; reading it before it is set throws. */
fun <T> Fragment.fragmentProperty(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        if (value === UNSET) throw IllegalStateException("${property.name} not set") else value as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        this.value = value
    }
}

/** A value read from the fragment's arguments on first use. */
fun <T> Fragment.fragmentArgument(read: () -> T): ReadOnlyProperty<Fragment, T> {
    val value by lazy(read)
    return ReadOnlyProperty { _, _ -> value }
}

private object UNSET
