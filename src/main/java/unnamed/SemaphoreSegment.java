/*
 * Holds one segment of a semaphore's linked series, with SemaphoreKt.getSegmentSize() slots in an
 * atomic array and a link to the previous segment. onCancellation overwrites the slot at index
 * with the cancelled marker before calling onSlotCleaned; cause and context are not used.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

final class SemaphoreSegment extends ConcurrentSegment {
   private final AtomicReferenceArray slots;

   @Override
   public int getMaxSlots() {
      return SemaphoreKt.getSegmentSize();
   }

   @Override
   public void onCancellation(int index, Throwable cause, CoroutineContext context) {
      Symbol cancelled = SemaphoreKt.getCancelledMarker();
      this.getSlots().set(index, cancelled);
      this.onSlotCleaned();
   }

   @Override
   public String toString() {
      return "SemaphoreSegment[id=" + this.id + ", hashCode=" + this.hashCode() + ']';
   }

   public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
      super(id, prev, pointers);
      this.slots = new AtomicReferenceArray(SemaphoreKt.getSegmentSize());
   }

   public final AtomicReferenceArray getSlots() {
      return this.slots;
   }
}
