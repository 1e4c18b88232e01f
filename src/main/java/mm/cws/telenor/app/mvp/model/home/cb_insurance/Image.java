/*
 * Holds two image strings for different resolutions and a link, all parsed by Gson. m3X can be
 * read but not set, while mX and mLink also have setters.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("2x")
    private String mX;
    @SerializedName("3x")
    private String m3X;
    @SerializedName("link")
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
