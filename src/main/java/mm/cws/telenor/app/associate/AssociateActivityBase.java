/*
 * Runs dependency injection for AssociateActivity once its context is available. The constructor
 * registers a listener whose callback asks the generated component to inject the activity, and a
 * flag limits this to a single time.
 */
package mm.cws.telenor.app.associate;

import android.content.Context;

import unnamed.ActivityComponent;
import unnamed.BaseActivity2;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AssociateActivityBase extends BaseActivity2 {
    private boolean injected3 = false;
    AssociateActivityBase() {
        registerComponentListener();
    }
    private void registerComponentListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        onComponentAvailable();
                    }
                });
    }

    @Override
    protected void onComponentAvailable() {
        // The flag makes repeated context callbacks harmless. The final cast holds only when this
        // base is extended by AssociateActivity.
        if (!injected3) {
            injected3 = true;
            ((ActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AssociateActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
