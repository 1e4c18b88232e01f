/*
 * Carries an object of the class passed as clazz (FifaMatch in the graph) as a navigation argument
 * by turning it into Gson JSON. Route strings hold URI-encoded JSON, which parseValue decodes back
 * into the object; a Bundle holds the raw JSON string.
 */
package mm.cws.telenor.app.features.fifaGuessWin.ui.navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import mm.cws.telenor.app.composeCommon.gson

/**
 * Custom NavType for FifaMatch
 */
class FifaMatchNavType(
    isNullableAllowed: Boolean,
    private val clazz: Class<*>,
) : NavType<Any>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Any? {
        // A missing key gives null rather than a parse error, so a nullable argument can simply be
        // absent.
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
