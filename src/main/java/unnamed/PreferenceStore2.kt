/*
 * Backs typed preference properties with one private SharedPreferences file, named by the
 * constructor name or, when that is null, by the runtime subclass's simple name. Subclasses obtain
 * a PreferenceProperty, for example through boolPref for the Boolean kind. They call its getValue
 * and setValue with a KProperty1, and the key is the explicit key or else the property's name.
 * Each write is applied and then reported to the listeners with the property that changed.
 */
package unnamed

import android.content.Context
import kotlin.reflect.KProperty1

abstract class PreferenceStore2(private var context: Context, private val name: String? = null) {

    /**
     * Opened lazily on the first read or write, so constructing the store does not touch
     * SharedPreferences. this::class gives the concrete subclass, so two subclasses without a name
     * use separate files.
     */
    private val preferencesLazy = lazy {
        context.getSharedPreferences(
            name ?: this::class.java.simpleName,
            Context.MODE_PRIVATE
        )
    }

    private val preferences get() = preferencesLazy.value

    /**
     * Callbacks that receive the property that setValue has just written.
     */
    private val listeners = mutableListOf<(KProperty1<*, *>) -> Unit>()

    // Explicit preference key; when null the property name is used instead.
    abstract class PreferenceKey(
        val key: String?,
    )

    private fun notifyListeners(property: KProperty1<*, *>) {
        listeners.forEach {
            it(property)
        }
    }

    enum class PreferenceType {
        String,
        Int,
        Float,
        Boolean,
        Long,
        StringSet
    }


    /**
     * Inner so it can reach the enclosing store's preferences and listeners. The type picks the
     * typed getter and setter, so defaultValue and written values must match it: for example, the
     * Int kind with a Long default throws ClassCastException at the cast.
     */
    inner class PreferenceProperty(
        key: String?,
        private val defaultValue: Any?,
        private val type: PreferenceType,
    ) : PreferenceKey(key) {

        /**
         * reference is unused, and only property supplies the fallback key. String and StringSet
         * reads can return null when the default is null; the other kinds return the stored value
         * or the default.
         */
        fun getValue(reference: Any?, property: KProperty1<*, *>): Any? {
            return when (type) {
                PreferenceType.String -> {
                    preferences.getString(key ?: property.name, defaultValue as String?)
                }

                PreferenceType.Int -> {
                    preferences.getInt(key ?: property.name, defaultValue as Int)
                }

                PreferenceType.Float -> {
                    preferences.getFloat(key ?: property.name, defaultValue as Float)
                }

                PreferenceType.Boolean -> {
                    preferences.getBoolean(key ?: property.name, defaultValue as Boolean)
                }

                PreferenceType.Long -> {
                    preferences.getLong(key ?: property.name, defaultValue as Long)
                }

                PreferenceType.StringSet -> {
                    preferences.getStringSet(key ?: property.name, defaultValue as Set<String>)
                }
            }
        }

        /**
         * Every branch writes with apply, which updates memory at once and persists later, and
         * then notifies listeners. value must be non-null for the Int, Float, Boolean and Long
         * kinds, since casting null to those types throws.
         */
        fun setValue(reference: Any?, property: KProperty1<*, *>, value: Any?) {
            when (type) {
                PreferenceType.String -> {
                    preferences.edit().putString(key ?: property.name, value as String?).apply()
                    notifyListeners(property)
                }

                PreferenceType.Int -> {
                    preferences.edit().putInt(key ?: property.name, value as Int).apply()
                    notifyListeners(property)
                }

                PreferenceType.Float -> {
                    preferences.edit().putFloat(key ?: property.name, value as Float).apply()
                    notifyListeners(property)
                }

                PreferenceType.Boolean -> {
                    preferences.edit().putBoolean(key ?: property.name, value as Boolean).apply()
                    notifyListeners(property)
                }

                PreferenceType.Long -> {
                    preferences.edit().putLong(key ?: property.name, value as Long).apply()
                    notifyListeners(property)
                }

                PreferenceType.StringSet -> {
                    preferences.edit().putStringSet(
                        key ?: property.name,
                        value as Set<String>
                    ).apply()
                    notifyListeners(property)
                }
            }
        }
    }

    /**
     * Example: boolPref(null, false) used for a property named enabled stores under the key
     * enabled and reads false until the property is first written.
     */
    fun boolPref(key: String?, defaultValue: Boolean): PreferenceProperty {
        return PreferenceProperty(
            key = key, defaultValue = defaultValue, type = PreferenceType.Boolean
        )
    }

}
