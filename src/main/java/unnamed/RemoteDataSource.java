package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Each fetch takes a continuation and returns an untyped result; only observeStatus returns a
 * Flow.
 */
public interface RemoteDataSource {
	Flow observeStatus(String id, int type);

	Object fetchDetail(String id, int type, Continuation continuation);

	Object fetchByKey(String key, Continuation continuation);

	Object fetchByName(String name, Continuation continuation);

	Object fetchItems(List items, Continuation continuation);
}
