/*
 * Gives static access to a few Android autofill accessors through one shared instance. Each method
 * forwards a single call to the AutofillValue or ViewStructure passed in and returns the platform
 * result unchanged, with no checks and no state of its own.
 */
package unnamed;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import org.jetbrains.annotations.NotNull;

public final class AutofillHelper {
    public static final AutofillHelper INSTANCE;

    private AutofillHelper() {
    }

    static {
        // The static initializer builds the one instance through the private constructor, so
        // INSTANCE is the only way to reach these methods.
        AutofillHelper autofillHelper = new AutofillHelper();
        INSTANCE = autofillHelper;
    }

    /**
     * Call isTextValue first, since the platform text accessor expects the value to hold text.
     */
    @NotNull
    public final CharSequence getTextValue(@NotNull AutofillValue value) {
        return value.getTextValue();
    }

    public final boolean isDateValue(@NotNull AutofillValue value) {
        return value.isDate();
    }

    public final boolean isListValue(@NotNull AutofillValue value) {
        return value.isList();
    }

    public final boolean isTextValue(@NotNull AutofillValue value) {
        return value.isText();
    }

    public final boolean isToggleValue(@NotNull AutofillValue value) {
        return value.isToggle();
    }

    public final void setAutofillHints(@NotNull ViewStructure structure, @NotNull String[] autofillHints) {
        structure.setAutofillHints(autofillHints);
    }

    /**
     * viewId is passed on as the virtual child id under the given parent AutofillId.
     */
    public final void setAutofillId(@NotNull ViewStructure structure, @NotNull AutofillId autofillId, int viewId) {
        structure.setAutofillId(autofillId, viewId);
    }

    public final AutofillId getAutofillId(@NotNull ViewStructure structure) {
        return structure.getAutofillId();
    }

    /**
     * autofillType is passed on unchanged to the platform, which expects one of the View autofill
     * type constants.
     */
    public final void setAutofillType(@NotNull ViewStructure structure, int autofillType) {
        structure.setAutofillType(autofillType);
    }
}
