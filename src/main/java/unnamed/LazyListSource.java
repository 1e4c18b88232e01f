/*
 * Interface extending tp4 that exposes a lazy-layout state object, an item list and a cp4 items
 * provider.
 */
package unnamed;

import java.util.List;

public interface LazyListSource extends tp4 {
	androidx.compose.foundation.lazy.layout.c getListState();

	List getItems();

	cp4 getItemsProvider();
}
