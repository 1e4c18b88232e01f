/*
 * Casts any object to ThemedSpinnerAdapter; mismatches throw ClassCastException.
 */
package unnamed;

import android.widget.ThemedSpinnerAdapter;

public abstract class SpinnerAdapters2 {

	public static ThemedSpinnerAdapter asThemedSpinnerAdapter(Object of) {
		return (ThemedSpinnerAdapter)of;
	}
}
