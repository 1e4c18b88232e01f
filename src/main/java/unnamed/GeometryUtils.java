/*
 * Static numeric helpers: Euclidean distance between two points for float or int coordinates,
 * rounding with halves moved away from zero, and summing an int array.
 */
package unnamed;

public abstract class GeometryUtils {
    public static float distance(float x, float y, float x1, float y1) {
        float x2 = x - x1;
        float y2 = y - y1;
        return (float) Math.sqrt(x2*x2 + y2*y2);
    }

    public static float distance(int x, int y, int x1, int y1) {
        int x2 = x - x1;
        int y2 = y - y1;
        return (float) Math.sqrt(x2*x2 + y2*y2);
    }

    /**
     * Adds 0.5 with the input's sign, then truncates toward zero: 2.5 gives 3, -2.5 gives -3, 1.4
     * gives 1.
     */
    public static int roundHalfAway(float floatNumber) {
        float increment = floatNumber < 0 ? -0.5f : 0.5f;
        return (int) (floatNumber + increment);
    }

    public static int sum(int[] intArray) {
        int total = 0;
        for (int i : intArray) {
            total += i;
        }
        return total;
    }
}
