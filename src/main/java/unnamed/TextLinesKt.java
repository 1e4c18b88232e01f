/*
 * Finds the bounds of the line that contains an offset, with lines split at '\n', and packs the
 * start and end into one long.
 */
package unnamed;

public abstract class TextLinesKt {
    public static final int findLineEnd(CharSequence text, int start) {
        int length = text.length();
        // For "ab\ncd", start 1 gives 2 and start 4 gives length 5.
        for (int i = start; i < length; i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    public static final int findLineStart(CharSequence text, int start) {
        int i = start;
        // For "ab\ncd", start 4 stops at 3, just after the newline.
        while (i > 0 && text.charAt(i - 1) != '\n') {
            i--;
        }
        return i;
    }

    public static final long getLineRange(CharSequence text, int start) {
        return TextRanges.pack(findLineStart(text, start), findLineEnd(text, start));
    }
}
