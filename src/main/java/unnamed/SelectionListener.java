/*
 * Callback reporting that the item with the given id became selected or unselected.
 */
package unnamed;

public interface SelectionListener {
    void onSelectionChanged(ItemId itemId, boolean selected);
}
