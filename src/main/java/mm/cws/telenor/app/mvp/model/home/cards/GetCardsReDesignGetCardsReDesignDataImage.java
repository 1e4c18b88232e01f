/*
 * Holds two image strings that Gson fills from the JSON keys named in each field's SerializedName
 * annotation, with a getter and setter for each.
 */
package mm.cws.telenor.app.mvp.model.home.cards;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class GetCardsReDesignGetCardsReDesignDataImage implements Serializable {

    /**
     * Java serialization checks this value on read, so changing it stops older serialized copies
     * from loading.
     */
    private static final long serialVersionUID = 3541760588522319322L;
    @SerializedName("3x")
    private String img2x;
    @SerializedName("2x")
    private String img3x;

    public String getImg2x() {
        return img2x;
    }

    public String getImg3x() {
        return img3x;
    }

    public void setImg2x(String img2x) {
        this.img2x = img2x;
    }

    public void setImg3x(String img3x) {
        this.img3x = img3x;
    }
}
