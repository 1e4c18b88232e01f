/*
 * Holds four style ids as non-final static ints, so each read sees the field's current value.
 */
package unnamed;

public abstract class StyleIds2 {
    public static int Base_CardView = 2132082716;
    public static int CardView = 2132083022;
    public static int CardView_Dark = 2132083023;
    public static int CardView_Light = 2132083024;
}
