/*
 * Reads a named field from an object by reflection, and writes a Scroller into the ViewPager field
 * named "j".
 */
package unnamed

import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import java.lang.reflect.Field

/**
 * Walks from clazz up through its superclasses and returns the first declared field with that
 * name; Object itself is never searched, and no match throws NoSuchFieldException.
 */
private fun findField(name: String, clazz: Class<*>): Field {
    var klass: Class<*> = clazz
    while (klass != Any::class.java) {
        val fields = klass.declaredFields
        for (field in fields) {
            if (name == field.name) {
                return field
            }
        }
        klass = klass.superclass
    }
    throw NoSuchFieldException("Field $name not found for class $clazz")
}

internal fun getFieldValue(fieldName: String, target: Any): Any? {
    val field = findField(fieldName, target.javaClass)
    field?.isAccessible = true
    return field?.get(target)
}

internal fun setViewPagerScroller(pager: ViewPager, scroller: Scroller) {
    val scrollerField = ViewPager::class.java.getDeclaredField("j")
    // Lets the field be written even when it is private.
    scrollerField.isAccessible = true
    scrollerField.set(pager, scroller)
}
