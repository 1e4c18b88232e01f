package mm.cws.telenor.app.mvp.model.account.service_settings;

import com.google.gson.annotations.SerializedName;

/**
 * Pair of icon strings keyed icon2x and icon3x. They are independent, so either can be null while
 * the other is set.
 */
public class Image {

    @SerializedName("icon2x")
    private String mIcon2x;
    @SerializedName("icon3x")
    private String mIcon3x;

    /**
     * @return The Icon2x
     */
    public String getIcon2x() {
        return mIcon2x;
    }

    /**
     * @param icon2x The icon2x
     */
    public void setIcon2x(String icon2x) {
        this.mIcon2x = icon2x;
    }

    /**
     * @return The Icon3x
     */
    public String getIcon3x() {
        return mIcon3x;
    }

    /**
     * @param icon3x The icon3x
     */
    public void setIcon3x(String icon3x) {
        this.mIcon3x = icon3x;
    }

}
