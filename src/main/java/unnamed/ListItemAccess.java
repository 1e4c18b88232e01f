/*
 * Static helpers over an ItemWindow: one looks up an item by absolute position, the other copies
 * every loaded item into an ItemSnapshot with the window's offsets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListItemAccess {

    public static final Object getItemAt(final ItemWindow window, final int n) {
        return ListItemAccess.getItemAtOrNull(window, n);
    }
    
    public static final ItemSnapshot getSnapshot(final ItemWindow window) {
        return ListItemAccess.copyAllItems(window);
    }
    
    // Returns null for positions that lie outside the loaded range.
    private static final Object getItemAtOrNull(final ItemWindow window, final int n) {
        // Positions outside 0..size()-1 throw rather than return null.
        if (n < 0 || n >= window.size()) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Index: ");
            sb.append(n);
            sb.append(", Size: ");
            sb.append(window.size());
            throw new IndexOutOfBoundsException(sb.toString());
        }
        // Shift to a loaded index: with startOffset 3 and getCount 4, position 5 reads item 2,
        // position 8 gives null.
        final int n2 = n - window.startOffset();
        if (n2 >= 0 && n2 < window.getCount()) {
            return window.getItem(n2);
        }
        return null;
    }
    
    private static final ItemSnapshot copyAllItems(final ItemWindow window) {
        // Last loaded index; a window with getCount 0 yields -1, skipping the loop and producing
        // an empty list.
        final int n = window.getCount() - 1;
        final List items = new ArrayList<>();
        if (n >= 0) {
            int n2 = 0;
            while (true) {
                items.add(window.getItem(n2));
                if (n2 == n) {
                    break;
                }
                ++n2;
            }
        }
        return new ItemSnapshot(window.startOffset(), window.endOffset(), items);
    }
}
