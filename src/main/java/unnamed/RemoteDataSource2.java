/*
 * Remote source of history data. Three calls are suspend-style and take a Continuation, while
 * openStream returns a Flow of history lists.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RemoteDataSource2 {
    Object submitList(List<HistoryItemRequest> list, Continuation<? super kotlin.Unit> continuation);

    Flow<List<SpinAndWinHistoryData>> openStream(String key, int limit);

    Object fetchPage(String msisdn, int limit, Continuation<? super List<SpinAndWinHistoryData>> continuation);

    Object fetchItem(String key, Continuation<? super HistoryRange> continuation);
}
