/*
 * Callback interface for key events, six boolean flags, an integer code, a loaded item list and
 * received RemoteKeyData.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public interface RemoteKeyListener {
    void onKeyEvent(KeyEvent keyEvent);

    void onFlagsChanged(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth);

    void onCodeChanged(int code);

    void onItemsLoaded(List items);

    void onDataReceived(RemoteKeyData data);
}
