package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Strategy for turning typed raw data into a {@link ResourceHandle}.
 */
public interface ResourceDecoder {

    boolean handles(@NonNull Object source, @NonNull LoadOptions options) throws IOException;

    /**
     * May return null rather than a handle, so callers must check the result.
     */
    @Nullable
    ResourceHandle decode(
            @NonNull Object source,
            int maxWidth,
            int maxHeight,
            @NonNull LoadOptions options
    ) throws IOException;
}
