/*
 * Singleton exposing two fixed sizes, DpUnits.dp(80) and DpUnits.dp(56), computed once during
 * class initialization and returned by the large and small getters.
 */
package unnamed;

public final class DimensionDefaults {

    public static final DimensionDefaults INSTANCE;
    private static final float largeSize;
    private static final float smallSize;
    
    static {
        INSTANCE = new DimensionDefaults();
        largeSize = DpUnits.dp(80);
        smallSize = DpUnits.dp(56);
    }
    
    /**
     * Private, leaving INSTANCE the only instance.
     */
    private DimensionDefaults() {
    }
    
    public final float getLargeSize() {
        return DimensionDefaults.largeSize;
    }
    
    public final float getSmallSize() {
        return DimensionDefaults.smallSize;
    }
}
