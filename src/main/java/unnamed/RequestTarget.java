/*
 * Holds a DrawBlock request that can be read and replaced.
 */
package unnamed;

public interface RequestTarget {
    DrawBlock getRequest();

    void setRequest(DrawBlock request);
}
