package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;

/**
 * A value-added service the user has subscribed to.
 */
public class VasDataAttributeSubscribed implements Serializable {
    private String title;
    /** The service's code, which vas/update names as offerId. */
    private String billingCode;

    public String getTitle() {
        return title;
    }

    public String getBillingCode() {
        return billingCode;
    }
}
