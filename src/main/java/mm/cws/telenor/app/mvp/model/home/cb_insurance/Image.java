package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import unnamed.JsonName;

public class Image {

    /**
     * mX holds the "2x" value and m3X the "3x" one. Only mX and mLink have setters.
     */
    @JsonName("2x")
    private String mX;
    @JsonName("3x")
    private String m3X;
    @JsonName("link")
    private String mLink;

    public String getLink() {
        return mLink;
    }

    public String getM3X() {
        return m3X;
    }

    public String getX() {
        return mX;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }

    public void setX(String mX) {
        this.mX = mX;
    }
}
