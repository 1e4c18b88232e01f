package unnamed;

/**
 * Unlike java.io.Closeable, close declares no checked exception.
 */
public interface Closeable2 {

    /**
     * Closes this object
     */
    void close();
}
