/*
 * Base for Binder client proxies that send requests one-way. A subclass gets a parcel from
 * obtainRequestParcel, already stamped with this proxy's interface descriptor, writes its
 * arguments into it, and passes it to transactRequest. transactRequest sends it over the held
 * binder and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractServiceProxy implements IInterface {

    private final IBinder remote;

    private final String descriptor;

    protected AbstractServiceProxy(final IBinder remote, final String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequestParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    protected final void transactRequest(final int transactionId, final Parcel requestParcel) throws RemoteException {
        try {
            // FLAG_ONEWAY with a null reply parcel means the call neither waits for nor reads an
            // answer. The finally recycles the request even when transact throws, so callers must
            // not touch the parcel after this call.
            remote.transact(transactionId, requestParcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            requestParcel.recycle();
        }
    }
}
