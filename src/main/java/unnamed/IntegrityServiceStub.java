/*
 * Turns a Binder into the remote service interface: null gives null, a local object that
 * implements the interface is returned as it is, and anything else is wrapped in an
 * IntegrityServiceProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IntegrityServiceStub extends BinderBase implements
    RemoteResultService {
  public static RemoteResultService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    // A local object is returned only when its registered descriptor equals this string.
    IInterface queryLocalInterface =
        iBinder.queryLocalInterface("com.google.android.play.core.integrity.protocol" +
            ".IIntegrityService");
    if (queryLocalInterface instanceof RemoteResultService) {
      return (RemoteResultService) queryLocalInterface;
    }
    return new IntegrityServiceProxy(iBinder);
  }

  protected IntegrityServiceStub() {
    super(null);
  }
}
