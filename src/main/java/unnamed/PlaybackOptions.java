/*
 * Mutable holder with setters for a target BitMatrix, width, height, depth and an enabled flag.
 * Only the target can be read back, and the setters store values without checks.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public final class PlaybackOptions {

    private BitMatrix target;

    private int width;

    private int height;

    private int depth;

    private boolean enabled;

    public BitMatrix getTarget() {
        return target;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setTarget(BitMatrix target) {
        this.target = target;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
