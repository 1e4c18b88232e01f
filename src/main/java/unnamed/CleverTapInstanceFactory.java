package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

/**
 * Creates {@link se0} instances for an account id and config, each with its own {@link rs2}.
 */
public abstract class CleverTapInstanceFactory {
    public static se0 createInstance(Context ctx, String accountId, CleverTapInstanceConfig config, x30 controllerListener,  r30 deviceInfo) {
        // Each call builds a new rs2, so no two instances share one.
        rs2 cryptHandler = new rs2(ctx, config);
        se0 instance = new se0(accountId, config, controllerListener, deviceInfo, cryptHandler);
        return instance;
    }
}
