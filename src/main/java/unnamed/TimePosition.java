/*
 * Immutable pair of timeUs and position with value equality, a matching hash and a shared ZERO
 * instance.
 */
package unnamed;

public final class TimePosition {
    public final long timeUs;
    public final long position;
    public static final TimePosition ZERO;

    public TimePosition(long timeUs, long position) {
        super();
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && TimePosition.class == other.getClass()) {
            TimePosition that = (TimePosition) other;
            return this.timeUs != that.timeUs ? false : this.position == that.position;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each long is cast to int before combining, which keeps only its low 32 bits. Example:
        // timeUs 2 and position 5 give 2*31+5 = 67.
        return (int) this.timeUs * 31 + (int) this.position;
    }

    @Override
    public String toString() {
        return "[timeUs=" + this.timeUs + ", position=" + this.position + "]";
    }

    static {
        ZERO = new TimePosition(0L, 0L);
    }
}
