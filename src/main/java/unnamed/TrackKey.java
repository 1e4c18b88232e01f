/*
 * Immutable key made from a name, two y0 values and two int offsets, with value-based equals and
 * hashCode computed over all five fields.
 */
package unnamed;

import com.google.android.exoplayer2.y0;

public final class TrackKey {

    public final String name;
    public final y0 first;
    public final y0 second;
    public final int offsetX;
    public final int offsetY;

    public TrackKey(String name, y0 first, y0 second, int offsetX, int offsetY) {
        // Passes gr.a a condition that holds only when at least one offset is zero. For example,
        // (3, 0) satisfies it and (3, 4) does not.
        gr.a(offsetX == 0 || offsetY == 0);
        // The name and both y0 values go through gr.d and gr.e before they are stored, and the y0
        // results are cast back to y0.
        this.name = gr.d(name);
        this.first = (y0) gr.e(first);
        this.second = (y0) gr.e(second);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an object of any other class is
        // never equal to a TrackKey.
        if (obj == null || TrackKey.class != obj.getClass()) {
            return false;
        }
        TrackKey other = (TrackKey) obj;
        return offsetX == other.offsetX
                && offsetY == other.offsetY
                && name.equals(other.name)
                && first.equals(other.first)
                && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        // Starts from 17 and mixes in the fields with a multiplier of 31, with the offsets first.
        // For example, offsets 0 and 2 give 17 * 31 + 0 = 527 and then 527 * 31 + 2 = 16339 before
        // the name and y0 hashes are added.
        int result = 17;
        result = 31 * result + offsetX;
        result = 31 * result + offsetY;
        result = 31 * result + name.hashCode();
        result = 31 * result + first.hashCode();
        return 31 * result + second.hashCode();
    }
}
