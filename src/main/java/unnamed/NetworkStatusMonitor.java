/*
 * Caches a connection type, seeded from the superclass's b() when constructed. This class's b()
 * returns the cache, and a() unregisters the callback. setConnectionType lets other classes in the
 * package overwrite the cache. If the inherited field a is null, nothing is registered and the
 * type stays 0.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import com.unity3d.player.G;

public final class NetworkStatusMonitor extends G {
    private int connectionType = 0;
    private final ConnectivityManager.NetworkCallback networkCallback = new NetworkStatusCallback(this);

    public NetworkStatusMonitor(Context context) {
        super(context);
        if (a == null) {
            return;
        }
        // super.b() is needed here, because this class's b() would only return the cached value,
        // which is still 0.
        this.connectionType = super.b();
        a.registerDefaultNetworkCallback(this.networkCallback);
    }

    // Lets the network callback update the cached connection type
    static void setConnectionType(NetworkStatusMonitor monitor, int connectionType) {
        monitor.connectionType = connectionType;
    }

    @Override
    public final void a() {
        // Same null guard as the constructor, since no callback was registered when a was null.
        if (a == null) {
            return;
        }
        a.unregisterNetworkCallback(this.networkCallback);
    }

    @Override
    public final int b() {
        return connectionType;
    }
}
