/*
 * Contract for an item that reports a size and its own index.
 */
package unnamed;

public interface Indexed {
    int getSize();

    int getIndex();
}
