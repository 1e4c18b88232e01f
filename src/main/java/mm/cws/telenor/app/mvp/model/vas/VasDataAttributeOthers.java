package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;

/**
 * A value-added service the user can subscribe to.
 */
public class VasDataAttributeOthers implements Serializable {
    private String title;
    private String price;
    /** The service's code, which vas/update names as offerId. */
    private String billingCode;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getBillingCode() {
        return billingCode;
    }
}
