/*
 * Holds an anchor's integer id and its x and y offsets, all fixed at construction.
 */
package unnamed;

public class Anchor {
    public final int id;
    public final float offsetX;
    public final float offsetY;

    public Anchor(int id, float offsetX, float offsetY) {
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
