/*
 * Binder interface for fetching an install referrer Bundle from a remote service. Stub.asInterface
 * returns the local implementation when one is registered for the descriptor, and otherwise wraps
 * the binder in a Proxy. The Proxy writes the request bundle into a parcel, transacts, and reads
 * the reply bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface {
   Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

   public abstract static class Stub extends StubBase implements InstallReferrerService {
      public static InstallReferrerService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface local = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // A null binder gives null, and the descriptor string must match the one the service
            // registered.
            return local instanceof InstallReferrerService ? (InstallReferrerService) local : new Proxy(binder);
         }
      }

      public static class Proxy extends ProxyBase implements InstallReferrerService {
         Proxy(IBinder binder) {
            super(binder);
         }

         @Override
         public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
            Parcel data = this.obtainData();
            ParcelUtils.writeParcelable(data, bundle);
            Parcel reply = this.transact(data);
            Bundle result = (Bundle) ParcelUtils.readParcelable(reply, Bundle.CREATOR);
            // The reply is recycled only after the Bundle has been read out of it.
            reply.recycle();
            return result;
         }
      }
   }
}
