package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method takes a Continuation and returns Object, which is the form of a suspend function; it
 * may return the result or a suspension marker.
 */
public interface PredictionDataSource {
    @Nullable
    Object fetchData(
            @NotNull String id,
            @NotNull String value,
            @NotNull Continuation $completion
    );

    @Nullable
    Object fetchHistories(
            @NotNull Continuation $completion
    );

    @Nullable
    Object fetchPredictions(
            @NotNull Continuation $completion
    );

    @Nullable
    Object getCampaigns(
            @NotNull Continuation $completion
    );

    @Nullable
    Object getMatches(
            @NotNull Continuation $completion
    );
}
