/*
 * Read-only contract exposing an integer width and height.
 */
package unnamed;

public interface Dimensions {
    int getWidth();

    int getHeight();
}
