/*
 * Maps text roles to the app's shared font families, each read during composition through a
 * composable getter or function. Numbers and buttons share the bold family, and body and subtitles
 * share the regular one.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfDemiBold
import mm.cws.telenor.app.composeCommon.atomVisCfExtraBoldFontFamily
import mm.cws.telenor.app.composeCommon.atomVisCfRegularFontFamily

/** The fonts of the list screens' texts, in the user's language: titles, subtitles and buttons. */
val titleFontFamily: FontFamily @Composable get() = atomVisCfDemiBold
val subtitleFontFamily: FontFamily @Composable get() = atomVisCfRegularFontFamily
val buttonFontFamily: FontFamily @Composable get() = atomVisCfBoldFontFamily
val numberFontFamily: FontFamily @Composable get() = atomVisCfBoldFontFamily

@Composable
fun bodyFontFamily(): FontFamily = atomVisCfRegularFontFamily

/**
 * Headings use the extra-bold family, heavier than the demi-bold of titles.
 */
@Composable
fun headingFontFamily(): FontFamily = atomVisCfExtraBoldFontFamily
