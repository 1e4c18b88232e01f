package mm.cws.telenor.app.mvp.model.home.cards;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the title and description strings under the same-named JSON keys. Both fields are public
 * and can be changed by any caller.
 */
public class ConsentPopUpForCharging {

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;
}
