package unnamed;

import java.util.List;

/**
 * Continuation parameters mark suspending calls, whose results come back through them.
 */
public interface RemoteDataSource2 {
    Object submitList(List list, Continuation continuation);

    Flow openStream(String key, int limit);

    Object fetchPage(String str, int limit, Continuation continuation);

    Object fetchItem(String key, Continuation continuation);
}
