package unnamed;

import java.util.Objects;

/**
 * Small helpers built on {@link java.util.Objects}.
 */
public abstract class ObjectsHelper {

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * Arguments are hashed as one array, so the result depends on their order.
     */
    public static int hashOf(Object... values) {
        return Objects.hash(values);
    }

    // getClass() is only called for its null check; its result is ignored
    @SuppressWarnings("ReturnValueIgnored")
    public static <T> T checkNotNull(T v) {
        v.getClass();
        return v;
    }

    /**
     * Unlike the one-argument form, the NullPointerException carries the given message.
     */
    public static <T> T checkNotNull(T v, String message) {
        if (v == null) {
            throw new NullPointerException(message);
        }
        return v;
    }

    /**
     * A null obj yields defaultValue without calling toString.
     */
    public static String toStringOrDefault(Object obj, String defaultValue) {
        return obj != null ? obj.toString() : defaultValue;
    }
}
