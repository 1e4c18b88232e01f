/*
 * Carries an object of the class passed as clazz (PredictResponse in the graph) as a navigation
 * argument in Gson JSON form. Routes hold the URI-encoded JSON, which parseValue decodes; a Bundle
 * stores the unencoded JSON string.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import mm.cws.telenor.app.composeCommon.gson

/**
 * Custom NavType for PredictResponse
 */
class PredictResponseNavType(
    isNullableAllowed: Boolean,
    private val clazz: Class<*>,
) : NavType<Any>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Any? {
        // Returns null when the key is absent, matching isNullableAllowed = true.
        return bundle.getString(key)?.let { gson.fromJson(it, clazz) }
    }

    override fun parseValue(value: String): Any {
        return gson.fromJson(Uri.decode(value), clazz)
    }

    override fun put(bundle: Bundle, key: String, value: Any) {
        bundle.putString(key, gson.toJson(value))
    }

    override fun serializeAsValue(value: Any): String {
        return Uri.encode(gson.toJson(value))
    }
}
