package mm.cws.telenor.app.mvp.model.home.cards;

import unnamed.JsonName;

/**
 * Holds the title and description strings under the same-named JSON keys. Both fields are public
 * and can be changed by any caller.
 */
public class ConsentPopUpForCharging {

    @JsonName("title")
    public String title;

    @JsonName("description")
    public String description;
}
