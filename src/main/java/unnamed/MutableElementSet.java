package unnamed;

/**
 * Set whose add and remove operations return the updated set.
 */
public interface MutableElementSet extends MutableSetView, ReadOnlyCollection {
    /**
     * Callers should keep the returned set rather than rely on the receiver.
     */
    MutableElementSet withElement(Object object);

    MutableElementSet withoutElement(Object object);
}
