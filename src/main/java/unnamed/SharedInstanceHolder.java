/*
 * Holds one PlatformTextSettings created with false at class load and returned by every
 * getSharedInstance call.
 */
package unnamed;

public abstract class SharedInstanceHolder {

    private static final PlatformTextSettings sharedInstance;
    
    static {
        sharedInstance = new PlatformTextSettings(false);
    }
    
    public static final PlatformTextSettings getSharedInstance() {
        return sharedInstance;
    }
}
