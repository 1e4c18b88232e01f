package unnamed;

/**
 * Number helpers; formatNumber keeps a phone number's digits only, e.g. "+95 9-781 234 567" becomes
 * "959781234567".
 */
public abstract class NumberUtilsBase {
    public static String formatNumber(String number) {
        return number == null ? null : number.replaceAll("[^0-9]", "");
    }
}
