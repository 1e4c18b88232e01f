/*
 * A read-only view of an ObjectMap's values, not a copy: size and contains delegate to the map,
 * and iteration walks the map's storage through MapValueIterator.
 */
package unnamed;

import java.util.Iterator;

public final class MapValuesCollection extends BaseCollection implements ReadOnlyCollection {
   private final ObjectMap map;

   public MapValuesCollection(ObjectMap map) {
      this.map = map;
   }

   @Override
   public int getSize() {
      return this.map.size();
   }

   @Override
   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public Iterator iterator() {
      return new MapValueIterator(this.map.getStorage());
   }
}
