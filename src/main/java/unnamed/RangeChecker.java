/*
 * Tests base <= value <= offset inclusively; for example, value 3 with base 1 and offset 3 passes.
 */
package unnamed;

public final class RangeChecker {
    public final boolean inRange(int value, int base, int offset) {
        return base <= value && value <= offset;
    }
}
