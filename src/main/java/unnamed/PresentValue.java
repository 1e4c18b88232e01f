package unnamed;

/**
 * Wrapper for Present values
 */
public final class PresentValue implements Wrapper {

    /**
     * This is the only instance that can hold null, because of() rejects null.
     */
    private static final PresentValue ABSENT = new PresentValue(null);

    private final Object value;

    private PresentValue(Object value) {
        this.value = value;
    }

    /**
     * Get the value
     *
     * @return The value
     */
    @Override
    public final Object getValue() {
        return value;
    }

    /**
     * @param instance The instance
     * @return the wrapper with your instance
     */
    public static Wrapper of(Object instance) {
        // Null is rejected here, so every wrapper made through of() holds a value.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new PresentValue(instance);
    }
}
