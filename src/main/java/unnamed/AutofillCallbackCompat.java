/*
 * Casts an untyped callback to AutofillCallback; any other object throws ClassCastException.
 */
package unnamed;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbackCompat {
  public static AutofillManager.AutofillCallback toAutofillCallback(Object callback) {
    return (AutofillManager.AutofillCallback) callback;
  }
}
