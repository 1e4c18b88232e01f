/*
 * Wraps one editor of the backing preferences, routing every put through encryptValue and
 * mirroring string writes in the shared cache. Number and boolean puts become their text form
 * first, and nothing reaches disk until commit or apply.
 */
package unnamed

import android.content.SharedPreferences
import java.util.concurrent.ConcurrentMap

/**
 * Writes every value of [EncryptedPreferences] as encrypted, Base64-encoded text, and keeps the
 * plain text in the shared read cache.
 */
class EncryptedEditor(
    private val prefs: SharedPreferences,
    private val cryptography: Cryptography,
    private val cache: ConcurrentMap<String, String>
) : SharedPreferences.Editor {
    /**
     * One editor serves the whole batch, so every put lands together at commit or apply.
     */
    private val editor = prefs.edit()

    private fun encryptValue(value: String): String? =
        cryptography.encrypt(value.toByteArray(Charsets.UTF_8))?.encodeToString()

    override fun putString(key: String, value: String?): SharedPreferences.Editor {
        if (value == null) return remove(key)
        // When encryption yields null the call is skipped entirely, and the stored value and the
        // cache keep their old contents.
        val encrypted = encryptValue(value) ?: return this
        cache[key] = value
        editor.putString(key, encrypted)
        return this
    }

    override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
        if (values == null) return remove(key)
        // Entries that fail to encrypt are dropped, and sets never update the cache.
        editor.putStringSet(key, values.mapNotNull { encryptValue(it) }.toMutableSet())
        return this
    }

    /**
     * putInt(k, 42) stores the encryption of "42", and the cache holds "42".
     */
    override fun putInt(key: String, value: Int) = putString(key, value.toString())

    override fun putLong(key: String, value: Long) = putString(key, value.toString())

    override fun putFloat(key: String, value: Float) = putString(key, value.toString())

    override fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

    override fun remove(key: String): SharedPreferences.Editor {
        // The cache changes at once, while the stored value changes only on commit or apply.
        cache.remove(key)
        editor.remove(key)
        return this
    }

    override fun clear(): SharedPreferences.Editor {
        cache.clear()
        editor.clear()
        return this
    }

    override fun commit(): Boolean = editor.commit()

    override fun apply() = editor.apply()
}
