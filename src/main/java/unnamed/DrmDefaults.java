package unnamed;

public abstract class DrmDefaults {

    static {
        // Reading the field initializes its class.
        com.google.android.exoplayer2.drm.i.b reference = com.google.android.exoplayer2.drm.i.b.a;
    }

    public static void ensureInitialized() {
    }
}
