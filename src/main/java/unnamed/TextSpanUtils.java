/*
 * Public wrappers over private helpers for text layout: attaching a span at the last character,
 * finding the first line that starts after an offset, deciding whether a style needs localized
 * layout, and mapping weight, bit-group and dimension codes to small integers. Each public method
 * only forwards to its private counterpart.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

public abstract class TextSpanUtils {
    public static final CharSequence withTrailingSpan(CharSequence sequence) {
        return applyTrailingSpan(sequence);
    }

    public static final int firstIndexAbove(LineLayout layout, int offset) {
        return findFirstIndexAbove(layout, offset);
    }

    public static final boolean shouldUseLocalizedLayout(StyleSpec textStyle, boolean isLocalized) {
        return needsLocalizedLayout(textStyle, isLocalized);
    }

    public static final int mapCategoryCode(int category) {
        return mapCategory(category);
    }

    public static final int mapRunCode(int run) {
        return mapRun(run);
    }

    public static final int mapSdkOrientation(int orientation) {
        return mapSdkOrientationValue(orientation);
    }

    public static final int mapStyleFlags(int styleBits) {
        return mapStyleFlagsValue(styleBits);
    }

    public static final int mapStyleBit(int styleBits) {
        return mapStyleBitValue(styleBits);
    }

    public static final int mapBitFlag(int bits) {
        return mapBitFlagValue(bits);
    }

    private static final CharSequence applyTrailingSpan(CharSequence charSequence) {
        // Empty input is returned as is, since there is no last character to attach to.
        if (charSequence.length() == 0) {
            return charSequence;
        }
        // When the input is already Spannable, the span is attached to the caller's own object;
        // otherwise a new SpannableString wraps it.
        Spannable spannable = charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence);
        // Start and end are both length-1, so the span sits at a single point at the last
        // character, which for "abc" is 2..2.
        SpanHelper.attachSpan(spannable, new LeadingMarginOffsetSpan(), spannable.length() - 1, spannable.length() - 1);
        return spannable;
    }

    private static final int findFirstIndexAbove(LineLayout textLayout, int offset) {
        int lineCount = textLayout.getLineCount();
        // Linear scan for the first line whose start exceeds offset. If no line qualifies, the
        // line count is returned, so an offset past the last line start in a 3-line layout gives
        // 3.
        for (int line = 0; line < lineCount; line++) {
            if (textLayout.getLineStart(line) > offset) {
                return line;
            }
        }
        return textLayout.getLineCount();
    }

    private static final boolean needsLocalizedLayout(StyleSpec textStyle, boolean isLocalized) {
        // True only when isLocalized is set, the letter spacing is neither 0 sp nor unspecified,
        // and the style bits are not thin, light or extra bold. Any one of those conditions
        // returns false.
        return (!isLocalized || UnitValue.isSame(textStyle.getLetterSpacing(), SpUnitKt.sp(0)) || UnitValue.isSame(textStyle.getLetterSpacing(), UnitValue.Companion.getUnspecified()) || FontWeightValue.isEqual(textStyle.getStyleBits(), FontWeightValue.Companion.thin()) || FontWeightValue.isEqual(textStyle.getStyleBits(), FontWeightValue.Companion.light()) || FontWeightValue.isEqual(textStyle.getStyleBits(), FontWeightValue.Companion.extraBold())) ? false : true;
    }

    private static final int mapCategory(int i) {
        // Heavy maps to 3, black to 4, medium to 2 and regular to 1; light and any unlisted value
        // map to 0.
        if (FontWeightValue.isEqual(i, FontWeightValue.Companion.heavy())) {
            return 3;
        }
        if (FontWeightValue.isEqual(i, FontWeightValue.Companion.black())) {
            return 4;
        }
        if (FontWeightValue.isEqual(i, FontWeightValue.Companion.medium())) {
            return 2;
        }
        return (FontWeightValue.isEqual(i, FontWeightValue.Companion.light()) || !FontWeightValue.isEqual(i, FontWeightValue.Companion.regular())) ? 0 : 1;
    }

    private static final int mapRun(int i) {
        // Bits are tested in the order third, second, first, and the first match decides (0, 1,
        // 2). A value with both the third and the first bit gives 0, and no match also gives 0.
        return BitGroups.GroupOne.hasBit(i, BitGroups.GroupOne.VALUES.third()) ? 0 : BitGroups.GroupOne.hasBit(i, BitGroups.GroupOne.VALUES.second()) ? 1 : BitGroups.GroupOne.hasBit(i, BitGroups.GroupOne.VALUES.first()) ? 2 : 0;
    }

    private static final int mapSdkOrientationValue(int i) {
        // The first bit gives 2 on SDK 32 or lower and 4 above that.
        if (ScreenBits.hasBit(i, ScreenBits.VALUES.first())) {
            if (Build.VERSION.SDK_INT <= 32) {
                return 2;
            }
            return 4;
        }
        // Any other value yields 0, whether or not the second bit is set.
        return ScreenBits.hasBit(i, ScreenBits.VALUES.second()) ? 0 : 0;
    }

    private static final int mapStyleFlagsValue(int i) {
        // First bit gives 0, second 1, third 2 and fourth 3, tested in that order; no match gives
        // 0.
        return BitGroups.GroupTwo.hasBit(i, BitGroups.GroupTwo.VALUES.first()) ? 0 : BitGroups.GroupTwo.hasBit(i, BitGroups.GroupTwo.VALUES.second()) ? 1 : BitGroups.GroupTwo.hasBit(i, BitGroups.GroupTwo.VALUES.third()) ? 2 : BitGroups.GroupTwo.hasBit(i, BitGroups.GroupTwo.VALUES.fourth()) ? 3 : 0;
    }

    private static final int mapStyleBitValue(int i) {
        // First bit gives 0 and second bit gives 1; anything else also gives 0.
        return BitGroups.GroupThree.hasBit(i, BitGroups.GroupThree.VALUES.first()) ? 0 : BitGroups.GroupThree.hasBit(i, BitGroups.GroupThree.VALUES.second()) ? 1 : 0;
    }

    private static final int mapBitFlagValue(int i) {
        // A value equal to getZero gives 0, one equal to getOne gives 1, and any other value gives
        // 0.
        if (DpValue.isEqual(i, DpValue.zero.getZero())) {
            return 0;
        }
        return DpValue.isEqual(i, DpValue.zero.getOne()) ? 1 : 0;
    }
}
