/*
 * Singleton FocusProperties whose canFocus value lives in a static Boolean that starts unset. g
 * writes it, i reads it and throws if nothing was written, and hasCanFocus and resetCanFocus test
 * and clear it. The remaining methods pass this object to static helpers in
 * androidx.compose.ui.focus.i.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

final class UnsetFocusProperties implements androidx.compose.ui.focus.FocusProperties {
    /**
     * Static, so the one value is shared by INSTANCE and every caller; null means unset.
     */
    private static Boolean canFocusValue;
    public static final UnsetFocusProperties INSTANCE = new UnsetFocusProperties();

    public boolean i() {
        Boolean value = canFocusValue;
        if (value == null) {
            // Reading before any write, or after resetCanFocus, fails here; the throw that follows
            // ends the branch should the helper ever return.
            InternalErrors.throwIllegalState("canFocus is read before it is written");
            throw new KotlinNothingValueException();
        } else {
            return value.booleanValue();
        }
    }

    public void g(boolean value) {
        // Autoboxes value, so hasCanFocus is true from here until the next reset.
        canFocusValue = value;
    }

    public final boolean hasCanFocus() {
        return canFocusValue != null;
    }

    public final void resetCanFocus() {
        canFocusValue = null;
    }

    public void a(Function1 scope) {
        androidx.compose.ui.focus.i.l(this, scope);
    }

    public void l(Function1 scope) {
        androidx.compose.ui.focus.i.k(this, scope);
    }

    public androidx.compose.ui.focus.FocusRequester j() {
        return androidx.compose.ui.focus.i.g(this);
    }

    public androidx.compose.ui.focus.FocusRequester c() {
        return androidx.compose.ui.focus.i.j(this);
    }

    public androidx.compose.ui.focus.FocusRequester k() {
        return androidx.compose.ui.focus.i.f(this);
    }

    public androidx.compose.ui.focus.FocusRequester u() {
        return androidx.compose.ui.focus.i.h(this);
    }

    public androidx.compose.ui.focus.FocusRequester f() {
        return androidx.compose.ui.focus.i.a(this);
    }

    public androidx.compose.ui.focus.FocusRequester n() {
        return androidx.compose.ui.focus.i.e(this);
    }

    public androidx.compose.ui.focus.FocusRequester b() {
        return androidx.compose.ui.focus.i.i(this);
    }

    public androidx.compose.ui.focus.FocusRequester e() {
        return androidx.compose.ui.focus.i.b(this);
    }

    private UnsetFocusProperties() {
    }

    public Function1 d() {
        return androidx.compose.ui.focus.i.d(this);
    }

    public Function1 h() {
        return androidx.compose.ui.focus.i.c(this);
    }

}
