/*
 * Returns t52.m(0) and ignores its arrangement argument.
 */
package unnamed;

public abstract class DimensionUtils {
    public static float getDefaultDimension(oq.m arrangement) {
        return t52.m(0);
    }
}
