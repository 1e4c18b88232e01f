/*
 * Holds two image strings keyed image2x and image3x, mapped to mImage2x and mImage3x, with plain
 * getters and setters.
 */
package mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification;

import com.google.gson.annotations.SerializedName;

public class Image {

    @SerializedName("image2x")
    private String mImage2x;
    @SerializedName("image3x")
    private String mImage3x;


    public String getImage2x() {
        return mImage2x;
    }


    public String getImage3x() {
        return mImage3x;
    }


    public void setImage2x(String image2x) {
        mImage2x = image2x;
    }


    public void setImage3x(String image3x) {
        mImage3x = image3x;
    }

}
