/*
 * Static helpers that build a TextLayout2 paragraph through PlatformParagraphs, either from text,
 * style and constraints or from precomputed intrinsics. createParagraph$default fills in omitted
 * trailing arguments from a bit mask and then calls createParagraph.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ParagraphFactoryKt {
    public static final int ceilToInt(float f) {
        // Rounds up, then narrows to int: 2.1 gives 3 and -2.1 gives -2; values past the int range
        // clamp to its bounds.
        return (int) Math.ceil(f);
    }

    public static final TextLayout2 createParagraph(String text, TextStyle style, long constraints, Density density, FontFamily.FontRequest fontFamilyResolver, List placeholders, List spanStyles, int i, boolean z) {
        String text2 = text;
        // The argument order changes here: constraints move to after the lists, the int and the
        // boolean.
        return PlatformParagraphs.create(text2, style, placeholders, spanStyles, i, z, constraints, density, fontFamilyResolver);
    }

    /**
     * Each set bit in i2 marks an argument the caller left out: 32 for placeholders, 64 for span
     * styles, 128 for the int and 256 for the boolean; for example, i2 = 96 makes both lists empty
     * and keeps i and z as passed.
     */
    public static TextLayout2 createParagraph$default(String str, TextStyle textStyle, long j, Density density, FontFamily.FontRequest fontRequest, List list, List list2, int i, boolean z, int i2, Object obj) {
        if ((i2 & 32) != 0) {
            list = CollectionsKt.emptyList();
        }
        List list3 = list;
        if ((i2 & 64) != 0) {
            list2 = CollectionsKt.emptyList();
        }
        List list4 = list2;
        if ((i2 & 128) != 0) {
            i = Integer.MAX_VALUE;
        }
        int i3 = i;
        if ((i2 & 256) != 0) {
            z = false;
        }
        return createParagraph(str, textStyle, j, density, fontRequest, list3, list4, i3, z);
    }

    public static final TextLayout2 createParagraphFromIntrinsics(FloatSource intrinsics, long j, int i, boolean z) {
        // Constraints move to the last position in the call to createFromIntrinsics.
        return PlatformParagraphs.createFromIntrinsics(intrinsics, i, z, j);
    }
}
