/*
 * Lists the two shapes an image can take: a circle or a rounded rectangle.
 */
package unnamed;

public enum ImageShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
