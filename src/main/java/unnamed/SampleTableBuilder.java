/*
 * Splits a chunk table of equal-sized samples into a flat table of read pieces, each at most 8192
 * bytes of consecutive samples from one chunk. build sizes its parallel arrays with a counting
 * pass and fills them in a second pass. It then adds the largest piece size and the total
 * duration.
 */
package unnamed;

abstract class SampleTableBuilder {

    /**
     * The arrays are parallel and indexed by piece, and the constructor stores them without
     * copying.
     */
    public static final class SampleTable {
        public final long[] offsets;
        public final int[] sizes;
        public final int maxSize;
        public final long[] timestampsUs;
        public final int[] flags;
        public final long durationUs;

        private SampleTable(long[] offsets, int[] sizes, int maxSize, long[] timestampsUs,
                int[] flags, long durationUs) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maxSize = maxSize;
            this.timestampsUs = timestampsUs;
            this.flags = flags;
            this.durationUs = durationUs;
        }
    }

    public static SampleTable build(int bytesPerSample, long[] chunkOffsets,
            int[] samplesPerChunk, long sampleDurationUs) {
        int bytesInChunk = 8192;
        // Each chunk is split into pieces of at most this many samples.
        int samplesPerPiece = bytesInChunk / bytesPerSample;
        // This count must equal the number of pieces the loop below writes, since every array is
        // sized by it.
        int pieceCount = 0;
        for (int chunkSamples : samplesPerChunk) {
            pieceCount += ArrayUtils.ceilDivide(chunkSamples, samplesPerPiece);
        }
        long[] offsets = new long[pieceCount];
        int[] sizes = new int[pieceCount];
        long[] timestamps = new long[pieceCount];
        int[] flags = new int[pieceCount];
        int sampleIndex = 0;
        int pieceIndex = 0;
        int maxSize = 0;
        for (int chunkIndex = 0; chunkIndex < samplesPerChunk.length; chunkIndex++) {
            int remainingSamples = samplesPerChunk[chunkIndex];
            // chunkOffsets is indexed in step with samplesPerChunk, so it must be at least as
            // long; pieces within a chunk are laid out back to back from this offset.
            long offset = chunkOffsets[chunkIndex];
            while (remainingSamples > 0) {
                // For example, 4-byte samples give 2048 per piece, and a 5000-sample chunk yields
                // pieces of 2048, 2048 and 904 samples, sized 8192, 8192 and 3616 bytes at offsets
                // +0, +8192 and +16384.
                int chunkSampleCount = Math.min(samplesPerPiece, remainingSamples);
                offsets[pieceIndex] = offset;
                sizes[pieceIndex] = bytesPerSample * chunkSampleCount;
                maxSize = Math.max(maxSize, sizes[pieceIndex]);
                // sampleIndex counts samples across all chunks, so timestamps run on across chunk
                // boundaries.
                timestamps[pieceIndex] = sampleIndex * sampleDurationUs;
                flags[pieceIndex] = 1;
                offset += sizes[pieceIndex];
                sampleIndex += chunkSampleCount;
                remainingSamples -= chunkSampleCount;
                pieceIndex++;
            }
        }
        return new SampleTable(offsets, sizes, maxSize, timestamps, flags, sampleDurationUs * sampleIndex);
    }
}
