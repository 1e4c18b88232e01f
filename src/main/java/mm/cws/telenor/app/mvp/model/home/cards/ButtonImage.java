/*
 * Holds two image strings that Gson reads from the JSON keys 2x and 3x. The class has no setters,
 * so both stay read-only after parsing.
 */
package mm.cws.telenor.app.mvp.model.home.cards;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ButtonImage implements Serializable {

    @SerializedName("2x")
    private String image2x;

    @SerializedName("3x")
    private String image3x;

    public String getImage2x() {
        return image2x;
    }

    public String getImage3x() {
        return image3x;
    }
}
