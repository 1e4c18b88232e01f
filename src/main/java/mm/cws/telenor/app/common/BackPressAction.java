package mm.cws.telenor.app.common;

import androidx.activity.ComponentActivity;

import unnamed.fe7;
import unnamed.xi3;
import unnamed.yk2;

final class BackPressAction extends xi3 implements yk2 {
    final ComponentActivity activity;

    @Override
    public Object invoke() {
        this.invokeBackPress();
        return fe7.a;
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
