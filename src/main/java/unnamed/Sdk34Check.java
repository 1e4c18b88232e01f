/*
 * Reads the platform SDK level once at class load and reports whether it is 34 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class Sdk34Check {

    private static final boolean isSdk34OrNewer = (Build.VERSION.SDK_INT >= 34);

    public static final boolean isSdk34OrNewer() {
        return isSdk34OrNewer;
    }
}
