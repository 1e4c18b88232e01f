/*
 * Casts any object to ViewTranslationCallback. An object of another type throws
 * ClassCastException.
 */
package unnamed;

import android.view.translation.ViewTranslationCallback;

public abstract class ViewTranslationCompat {
    public static ViewTranslationCallback asViewTranslationCallback(Object callback) {
        return (ViewTranslationCallback) callback;
    }
}
