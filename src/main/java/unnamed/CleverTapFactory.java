/*
 * Builds a CleverTapWrapper for the account id read from config. One DeviceInfoStore is created,
 * wrapped with that id in an AccountRepository, and then handed to the wrapper along with the
 * repository, so the repository and the wrapper share the same store instance.
 */
package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public abstract class CleverTapFactory {
    public static CleverTapWrapper createInstance(Context context, com.clevertap.android.sdk.n config, CleverTapInstanceConfig instanceConfig, CoreStateHolder coreState, com.clevertap.android.sdk.l deviceInfo, ServiceListener callbackManager) {
        String accountId = config.A();

        // Created first because the repository's constructor needs it.
        DeviceInfoStore deviceInfoStore = new DeviceInfoStore(
                context,
                instanceConfig
        );

        AccountRepository repository = new AccountRepository(
                accountId,
                instanceConfig,
                deviceInfoStore
        );

        return new CleverTapWrapper(
                context,
                instanceConfig,
                coreState,
                deviceInfo,
                callbackManager,
                repository,
                deviceInfoStore
        );
    }
}
