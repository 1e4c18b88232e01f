/*
 * Searches a stream for the read position of a requested time by repeatedly interpolating a target
 * position, reading through a SeekOperation and narrowing low and high bounds from each result.
 * startSeek creates SeekBounds from the TimestampSeekMap, and callers then invoke seek repeatedly;
 * each call either stores a new position in the PositionHolder and returns 1 so the caller moves
 * the input, or returns 0 when the input is already in place. finishSeek clears the shared
 * seekBounds, calls cleanup on the operation and then onSeekFinished, so isSeeking turns false
 * once a search ends. TimestampSeekMap reuses the same interpolation for the seek points it hands
 * out.
 */
package unnamed;

import java.io.IOException;

public abstract class BinarySearchSeeker {
   /**
    * Null when no search is running; set by startSeek, narrowed in place by seek and cleared by
    * finishSeek.
    */
   protected SeekBounds seekBounds;
   protected final SeekOperation seekOperation;
   /**
    * Once highTimeUs minus lowTimeUs of the bounds is at most this value, seek stops narrowing and
    * settles on lowTimeUs.
    */
   private final int minimumSearchRange;
   protected final TimestampSeekMap seekMap;

   protected BinarySearchSeeker(TimeMapping timeMapping, SeekOperation seekOperation, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, long lastPosition, int minimumSearchRange) {
      this.seekOperation = seekOperation;
      this.minimumSearchRange = minimumSearchRange;
      this.seekMap = new TimestampSeekMap(timeMapping, durationUs, startPosition, endPosition, startTimeUs, endTimeUs, lastPosition);
   }

   /**
    * Maps timeUs through the seek map's TimeMapping to get the probe position and starts the
    * bounds at the map's full start and end range, so the first target is interpolated across the
    * whole stream with lastPosition as the margin.
    */
   protected SeekBounds createBounds(long timeUs) {
      return new SeekBounds(
         timeUs,
         this.seekMap.timeToPosition(timeUs),
         this.seekMap.startPosition,
         this.seekMap.endPosition,
         this.seekMap.startTimeUs,
         this.seekMap.endTimeUs,
         this.seekMap.lastPosition
      );
   }

   public final SeekMap getSeekMap() {
      return this.seekMap;
   }

   // Narrows the search range until it is small enough or the target is found.
   public int seek(ExtractorInput input, PositionHolder positionHolder) throws IOException {
      // Each pass either returns or moves one side of the bounds, which recomputes targetPosition
      // for the next pass; seekBounds is expected to have been set by startSeek beforehand.
      while (true) {
         SeekBounds bounds = (SeekBounds)Assertions.i(this.seekBounds);
         long lowBound = bounds.getLowTimeUs();
         long highBound = bounds.getHighTimeUs();
         long targetPosition = bounds.getTargetPosition();
         // Example: with minimumSearchRange 100000 and bounds of 0 and 80000, the search ends here
         // at 0, and the caller is told to move there unless the input already sits at it.
         if (highBound - lowBound <= (long)this.minimumSearchRange) {
            this.finishSeek(false, lowBound);
            return this.resultForPosition(input, lowBound, positionHolder);
         }

         // A target behind the input or more than 262144 ahead cannot be skipped to, so the caller
         // is asked to reposition to targetPosition; the bounds stay set, and the next seek call
         // continues from them.
         if (!this.skipInputTo(input, targetPosition)) {
            return this.resultForPosition(input, targetPosition, positionHolder);
         }

         input.e();
         // The operation reads at the mapped position stored in the bounds, not at targetPosition.
         SeekResult result = this.seekOperation.read(input, bounds.getPosition());
         switch (result.type) {
            // -3 is the UNSET type: the search ends without a hit at targetPosition.
            case -3:
               this.finishSeek(false, targetPosition);
               return this.resultForPosition(input, targetPosition, positionHolder);
            // -2 comes from SeekResult.target and replaces the low pair, -1 comes from positionAt
            // and replaces the high pair; both recompute the target and loop again.
            case -2:
               bounds.updateLow(result.timeUs, result.position);
               break;
            case -1:
               bounds.updateHigh(result.timeUs, result.position);
               break;
            // 0 comes from found: the input is skipped toward the reported position when that is
            // within skip range, and the search finishes as a hit.
            case 0:
               this.skipInputTo(input, result.position);
               this.finishSeek(true, result.position);
               return this.resultForPosition(input, result.position, positionHolder);
            default:
               throw new IllegalStateException("Invalid case");
         }
      }
   }

   public final boolean isSeeking() {
      return this.seekBounds != null;
   }

   /**
    * Bounds are cleared first so isSeeking already reports false while cleanup and the
    * onSeekFinished hook run.
    */
   protected final void finishSeek(boolean foundTarget, long position) {
      this.seekBounds = null;
      this.seekOperation.cleanup();
      this.onSeekFinished(foundTarget, position);
   }

   /**
    * Hook for subclasses; does nothing here.
    */
   protected void onSeekFinished(boolean foundTarget, long position) {
   }

   /**
    * Returns 0 when the input already sits at position; otherwise it stores position in
    * positionHolder.a and returns 1 so the caller repositions the input.
    */
   protected final int resultForPosition(ExtractorInput input, long position, PositionHolder positionHolder) {
      if (position == input.getPosition()) {
         return 0;
      } else {
         positionHolder.a = position;
         return 1;
      }
   }

   /**
    * A repeated request for the same timeUs keeps the existing, already narrowed bounds so an
    * interrupted search resumes; a new time, or no running search, starts fresh bounds.
    */
   public final void startSeek(long timeUs) {
      if (this.seekBounds == null || this.seekBounds.getTimeUs() != timeUs) {
         this.seekBounds = this.createBounds(timeUs);
      }
   }

   /**
    * Works on the distance from the current input position: with the input at 1000 and position
    * 5000, 4000 is passed to input.l and true is returned; position 500 gives -500 and returns
    * false without touching the input.
    */
   protected final boolean skipInputTo(ExtractorInput input, long position) throws IOException {
      position -= input.getPosition();
      if (position >= 0L && position <= 262144L) {
         input.l((int)position);
         return true;
      } else {
         return false;
      }
   }

   /**
    * Mutable search state: the requested time and its mapped position stay fixed, while the low
    * and high pairs narrow and targetPosition is recomputed after every update.
    */
   protected static class SeekBounds {
      private final long timeUs;
      private final long position;
      private final long dataEndPosition;
      private long lowPosition;
      private long lowTimeUs;
      private long highPosition;
      private long highTimeUs;
      private long targetPosition;

      protected SeekBounds(long timeUs, long position, long lowPosition, long highPosition, long lowTimeUs, long highTimeUs, long dataEndPosition) {
         this.timeUs = timeUs;
         this.position = position;
         this.lowPosition = lowPosition;
         this.highPosition = highPosition;
         this.lowTimeUs = lowTimeUs;
         this.highTimeUs = highTimeUs;
         this.dataEndPosition = dataEndPosition;
         this.targetPosition = interpolatePosition(position, lowPosition, highPosition, lowTimeUs, highTimeUs, dataEndPosition);
      }

      /**
       * Scales value's offset within lowValue to highValue onto lowResult to highResult in float,
       * subtracts margin and a twentieth of the scaled offset, and passes that with lowResult and
       * highResult - 1 to ArrayUtils.r. Example: value 50 in 0 to 100 onto 1000 to 2000 with
       * margin 10 gives offset 500, estimate 1500, then 1500 - 10 - 25 = 1465. When either range
       * spans fewer than two units, lowResult is returned as is.
       */
      protected static long interpolatePosition(long value, long lowValue, long highValue, long lowResult, long highResult, long margin) {
         if (lowResult + 1L < highResult && lowValue + 1L < highValue) {
            long offset = (long)(((float)(highResult - lowResult) / (float)(highValue - lowValue)) * (float)(value - lowValue));
            long estimate = lowResult + offset;
            return ArrayUtils.r(estimate - margin - offset / 20L, lowResult, highResult - 1L);
         } else {
            return lowResult;
         }
      }

      private long getHighTimeUs() {
         return this.highTimeUs;
      }

      private long getLowTimeUs() {
         return this.lowTimeUs;
      }

      private long getTargetPosition() {
         return this.targetPosition;
      }

      private long getTimeUs() {
         return this.timeUs;
      }

      private long getPosition() {
         return this.position;
      }

      private void updateTarget() {
         this.targetPosition = interpolatePosition(this.position, this.lowPosition, this.highPosition, this.lowTimeUs, this.highTimeUs, this.dataEndPosition);
      }

      /**
       * Replaces the high pair and re-interpolates the target; seek passes the result's timeUs as
       * the first argument and its position as the second, and updateLow receives them the same
       * way.
       */
      private void updateHigh(long highPosition, long highTimeUs) {
         this.highPosition = highPosition;
         this.highTimeUs = highTimeUs;
         this.updateTarget();
      }

      private void updateLow(long lowPosition, long lowTimeUs) {
         this.lowPosition = lowPosition;
         this.lowTimeUs = lowTimeUs;
         this.updateTarget();
      }
   }

   /**
    * Uses the time value itself as the position.
    */
   public static final class IdentityTimeMapping implements TimeMapping {
      @Override
      public long toPosition(long timeUs) {
         return timeUs;
      }
   }

   protected interface SeekOperation {
      void cleanup();

      SeekResult read(ExtractorInput input, long position) throws IOException;
   }

   /**
    * Type codes read by seek: -3 for UNSET, -2 from target, -1 from positionAt and 0 from found;
    * found and UNSET carry the sentinel -9223372036854775807 as their time.
    */
   public static final class SeekResult {
      public static final SeekResult UNSET = new SeekResult(-3, -9223372036854775807L, -1L);
      private final int type;
      private final long timeUs;
      private final long position;

      private SeekResult(int type, long timeUs, long position) {
         this.type = type;
         this.timeUs = timeUs;
         this.position = position;
      }

      public static SeekResult positionAt(long timeUs, long position) {
         return new SeekResult(-1, timeUs, position);
      }

      public static SeekResult found(long position) {
         return new SeekResult(0, -9223372036854775807L, position);
      }

      public static SeekResult target(long timeUs, long position) {
         return new SeekResult(-2, timeUs, position);
      }
   }

   protected interface TimeMapping {
      long toPosition(long timeUs);
   }

   /**
    * Holds the fixed range that createBounds starts each search from.
    */
   public static class TimestampSeekMap implements SeekMap {
      private final TimeMapping timeMapping;
      private final long durationUs;
      private final long startPosition;
      private final long endPosition;
      private final long startTimeUs;
      private final long endTimeUs;
      private final long lastPosition;

      public TimestampSeekMap(TimeMapping timeMapping, long durationUs, long startPosition, long endPosition, long startTimeUs, long endTimeUs, long lastPosition) {
         this.timeMapping = timeMapping;
         this.durationUs = durationUs;
         this.startPosition = startPosition;
         this.endPosition = endPosition;
         this.startTimeUs = startTimeUs;
         this.endTimeUs = endTimeUs;
         this.lastPosition = lastPosition;
      }

      /**
       * Returns one seek point whose position is interpolated across the full start and end range
       * with lastPosition as the margin, the same estimate a new search uses for its first target.
       */
      @Override
      public SeekMap.SeekPoints b(long timeUs) {
         long position = SeekBounds.interpolatePosition(
            this.timeMapping.toPosition(timeUs),
            this.startPosition,
            this.endPosition,
            this.startTimeUs,
            this.endTimeUs,
            this.lastPosition
         );
         return new SeekMap.SeekPoints(new TimePosition(timeUs, position));
      }

      @Override
      public boolean g() {
         return true;
      }

      @Override
      public long getDurationUs() {
         return this.durationUs;
      }

      public long timeToPosition(long timeUs) {
         return this.timeMapping.toPosition(timeUs);
      }
   }
}
