/*
 * Text helpers. create builds a TextFloatSource from the text, style, two lists, font resolver and
 * density. hasRtlDirection tests a platform style value against the none color. resolveDirection
 * maps a TextDirection value to an integer code, using a locale when the direction depends on
 * content.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public abstract class ViewModelFactory2 {
    public static final FloatSource create(String str, TextStyle textStyle, List list, List list2, Density density, ComposeFontFamily.FontRequest fontResolver) {
        // The font resolver is passed before the density here, the reverse of this method's own
        // parameter order.
        return new TextFloatSource(str, textStyle, list, list2, fontResolver, density);
    }

    public static final boolean hasRtlDirection(TextStyle style) {
        return resolveRtl(style);
    }

    /**
     * Returns false only when a platform style value exists and equals Color2's none value. A
     * missing platform style, a missing state value or any other value gives true.
     */
    private static final boolean resolveRtl(TextStyle style) {
        PlatformTextStyle platformStyle = style.getPlatformStyle();
        StateValue stateValue;
        Color2 value;
        if (platformStyle != null && (stateValue = platformStyle.getStateValue()) != null) {
            value = Color2.of(stateValue.getValue());
        } else {
            value = null;
        }
        int none = Color2.Companion.getNone();
        return !(value == null ? false : Color2.areEqual(value.getValue(), none));
    }

    // Content based directions fall back to the layout direction of the first (or default) locale
    public static final int resolveDirection(int direction, Locales multiParagraph) {
        TextDirection.Companion companion = TextDirection.Companion;
        boolean isContentOrLtr = TextDirection.areEqual(direction, companion.getContentOrLtr());
        // Mapping: ContentOrLtr gives 2, ContentOrRtl gives 3, Ltr gives 0 and Rtl gives 1.
        // Content or Unspecified gives 3 when the locale's layout direction is 1 and 2 otherwise.
        // Any other value throws IllegalStateException.
        int result = 2;
        if (!isContentOrLtr) {
            if (!TextDirection.areEqual(direction, companion.getContentOrRtl())) {
                if (TextDirection.areEqual(direction, companion.getLtr())) {
                    return 0;
                }
                if (TextDirection.areEqual(direction, companion.getRtl())) {
                    return 1;
                }
                if (TextDirection.areEqual(direction, companion.getContent()) ? false : !TextDirection.areEqual(direction, companion.getUnspecified())) {
                    throw new IllegalStateException("Invalid TextDirection.");
                }
                Locale locale;
                // A null list, or a first entry with a null locale, falls back to the default
                // locale.
                if (multiParagraph == null || (locale = multiParagraph.get(0).toLocale()) == null) {
                    locale = Locale.getDefault();
                }
                int layoutDirectionFromLocale = LocaleDirection.getLayoutDirection(locale);
                if (layoutDirectionFromLocale == 0 || layoutDirectionFromLocale != 1) {
                    return result;
                }
            }
            result = 3;
        }
        return result;
    }
}
