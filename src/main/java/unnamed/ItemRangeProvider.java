/*
 * Contract for a sequence of Range entries addressed by index. Each entry carries a start index, a
 * positive size and attached data. forEachInRange takes a start, an end and a Kotlin function to
 * apply.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ItemRangeProvider {
    int getCount();

    Range get(int index);

    void forEachInRange(int start, int end, Function1 action);

   public static final class Range {
      private final Object data;
      private final int size;
      private final int start;

      /**
       * The start is checked before the size, so Range(-1, 0, x) reports the start; any size of
       * zero or less is then rejected.
       */
      public Range(int index, int size, Object data) {
         this.start = index;
         this.size = size;
         this.data = data;
         String message;
         if (this.start < 0) {
            message = "startIndex should be >= 0, but was " + this.start;
            throw new IllegalArgumentException(message.toString());
         } else if (this.size <= 0) {
            message = "size should be >0, but was " + this.size;
            throw new IllegalArgumentException(message.toString());
         }
      }

      public final int getStart() {
         return this.start;
      }

      public final int getSize() {
         return this.size;
      }

      public final Object getData() {
         return this.data;
      }
   }
}
