/*
 * Mutable holder for two integer avatar margins, left and top, both 0 until set and reached only
 * through their getters and setters.
 */
package mm.cws.telenor.app.mvp.model;

public class BoardCellPosition {

    public int getAVATAR_LEFT_MARGIN() {
        return AVATAR_LEFT_MARGIN;
    }

    public void setAVATAR_LEFT_MARGIN(int AVATAR_LEFT_MARGIN) {
        this.AVATAR_LEFT_MARGIN = AVATAR_LEFT_MARGIN;
    }

    public int getAVATAR_TOP_MARGIN() {
        return AVATAR_TOP_MARGIN;
    }

    public void setAVATAR_TOP_MARGIN(int AVATAR_TOP_MARGIN) {
        this.AVATAR_TOP_MARGIN = AVATAR_TOP_MARGIN;
    }

    private int AVATAR_LEFT_MARGIN;
    private int AVATAR_TOP_MARGIN;

}
