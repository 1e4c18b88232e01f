/*
 * Sends integrity requests over a binder to the Play integrity service interface. onResult writes
 * a Bundle and the callback's binder into a request parcel and sends it as transaction code 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy extends AbstractServiceProxy implements RemoteResultService {

  IntegrityServiceProxy(IBinder binder) {
    super(binder, "com.google.android.play.core.integrity.protocol.IIntegrityService");
  }

  @Override
  public final void onResult(Bundle b, ResultCallback2 resultCallback) throws RemoteException {
    Parcel obtain = obtainRequestParcel();
    ParcelHelper.writeParcelable(obtain, b);
    // The callback is cast to IBinder, so it must be a binder object or the cast fails.
    obtain.writeStrongBinder((IBinder) resultCallback);
    transactRequest(2, obtain);
  }
}
