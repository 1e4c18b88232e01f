package unnamed;

public abstract class FeatureFlags {
    static {
        // Reading the field makes sure the holder class is initialized.
        FeatureFlagHolder.Value flags = FeatureFlagHolder.DEFAULT_VALUE;
    }

    /**
     * Always true; the holder value read in the static block does not affect it.
     */
    public static boolean isEnabled() {
        return true;
    }
}
