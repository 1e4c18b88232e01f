/*
 * Describes a cache by a size limit and an enabled flag; the static factories build it through a
 * CachePolicyBuilder.
 */
package unnamed;

public abstract class CachePolicy {

    public abstract int getLimit();

    public abstract boolean isEnabled();


    public static abstract class Builder {
        public abstract Builder setEnabled(boolean enabled);

        public abstract CachePolicy build();
    }

    public static CachePolicy ofSize(int bytes) {
        return builder(bytes).build();
    }

    /**
     * Enabled starts false, so ofSize returns a disabled policy unless setEnabled(true) is called
     * on the builder before build.
     */
    public static Builder builder(int limitBytes) {
        CachePolicyBuilder builder = new CachePolicyBuilder();
        builder.setLimit(limitBytes);
        builder.setEnabled(false);
        return builder;
    }
}
