/*
 * Holds only a shared INSTANCE created at class load. The class has no other members.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

final class PlaceholderUtils {
    @NotNull
    public static final PlaceholderUtils INSTANCE;

    private PlaceholderUtils() {
    }

    static {
        PlaceholderUtils instance = new PlaceholderUtils();
        INSTANCE = instance;
    }
}
