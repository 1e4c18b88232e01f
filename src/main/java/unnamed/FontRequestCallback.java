/*
 * Receives either a retrieved Typeface with a flag, or an integer error reason.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class FontRequestCallback {
    public FontRequestCallback() {
    }

    public abstract void onFontRetrieved(Typeface typeface, boolean flag);

    public abstract void onError(int reason);
}
