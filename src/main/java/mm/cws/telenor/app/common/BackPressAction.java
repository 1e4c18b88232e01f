/*
 * Wraps a component activity as a no-argument Kotlin function whose invoke calls the activity's
 * onBackPressed and returns Unit, and does nothing when the activity is null.
 */
package mm.cws.telenor.app.common;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BackPressAction extends Lambda implements Function0 {
    final ComponentActivity activity;

    @Override
    public Object invoke() {
        this.invokeBackPress();
        return Unit.INSTANCE;
    }

    public final void invokeBackPress() {

        if (this.activity != null) {
            this.activity.onBackPressed();
        }
    }

    BackPressAction(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
