/*
 * Declares a record of metadata, code, start and end times, experiment ids, status, payload, title
 * and timestamp, read through abstract getters and built with the nested Builder. The static
 * factories create a TimedRecordImpl.Builder with the title or payload already set, and the caller
 * fills the rest before calling build.
 */
package unnamed;

public abstract class TimedRecord {
    public abstract Metadata getMetadata();

    public abstract Integer getCode();

    public abstract long getStartTime();

    public abstract long getEndTime();

    public abstract ExperimentIdsBase getExperimentIds();

    public abstract Status getStatus();

    public abstract byte[] getPayload();

    public abstract String getTitle();

    public abstract long getTimestamp();

    /**
     * setTitle and setPayload are package-private, so code outside this package can set those two
     * fields only by starting from builderWithTitle or builderWithPayload.
     */
    private static Builder directlyConstructedBuilder() {
        return new TimedRecordImpl.Builder();
    }

    public static Builder builderWithTitle(String title) {
        return directlyConstructedBuilder().setTitle(title);
    }

    public static Builder builderWithPayload(byte[] payload) {
        return directlyConstructedBuilder().setPayload(payload);
    }

    public abstract static class Builder {
        public abstract Builder setMetadata(Metadata value);

        public abstract Builder setCode(Integer value);

        public abstract Builder setStartTime(long value);

        public abstract Builder setEndTime(long value);

        public abstract Builder setExperimentIds(ExperimentIdsBase value);

        public abstract Builder setStatus(Status value);

        abstract Builder setPayload(byte[] value);

        abstract Builder setTitle(String value);

        public abstract Builder setTimestamp(long value);

        public abstract TimedRecord build();
    }
}
