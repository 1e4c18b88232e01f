/*
 * Handle to a held resource: its value, size, type and release.
 */
package unnamed;

public interface ResourceHandle {

    Object get();

    int getSize();

    Class getType();

    void release();
}
