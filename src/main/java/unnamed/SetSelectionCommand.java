/*
 * Immutable edit command that sets a buffer's selection to a requested range. applyTo clamps both
 * ends into the buffer's length and orders them. Equality and hashing use the raw, unclamped start
 * and end.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class SetSelectionCommand implements EditCommand {
   private final int start;
   private final int end;

   public SetSelectionCommand(int start, int end) {
      super();
      this.start = start;
      this.end = end;
   }

   @Override
   public void applyTo(EditingBuffer buffer) {
      int clampedStart = RangesKt.coerceIn(this.start, 0, buffer.getLength());
      int clampedEnd = RangesKt.coerceIn(this.end, 0, buffer.getLength());
      // With length 5, start 8 and end 2 clamp to 5 and 2, so the selection becomes (2, 5). Equal
      // ends fall to the else branch, which gives the same collapsed selection either way.
      if (clampedStart < clampedEnd) {
         buffer.setSelection(clampedStart, clampedEnd);
      } else {
         buffer.setSelection(clampedEnd, clampedStart);
      }

   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof SetSelectionCommand)) {
         return false;
      }
      SetSelectionCommand command = (SetSelectionCommand)other;
      if (this.start != command.start) {
         return false;
      }
      return this.end == command.end;
   }

   @Override
   public int hashCode() {
      int result = this.start;
      // The hash is 31 * start + end; start 1 and end 2 give 33.
      result = result * 31 + this.end;
      return result;
   }

   @Override
   public String toString() {
      return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
   }
}
