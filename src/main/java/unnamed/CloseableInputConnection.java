/*
 * Wraps an InputConnection for ConnectionWrapper. Closing the wrapper calls the delegate's
 * closeConnection. Two input calls are forwarded, and they return false or null when getDelegate
 * returns null.
 */
package unnamed;

import android.os.Handler;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.functions.Function1;

class CloseableInputConnection extends ConnectionWrapper {
    public CloseableInputConnection(InputConnection base, Function1 onClose) {
        // The onClose function goes to ConnectionWrapper unchanged, next to the delegate.
        super(base, onClose);
    }

    @Override
    protected final void onClose(InputConnection connection) {
        connection.closeConnection();
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int before, int after) {
        InputConnection inputConnection = getDelegate();
        // A missing delegate reports the deletion as not done instead of throwing.
        return inputConnection != null ? inputConnection.deleteSurroundingTextInCodePoints(before, after) : false;
    }

    @Override
    public final Handler getHandler() {
        InputConnection inputConnection = getDelegate();
        // With no delegate, callers get no Handler.
        return inputConnection != null ? inputConnection.getHandler() : null;
    }
}
