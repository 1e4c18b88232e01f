package unnamed;

/**
 * Creates primary and secondary {@link State} instances.
 */
public interface ConfigFactory {
    /**
     * Both methods take the same inputs and differ only in which State they build.
     */
    State createPrimary(boolean hasResize, boolean hasSelections, ItemSource itemSource,
                        int sizeClass);

    State createSecondary(boolean hasResize, boolean hasSelections, ItemSource itemSource,
                          int sizeClass);
}
