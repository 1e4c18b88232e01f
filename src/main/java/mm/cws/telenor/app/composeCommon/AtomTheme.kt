/*
 * Defines the app's colour palette and two Compose Material themes that wrap content in a shared
 * colour set and a font chosen from the user's language setting. Both themes choose DarkColors or
 * LightColors from useDarkTheme, but DarkColors is the same object as LightColors, so the flag
 * does not change the colours. AtomTheme reads the language from a nullable data manager, while
 * CustomFontTheme reads it from AccountSessionManager.
 */
package mm.cws.telenor.app.composeCommon

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import unnamed.FontResources
import unnamed.HomeSessionManager
import unnamed.AccountSessionManager
import unnamed.rememberDataManager

val color_window_background = Color(0xffF4F4F4)
val color_pure_white = Color(0xffFFFFFF)
val color_pure_black = Color(0xff000000)
val color_gray = Color(0xff4A4A4A)
val color_light_gray = Color(0xffD9D9D9)
val color_deep_blue = Color(0xff070952)
val color_dark_blue = Color(0xff1229B3)
val color_blue = Color(0xff2449FB)
val color_light_blue = Color(0xffE6EEF4)
val color_extra_pale_social_blue = Color(0xffF4F8FB)
val color_social_blue = Color(0xff00AAFF)
val color_sky_blue = Color(0xff007AD0)
val color_breeze_blue = Color(0xff91E5F6)
val color_sweet_blue = Color(0xffE4F9FD)
val color_bright_slate_blue = Color(0xff00A3DF)
val color_pale_breeze_blue = Color(0xffE4F9FD)

//Pink Colors
val color_pale_sample_pink = Color(0xffFFF2F5)
val color_simple_pink = Color(0xffFFCCD5)
val color_tasty_peach = Color(0xffFF6B6B)
val color_sweet_pink = Color(0xffFF4D6D)
val color_bright_slate = Color(0xffCFDBD5)
val color_pale_bright_slate = Color(0xffF3F6F5)
val color_highlight_green = Color(0xffACFF35)
val color_casual_green = Color(0xff97D700)
val color_light_green = Color(0xff7FC240)
val color_green = Color(0xff00743B)
val color_pale_dark_blue = Color(0xffF4F4FB)
/**
 * The alpha byte 0x80 makes this roughly half-opaque, over the same RGB as color_bright_slate.
 */
val color_border = Color(0x80CFDBD5)

/**
 * Colours not passed here keep the lightColors defaults; error reuses the same pink as secondary.
 */
private val LightColors = lightColors(
    primary = color_deep_blue,
    primaryVariant = color_social_blue,
    secondary = color_sweet_pink,
    secondaryVariant = color_casual_green,
    error = color_sweet_pink
)

private val DarkColors = LightColors

private val typography = Typography(Font(FontResources.atom).toFontFamily())

@Composable
internal fun AtomTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (useDarkTheme) DarkColors else LightColors
    // dataManager may be null, and then the when below falls to its else branch and uses
    // atom_regular.
    val dataManager : HomeSessionManager? = getIfNotInPreview { rememberDataManager() }

    // remember has no keys, so the font is picked once and is kept when the language changes while
    // this theme stays in composition.
    val typeface = remember {
        when (dataManager?.lang) {
            "zh" -> Typography(Font(FontResources.noto_sans_sc).toFontFamily())
            "my" -> Typography(Font(FontResources.myanmar_sagar).toFontFamily())
            "mm" -> Typography(Font(FontResources.zawgyi_one).toFontFamily())
            else -> Typography(Font(FontResources.atom_regular).toFontFamily())
        }
    }


    MaterialTheme(
        colors = colors,
        typography = typeface,
        content = content
    )
}

@Composable
fun CustomFontTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
){
    val colors = if (useDarkTheme) DarkColors else LightColors

    // Only the exact value "en" selects atom; every other language, "zh" included, gets
    // myanmar_sagar, and this is rechecked on each recomposition.
    val fontFamily = if(AccountSessionManager.getDataManager().lang == "en")
        FontResources.atom
    else
        FontResources.myanmar_sagar


    MaterialTheme(
        colors = colors,
        typography = Typography(Font(fontFamily).toFontFamily()),
        content = content
    )
}
