/*
 * Reports whether the given adapter implements ThemedSpinnerAdapter; null gives false.
 */
package unnamed;

import android.widget.ThemedSpinnerAdapter;

public abstract class SpinnerAdapters {
    public static boolean isThemedSpinnerAdapter(Object adapter) {
        return adapter instanceof ThemedSpinnerAdapter;
    }
}
