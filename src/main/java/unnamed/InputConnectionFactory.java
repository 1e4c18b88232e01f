/*
 * Wraps an InputConnection in a class chosen by SDK level: 34 and up, 25 to 33, exactly 24, or
 * below 24, each given the same callback.
 */
package unnamed;

import android.os.Build;
import android.view.inputmethod.InputConnection;

import kotlin.jvm.functions.Function1;

public abstract class InputConnectionFactory {
    public static final ComposeInputConnection create(InputConnection inputConnection, Function1 function1) {
        return Build.VERSION.SDK_INT >= 34 ? new InputConnectionApi34(inputConnection, function1) : Build.VERSION.SDK_INT >= 25 ? new InputConnectionApi25(inputConnection, function1) : Build.VERSION.SDK_INT >= 24 ? new CloseableInputConnection(inputConnection, function1) : new ConnectionWrapper(inputConnection, function1);
    }
}
