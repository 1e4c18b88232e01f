/*
 * Picks the random source by platform level. SDK 34 or newer, or a level that cannot be read,
 * gives a ThreadRandomSource, and anything older falls back to the base factory. The level is read
 * once through reflection, so code without android.os.Build still loads.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public class DeviceAwareFactory extends BaseDeviceFactory {
    private final boolean isSdkAtLeast(int minSdk) {
        Integer sdkInt = SdkVersion.SDK_INT;
        // A null level counts as new enough, so an unknown level takes the newer path.
        return sdkInt == null || sdkInt.intValue() >= minSdk;
    }

    @Override
    public RandomSource createAdapter() {
        if (!isSdkAtLeast(34)) {
            return super.createAdapter();
        }
        return new ThreadRandomSource();
    }

    private static final class SdkVersion {
        @NotNull
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer SDK_INT = safeSdkInt();

        private SdkVersion() {
        }

        private static Integer safeSdkInt() {
            Integer result;
            try {
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Object value = versionClass.getField("SDK_INT").get(null);
                result = value instanceof Integer ? (Integer) value : null;
            } catch (Throwable t) {
                result = null;
            }
            // A non-positive or non-Integer level is treated as unknown, the same as a failed
            // lookup.
            if (result == null || result.intValue() <= 0) {
                return null;
            }
            return result;
        }
    }
}
