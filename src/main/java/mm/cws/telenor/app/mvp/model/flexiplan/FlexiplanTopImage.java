/*
 * Holds image strings read from the 2x, 3x and link keys; only link has a setter, so the other two
 * are filled by Gson alone.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class FlexiplanTopImage {

    @SerializedName("2x")
    private String m2X;

    @SerializedName("3x")
    private String m3X;

    @SerializedName("link")
    private String mLink;

    public String getLink() {
        return mLink;
    }

    public String getM2X() {
        return m2X;
    }

    public String getM3X() {
        return m3X;
    }

    public void setLink(String mLink) {
        this.mLink = mLink;
    }
}
