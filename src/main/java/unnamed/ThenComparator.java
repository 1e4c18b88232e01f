/*
 * Orders items by the first comparator and uses the second only to break ties. On a tie, the
 * second comparator gets the two items' sort keys, not the items, so both arguments must be
 * SortableItem or the cast throws. For example, when first returns 0 and the keys are 3 and 5, the
 * result is whatever second returns for 3 and 5.
 */
package unnamed;

import java.util.Comparator;

public final class ThenComparator implements Comparator {
   final Comparator first;
   final Comparator second;

   public ThenComparator(Comparator first, Comparator second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final int compare(Object left, Object right) {
      int result = this.first.compare(left, right);
      result = result != 0 ? result : this.second.compare(((SortableItem)left).getSortKey(), ((SortableItem)right).getSortKey());
      return result;
   }
}
