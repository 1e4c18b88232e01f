/*
 * Binder stub base whose asInterface turns an IBinder into an AppUpdateService. It uses the
 * binder's local object when one is registered for that descriptor, and otherwise wraps the binder
 * in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderBase implements AppUpdateService {
    protected AppUpdateServiceStub() {
        super(null);
    }

    public static AppUpdateService asInterface(IBinder iBinder) {
        // A null binder yields null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        return queryLocalInterface instanceof AppUpdateService ? (AppUpdateService) queryLocalInterface : new AppUpdateServiceProxy(iBinder);
    }
}
