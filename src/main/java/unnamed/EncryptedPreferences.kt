/*
 * Stores preferences in a second file named with an "_ENC" suffix. Values are kept as encrypted
 * strings and decrypted on read, and decrypted text is held in memory by key. At construction it
 * copies entries from the plain file of the same base name into the encrypted file through its own
 * editor, then clears the plain file. Typed getters go through getString and parse the text.
 * Writes go through EncryptedEditor, which is given the same cache map.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import kotlin.text.Charsets

class EncryptedPreferences(
    val context: Context,
    val prefsName: String,
    private val cryptography: Cryptography
) : SharedPreferences {
    /**
     * Reads check this map first, so an entry here hides whatever the file holds for that key.
     */
    private val cache: ConcurrentMap<String, String> = ConcurrentHashMap()
    /**
     * Lazy, so the encrypted file is opened only when it is first used.
     */
    private val prefsLazy = lazy { context.getSharedPreferences("${prefsName}_ENC", Context.MODE_PRIVATE) }
    private val prefs: SharedPreferences get() = prefsLazy.value

    init {
        migrate()
    }

    private fun cacheValue(value: String, key: String): String {
        cache[key] = value
        return value
    }

    // Falls back to the stored value when it cannot be decoded or decrypted.
    private fun decryptValue(s: String): String {
        val encoded = try {
            s.decodeFromString()
        } catch (e: Exception) {
            AppLogger.logThrowable(e)
            Firebase.crashlytics.log("DecodeFailed: length ${s.length}")
            Firebase.crashlytics.recordException(e)
            return s
        }

        // A null from decrypt returns the stored string unchanged. Decrypted text is trimmed, so
        // leading and trailing whitespace is lost.
        return cryptography.decrypt(encoded)?.let {
            String(it, Charsets.UTF_8).trim()
        } ?: run {
            Firebase.crashlytics.log("DecryptFailed: $encoded")
            s
        }
    }

    private fun getCached(key: String) = cache[key]

    // Moves values from the plain preferences file into the encrypted one, then clears the plain file.
    private fun migrate() {
        val oldPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val oldValues = oldPrefs.all

        if (oldValues.isEmpty())
            return

        Firebase.crashlytics.log("Migrating ${oldValues.size} values from $prefsName")

        val editor = edit()
        oldValues.forEach { (key, value) ->
            if (key != null)
                // Each value is stored through toString, so an Int 5 becomes "5", which getInt
                // parses back. Null values are skipped. The cache is filled before apply runs.
                editor.putString(key, value?.toString()?.let { cacheValue(it, key) } ?: return@forEach)
        }
        editor.apply()

        // The plain file is cleared only after the encrypted writes have been queued.
        oldPrefs.edit().clear().apply()
        Firebase.crashlytics.log("MigrationDone. $prefsName Cleared.")
    }

    override fun contains(key: String) = prefs.contains(key)

    override fun edit(): SharedPreferences.Editor = EncryptedEditor(prefs, cryptography, cache)

    override fun getAll(): Map<String, *> {
        // Cached text wins. Values that are not strings, such as string sets, are returned exactly
        // as stored.
        return prefs.all.mapValues { entry ->
            getCached(entry.key)
                ?: (entry.value as? String)?.let { cacheValue(decryptValue(it), entry.key) }
                ?: entry.value
        }.toMap()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        // Parsing is strict: a stored "TRUE" fails to parse, so defValue is returned.
        return getString(key, defValue.toString())?.toBooleanStrictOrNull() ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getString(key, defValue.toString())?.toFloatOrNull() ?: defValue
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getString(key, defValue.toString())?.toIntOrNull() ?: defValue
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getString(key, defValue.toString())?.toLongOrNull() ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        // A stored value equal to defValue is treated as absent, so it is neither decrypted nor
        // cached.
        return getCached(key) ?: prefs.getString(key, defValue)?.takeIf { it != defValue }?.let {
            decryptValue(it).let { cacheValue(it, key) }
        } ?: defValue
    }

    override fun getStringSet(key: String, defValue: MutableSet<String>?): MutableSet<String>? {
        // Sets are not cached, so every element is decrypted on every call.
        return prefs.getStringSet(key, defValue)?.map {
            decryptValue(it)
        }?.toMutableSet() ?: defValue
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
