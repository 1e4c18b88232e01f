/*
 * Singleton giving a fixed minimum and maximum, produced once at class load by IntValue.of from 0
 * and 9.
 */
package unnamed;

public final class SizeConstants {
    public static final SizeConstants INSTANCE = new SizeConstants();
    private static final int minValue = IntValue.of(0);
    private static final int maxValue = IntValue.of(9);

    private SizeConstants() {
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final int getMinValue() {
        return minValue;
    }
}
