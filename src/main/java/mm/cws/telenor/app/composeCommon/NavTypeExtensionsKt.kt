/*
 * Lets navigation pass any class as an argument by converting it to JSON with one shared Gson:
 * bundles hold the JSON string, and routes hold it URL-encoded. Both functions share a cache keyed
 * by class, so the first type created for a class sets the nullability that navTypeOf later
 * returns.
 */
package mm.cws.telenor.app.composeCommon

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import com.google.gson.Gson
import kotlin.reflect.KType
import kotlin.reflect.typeOf

val gson = Gson()
val navTypeCache: java.util.HashMap<Class<*>, NavType<*>> = HashMap()

inline fun <reified T : Any> navTypeOf(allowNullable: Boolean = false): NavType<T> {
    val jvmClass = T::class.java
    // A later call with a different allowNullable still gets the first cached instance.
    return navTypeCache.getOrPut(T::class.java) {
        object : NavType<T>(allowNullable) {
            override fun get(bundle: Bundle, key: String): T? {
                // A key absent from the bundle yields null instead of failing.
                return bundle.getString(key)?.let { gson.fromJson(it, jvmClass) }
            }

            override fun parseValue(value: String): T {
                // Reverses the Uri.encode done in serializeAsValue before parsing.
                val decoded = Uri.decode(value)
                return gson.fromJson(decoded, jvmClass)
            }

            override fun put(bundle: Bundle, key: String, value: T) {
                bundle.putString(key, gson.toJson(value))
            }

            override fun serializeAsValue(value: T) = Uri.encode(gson.toJson(value))
        }
    } as NavType<T>
}

inline fun <reified T : Any> customNavType(allowNullable: Boolean = true): Map<KType, NavType<T>> {
    val jvmClass = T::class.java
    // Shares the cache with navTypeOf, but only reuses a cached nav type whose allowNullable matches.
    val navType = (navTypeCache[jvmClass]?.takeIf { it.isNullableAllowed == allowNullable }
        ?: object : NavType<T>(allowNullable) {
            override fun get(bundle: Bundle, key: String): T? {
                return bundle.getString(key)?.let { gson.fromJson(it, jvmClass) }
            }

            override fun parseValue(value: String): T {
                val decoded = Uri.decode(value)
                return gson.fromJson(decoded, jvmClass)
            }

            override fun put(bundle: Bundle, key: String, value: T) {
                bundle.putString(key, gson.toJson(value))
            }

            override fun serializeAsValue(value: T) = Uri.encode(gson.toJson(value))
        }
        .also { navTypeCache.getOrPut(jvmClass) { it } }) as NavType<T>

    // Same nav type for both the non-null and the nullable form of T
    return mapOf(typeOf<T>() to navType, typeOf<T?>() to navType)
}
