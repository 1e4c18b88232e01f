package unnamed;

public abstract class NumberUtils extends NumberUtilsBase {
    /** The whole number a volume holds (5.0 gives 5), or null when it has a fraction or is null. */
    public static Integer toIntOrNull(Double value) {
        if (value == null || value % 1.0 != 0.0) {
            return null;
        }
        return value.intValue();
    }

    /** A volume without a zero fraction: 5.0 gives "5", 5.25 gives "5.25", null gives "". */
    public static String formatNumber(Double value) {
        if (value == null) {
            return "";
        }
        Integer whole = toIntOrNull(value);
        return whole != null ? whole.toString() : value.toString();
    }
}
