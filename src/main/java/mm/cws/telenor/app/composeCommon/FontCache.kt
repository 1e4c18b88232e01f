/*
 * Shares one FontFamily per string key across threads until clear empties the cache.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.ui.text.font.FontFamily
import java.util.concurrent.ConcurrentHashMap

internal object FontCache {
    private val cache = ConcurrentHashMap<String, FontFamily>()

    fun clear() {
        cache.clear()
    }

    fun get(key: String, factory: () -> FontFamily): FontFamily {
        val font = cache[key]
        if (font != null) {
            return font
        }
        val font2 = factory()
        // On a racing miss both factories may run, but putIfAbsent keeps the first stored font and
        // every caller gets it.
        val font3 = cache.putIfAbsent(key, font2)
        return if (font3 == null) {
            font2
        } else {
            font3
        }
    }
}
