/*
 * Abstract list model whose subclasses supply the items, the item count and membership checks, and
 * that bind, move and update view holders by position.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SelectableListModel {
	public abstract void bindViewHolder(ItemViewHolder viewHolder, int i);

	public abstract boolean containsItem(Anchor anchor);

	public abstract ArrayList getItems();

	public abstract int getItemCount();

	public abstract void moveItem(RowHolder viewHolder, int i, int i2);

	public abstract void updateItem(RowHolder viewHolder, int i);
}
