/*
 * Stores a table of chunks as parallel arrays holding an offset, size, time and flags for each
 * entry, and finds sync entries by time. The constructor checks that the arrays agree in length
 * and tags the flags of the last entry. Both search methods start from a binary search over
 * timesUs, then walk toward the start or the end until they reach an entry whose flags have bit 1
 * set.
 */
package unnamed;

final class ChunkIndex {
    public final long durationUs;
    public final long[] offsets;
    public final int length;
    public final int maximumChunkSize;
    public final int[] flags;
    public final long[] timesUs;
    public final int[] sizes;
    public final TrackInfo track;

    public ChunkIndex(TrackInfo track, long[] offsets, int[] sizes, int maximumChunkSize, long[] timesUs, int[] flags, long durationUs) {
        // The sizes, offsets and flags arrays must each match timesUs in length, so index i names
        // the same chunk in every array.
        Assertions.checkArgument(sizes.length == timesUs.length);
        Assertions.checkArgument(offsets.length == timesUs.length);
        Assertions.checkArgument(flags.length == timesUs.length);
        this.track = track;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumChunkSize = maximumChunkSize;
        this.timesUs = timesUs;
        this.flags = flags;
        this.durationUs = durationUs;
        this.length = offsets.length;
        // Empty tables skip the tag. The caller's flags array is stored by reference, so this
        // write changes the caller's array too.
        if (flags.length > 0) {
            int index = flags.length - 1;
            // marks the final sample
            flags[index] = flags[index] | 0x20000000;
        }
    }

    public int indexOfPreviousSyncSample(long timeUs)  {
        // Steps backward from the index the floor search returns until bit 1 of flags is set, and
        // returns -1 once it passes index 0 without finding one.
        int index = ArrayUtils.binarySearchFloor(this.timesUs, timeUs, true, false);
        while (index >= 0) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
            index--;
        }
        return -1;
    }

    public int indexOfNextSyncSample(long timeUs)  {
        // Steps forward from the index the ceiling search returns, and returns -1 once it passes
        // the last entry without finding a flagged one.
        int index = ArrayUtils.binarySearchCeil(this.timesUs, timeUs, true, false);
        while (index < this.timesUs.length) {
            if ((this.flags[index] & 1) != 0) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
