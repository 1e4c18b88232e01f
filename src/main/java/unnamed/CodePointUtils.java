/*
 * Static pass-throughs to java.lang.Character; each method returns exactly what the matching
 * Character call returns.
 */
package unnamed;

public abstract class CodePointUtils {
    /**
     * Gives 2 for a supplementary code point and 1 for any other.
     */
    public static final int charCount(int codePoint) {
        return Character.charCount(codePoint);
    }

    public static final int codePointAt(CharSequence chars, int index) {
        return Character.codePointAt(chars, index);
    }

    public static final int codePointBefore(CharSequence chars, int index) {
        return Character.codePointBefore(chars, index);
    }
}
