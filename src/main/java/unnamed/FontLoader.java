/*
 * Loads an Android Typeface from a font weight and an int, optionally within a generic font
 * family.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import android.graphics.Typeface;

public interface FontLoader {
    Typeface loadTypeface(FontWeight fontWeight, int i);

    Typeface loadTypefaceWithSettings(GenericFontFamily fontFamily, FontWeight fontWeight, int i);
}
