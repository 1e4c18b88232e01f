package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's own language (en, my, mm for Zawgyi, zh), kept apart from the device's: it is stored in
 * the app's preferences and applied to every activity's context.
 */
object LocaleUtils {
    private const val PREFS = "locale_prefs"
    private const val KEY_LANGUAGE = "selected_language"

    private var appContext: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        appContext = context.applicationContext
    }

    /** The stored language tag, or null when the user never chose one. */
    @JvmStatic
    fun getLocaleTag(context: Context?): String? =
        (context ?: appContext)?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY_LANGUAGE, null)

    /** The stored language, "en" when none is stored. */
    @JvmStatic
    fun getLanguage(context: Context?): String = getLocaleTag(context) ?: "en"

    @JvmStatic
    fun getLocale(context: Context?): String = getLanguage(context)

    @JvmStatic
    fun currentLocale(context: Context?): String = getLanguage(context)

    @JvmStatic
    fun getAppLocale(context: Context): Locale = Locale(getLanguage(context))

    /** Stores the language and applies it to the given context's resources. */
    @JvmStatic
    fun setLocale(context: Context, language: String?): Context {
        val lang = language ?: "en"
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, lang).apply()
        return applyLocale(context, lang)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun applyLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        return context
    }

    /** A context whose resources use the stored language, for attachBaseContext. */
    @JvmStatic
    fun wrapContext(context: Context): Context? {
        val lang = getLocaleTag(context) ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale(lang))
        return context.createConfigurationContext(config)
    }
}
