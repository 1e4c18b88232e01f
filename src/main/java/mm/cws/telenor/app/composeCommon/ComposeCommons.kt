/*
 * Resolves Compose font families and text styles from the app language. A locale string selects
 * one script font for "mm", "zh" or "my" whatever the weight, and an Atom font by weight for any
 * other locale. The composable getters read the locale from LocalContext, remember it and look
 * families up in FontCache under a "locale-WEIGHT" key. The Static values are resolved once,
 * without a Context, from the stored language. The text styles wrap these families with one shared
 * platform style.
 */
package mm.cws.telenor.app.composeCommon

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import mm.cws.telenor.app.R
import unnamed.LocaleUtils
import unnamed.AccountSessionManager

/**
 * Shared by every TextStyle below, so font padding stays included in all of them.
 */
private val platformTextStyle: PlatformTextStyle =
PlatformTextStyle(includeFontPadding = true)

private fun createFontFamilyForLocale(locale: String, weight: AtomFontWeight): FontFamily {
    // Weight matters only for other locales: "zh" with BOLD gives noto_sans_sc, while "en" with
    // BOLD gives atom_cf_bold.
    return when (locale) {
        "mm" -> FontFamily(Font(R.font.zawgyi_one))
        "zh" -> FontFamily(Font(R.font.noto_sans_sc))
        "my" -> FontFamily(Font(R.font.myanmar_sagar))
        else -> when (weight) {
            AtomFontWeight.BOLD -> FontFamily(Font(R.font.atom_cf_bold))
            AtomFontWeight.MEDIUM -> FontFamily(Font(R.font.atom_medium))
            AtomFontWeight.EXTRA_BOLD -> FontFamily(Font(R.font.atom_bold))
            AtomFontWeight.DEMI_BOLD -> FontFamily(Font(R.font.atom))
            AtomFontWeight.REGULAR -> FontFamily(Font(R.font.atom_regular))
            AtomFontWeight.REGULAR_ITALIC -> FontFamily(Font(R.font.atom_italic))
        }
    }
}

@Composable
private fun getLocaleFontFamily(weight: AtomFontWeight): FontFamily {
    val context = LocalContext.current
    // Keyed on the context instance, so the locale is read again only when that instance changes,
    // not on every recomposition.
    val currentLocale = remember(context) { getLocaleFromContext(context) }

    // Skips even the cache lookup on recomposition until the locale or the weight changes.
    return remember(currentLocale, weight) {
        // For example, locale "en" and weight BOLD give the key "en-BOLD", the same format the
        // fallback path builds.
        val key = "$currentLocale-${weight.name}"
        FontCache.get(key) {
            createFontFamilyForLocale(currentLocale, weight)
        }
    }
}

// Used for the static families, which are resolved without a Context.
private fun getLocaleFontFamilyFallback(weight: AtomFontWeight): FontFamily {
    // A null context skips LocaleUtils, so the locale comes from the stored language or "en".
    val currentLocale = getLocaleFromContext(null)
    val key = "$currentLocale-${weight.name}"
    return FontCache.get(key) {
        createFontFamilyForLocale(currentLocale, weight)
    }
}

// Prefers the locale of the context, then the stored language, and falls back to "en".
private fun getLocaleFromContext(context: Context?): String {
    // Any Throwable from LocaleUtils or the data manager yields "en".
    return try {
        val sdkLocale = context?.let { LocaleUtils.getAppLocale(it).language }
        // A blank stored language becomes "en", while a value such as "my" passes through
        // unchanged.
        sdkLocale ?: AccountSessionManager.getDataManager().lang.ifBlank { "en" }
    } catch (e: Throwable) {
        "en"
    }
}

/**
 * These are top-level vals, so each is computed once when the file's class loads and does not
 * follow later language changes. There is no italic static variant.
 */
val atomVisCfRegularFontFamilyStatic: FontFamily = getLocaleFontFamilyFallback(AtomFontWeight.REGULAR)
val atomVisCfDemiBoldStatic: FontFamily = getLocaleFontFamilyFallback(AtomFontWeight.DEMI_BOLD)
val atomVisCfMediumFontFamilyStatic: FontFamily = getLocaleFontFamilyFallback(AtomFontWeight.MEDIUM)
val atomVisCfBoldFontFamilyStatic: FontFamily = getLocaleFontFamilyFallback(AtomFontWeight.BOLD)
val atomVisCfExtraBoldFontFamilyStatic: FontFamily = getLocaleFontFamilyFallback(AtomFontWeight.EXTRA_BOLD)

/**
 * Fixed family that ignores the locale and bypasses FontCache.
 */
val atomPyidaungsuFontRegularFamily = FontFamily(Font(R.font.pyidaungsu_regular))

val atomVisCfBoldFontFamily @Composable get() = getLocaleFontFamily(AtomFontWeight.BOLD)
val atomVisCfDemiBold @Composable get() = getLocaleFontFamily(AtomFontWeight.DEMI_BOLD)
val atomVisCfMediumFontFamily @Composable get() = getLocaleFontFamily(AtomFontWeight.MEDIUM)
val atomVisCfRegularFontFamily @Composable get() = getLocaleFontFamily(AtomFontWeight.REGULAR)
val atomVisCfRegularItalicFontFamily @Composable get() = getLocaleFontFamily(AtomFontWeight.REGULAR_ITALIC)
val atomVisCfExtraBoldFontFamily @Composable get() = getLocaleFontFamily(AtomFontWeight.EXTRA_BOLD)

val atomVisCfRegularTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfRegularFontFamily,
    platformStyle = platformTextStyle,
)

/**
 * The family holds a single Font, so the requested weight does not pick a different font file.
 */
val atomVisCfRegularFont400WeightTextStyle
@Composable
get() = TextStyle(
    fontWeight = FontWeight(400),
    fontFamily = atomVisCfRegularFontFamily,
    platformStyle = platformTextStyle,
)

val atomVisCfRegularFont500WeightTextStyle
@Composable
get() = TextStyle(
    fontWeight = FontWeight(500),
    fontFamily = atomVisCfRegularFontFamily,
    platformStyle = platformTextStyle,
)

/**
 * Pairs the demi-bold family with weight 600.
 */
val atomVisCfMediumFontWeight600TextStyle
@Composable
get() = TextStyle(
    fontWeight = FontWeight(600),
    fontFamily = atomVisCfDemiBold,
    platformStyle = platformTextStyle,
)

val atomVisCfRegularFont700WeightTextStyle
@Composable
get() = TextStyle(
    fontWeight = FontWeight(700),
    fontFamily = atomVisCfRegularFontFamily,
    platformStyle = platformTextStyle,
)

val atomVisCfRegularFont300WeightTextStyle
@Composable
get() = TextStyle(
    fontWeight = FontWeight(300),
    fontFamily = atomVisCfRegularFontFamily,
    platformStyle = platformTextStyle,
)

val atomVisCfBoldTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfBoldFontFamily,
    platformStyle = platformTextStyle,
)

val atomVisCfDemiBoldTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfDemiBold,
    platformStyle = platformTextStyle,
)

val atomVisCfExtraBoldTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfExtraBoldFontFamily,
    platformStyle = platformTextStyle,
)

val atomVisCfMediumTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfMediumFontFamily,
    platformStyle = platformTextStyle,
)

/**
 * Uses the extra-bold family, additionally requested at FontWeight.Bold (700).
 */
val atomVisCfHeavyTextStyle
@Composable
get() = TextStyle(
    fontFamily = atomVisCfExtraBoldFontFamily,
    fontWeight = FontWeight.Bold,
    platformStyle = platformTextStyle,
)
