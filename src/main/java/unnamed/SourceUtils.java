/*
 * getSourceOrNull returns null for any source without reading its argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SourceUtils {

    @Nullable
    public static Object getSourceOrNull(@NotNull ValueSource source) {
        return null;
    }
}
