/*
 * An IInterface whose onResult delivers a result Bundle with a ResultCallback2 and may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultService extends IInterface {
    void onResult(Bundle result, ResultCallback2 callback) throws RemoteException;
}
