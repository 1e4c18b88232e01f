package mm.cws.telenor.app.mvp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the title and description strings under the same-named JSON keys. Both fields are public
 * and can be changed by any caller.
 */
public class ConsentPopUpForCharging implements java.io.Serializable {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /** The same popup as the app-wide model that the consent dialog takes. */
    public mm.cws.telenor.app.data.model.ConsentPopUpForCharging toGlobalConsentPopup() {
        return new mm.cws.telenor.app.data.model.ConsentPopUpForCharging(description, title);
    }
}
