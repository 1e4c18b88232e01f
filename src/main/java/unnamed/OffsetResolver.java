/*
 * Picks an offset from a length, a current offset and a content size by testing which range the
 * offset falls in; the boolean flag flips both the range tests and the formulas through the
 * inverse helpers.
 */
package unnamed;

public abstract class OffsetResolver {
    private static final int offsetToEndInverse(final int n, final int n2, final boolean b) {
        return offsetToEnd(n, n2, !b);
    }

    /**
     * With b true, length 10, offset 3 and content 20: 3 < 20, then content - offset is 17 > 10,
     * so the second branch returns length, 10. With b false the same numbers meet offset <= length
     * and return 10 - 3 = 7.
     */
    public static final int resolveOffset(final int length, final int offset, final int content, final boolean b) {
        if (offset >= content) {
            return offsetToEnd(offset, content, b);
        }
        if (isOutsideRange(length, offset, content, b)) {
            return offsetToStart(length, offset, b);
        }
        if (isBeyondLimit(length, offset, content, b)) {
            return offsetToStartInverse(length, offset, b);
        }
        return offsetToEndInverse(offset, content, b);
    }

    public static int resolveOffsetWithDefault(int length, int offset, int content, boolean b, final int n, final Object o) {
        // Bit 3 of the mask means the last argument was left out; it then defaults to true.
        if ((n & 8) != 0) {
            b = true;
        }
        return resolveOffset(length, offset, content, b);
    }

    private static final int offsetToStartInverse(final int n, final int n2, final boolean b) {
        return offsetToStart(n, n2, !b);
    }

    private static final int offsetToStart(final int n, final int n2, final boolean b) {
        if (!b) {
            return n - n2;
        }
        return n;
    }

    private static final int offsetToEnd(final int n, final int n2, final boolean b) {
        if (b) {
            return 0;
        }
        return n2 - n;
    }

    private static final boolean isOutsideRange(final int n, final int n2, final int n3, final boolean b) {
        return isBeyondLimit(n, n2, n3, !b);
    }

    private static final boolean isBeyondLimit(final int n, final int n2, final int n3, final boolean b) {
        if (b) {
            return n2 <= n;
        }
        return n3 - n2 > n;
    }
}
