/*
 * Mutable pair of integer X and Y offsets, both 0 until set.
 */
package unnamed;

public class OffsetHolder extends BaseModel implements IndicatorItem {
    private int offsetX;
    private int offsetY;

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public void setOffsetX(int i) {
        this.offsetX = i;
    }

    public void setOffsetY(int i) {
        this.offsetY = i;
    }
}
