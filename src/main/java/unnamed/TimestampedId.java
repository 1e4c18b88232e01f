/*
 * Abstract id-and-timestamp pair; create returns a TimestampedIdImpl holding the given values.
 */
package unnamed;

public abstract class TimestampedId {
    public abstract int getId();

    public abstract long getTimestamp();

    public static TimestampedId create(int id, long timestamp) {
        return new TimestampedIdImpl(id, timestamp);
    }
}
