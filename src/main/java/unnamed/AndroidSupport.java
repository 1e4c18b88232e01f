/*
 * Probes at runtime whether Android classes can be reached, turning each failure into false or
 * null instead of an exception: by loading AndroidComponentsImpl, by building it reflectively as a
 * Platform, and by calling Looper.getMainLooper through reflection.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class AndroidSupport {

    public static boolean isAndroidAvailable() {
        try {
            // The unreachable throw lets the multi-catch name the checked ClassNotFoundException,
            // which Java would reject if the try body could not throw it.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // touching the class fails when the Android components are not on the classpath
            int d = AndroidComponentsImpl.d;
            return true;
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }

    public static Platform createAndroidComponents() {
        try {
            // Any Throwable from the lookup, the construction or the cast yields null.
            return (Platform) AndroidComponentsImpl.class.getConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isMainLooperAvailable() {
        boolean available = false;

        try {
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                available = true;
            }
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return available;
    }
}
