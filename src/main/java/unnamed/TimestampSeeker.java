/*
 * Binary-search seeker for a frame-based stream. The base class gets a timestamp-to-sample
 * function, a seek operation, the sample range 0 to totalSamples and the byte length. The seek
 * operation scans byte by byte from the peek position for the next valid frame header and takes
 * its sample number. It then skips ahead and does the same again, and compares both values with
 * the target. The result is either the frame found, or a narrowed bound and position for the next
 * round.
 */
package unnamed;

import java.io.IOException;

/* package */ final class TimestampSeeker extends BinarySeekerBase {

    /**
     * Holds timestamp seeking information and does the actual seeking.
     */
    private static final class TimestampSeekOperation implements BinarySeekerBase.SeekOperation {

        private final StreamMetadata format;
        private final int targetSampleSize;
        private final FrameReader.SampleNumberHolder sampleHolder;

        private TimestampSeekOperation(StreamMetadata format, int targetSampleSize) {
            this.format = format;
            this.targetSampleSize = targetSampleSize;
            // The holder is reused on every scan, and after a header matches it holds that frame's
            // sample number.
            this.sampleHolder = new FrameReader.SampleNumberHolder();
        }

        /**
         * Returns the sample number of the next frame found from the current peek position, or the
         * total sample count if no such frame is found.
         */
        private long findNextSync(SeekableInput input) throws IOException {
            // Stops at the first position where the header check passes, or once fewer than
            // SAMPLE_SIZE_FOR_FRAME_SYNC_COMPARISON bytes remain before the end.
            while (input.getPeekPosition() < input.getLength() - SAMPLE_SIZE_FOR_FRAME_SYNC_COMPARISON
                    && !FrameReader.checkFrameHeaderFromPeek(
                    input, this.format, this.targetSampleSize, this.sampleHolder)) {
                input.advancePeekPosition(1);
            }
            // If no header was found, the rest of the input is skipped and totalSamples is
            // returned. With length 1000, the loop stops at 994, the test 994 < 994 fails, the
            // peek moves 6 bytes to 1000, and totalSamples comes back.
            if (input.getPeekPosition() < input.getLength() - SAMPLE_SIZE_FOR_FRAME_SYNC_COMPARISON) {
                return this.sampleHolder.sampleNumber;
            } else {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return this.format.totalSamples;
            }
        }

        @Override
        public BinarySeekerBase.SeekResult read(SeekableInput input, long targetTimestampUs) throws IOException {
            long startPosition = input.getPosition();
            long targetTimestamp = this.findNextSync(input);
            long timestampPosition = input.getPeekPosition();
            // Moves the peek on by the larger of 6 and maxFrameSize, so the second scan starts
            // past the first header.
            input.advancePeekPosition(Math.max(6, this.format.maxFrameSize));
            long nextTimestamp = this.findNextSync(input);
            long nextTimestampPosition = input.getPeekPosition();
            // The target lies between the two frames, so the first header's position is the
            // answer. For example, values 4096 and 8192 with a target of 5000 give found at
            // timestampPosition.
            if (targetTimestamp <= targetTimestampUs && nextTimestamp > targetTimestampUs) {
                return BinarySeekerBase.SeekResult.found(timestampPosition);
            } else if (nextTimestamp <= targetTimestampUs) {
                // Both frames are at or below the target, so the search continues above, bounded
                // by the second frame and its position.
                return BinarySeekerBase.SeekResult.target(nextTimestamp, nextTimestampPosition);
            } else {
                // The target lies below the first frame, so the search is narrowed from above
                // using the first value and the position where this read began.
                return BinarySeekerBase.SeekResult.positionAt(targetTimestamp, startPosition);
            }
        }

        @Override
        public void cleanup() {
            SeekOperationDefaults.cleanup(this);
        }

    }

    /**
     * The number of bytes to search when checking for frame sync during binary search.
     */
    private static final int SAMPLE_SIZE_FOR_FRAME_SYNC_COMPARISON = 6;

    public TimestampSeeker(
            StreamMetadata format, int targetSampleSize, long inputLength, long totalDurationUs) {
        // The same floor of max(6, maxFrameSize) that read skips between its two scans is also
        // passed to the base class as its last argument.
        super(
                format::getSampleNumber,
                new TimestampSeekOperation(format, targetSampleSize),
                format.getDurationUs(),
                0L,
                format.totalSamples,
                inputLength,
                totalDurationUs,
                format.getApproxBytesPerFrame(),
                Math.max(SAMPLE_SIZE_FOR_FRAME_SYNC_COMPARISON, format.maxFrameSize));
    }

}
