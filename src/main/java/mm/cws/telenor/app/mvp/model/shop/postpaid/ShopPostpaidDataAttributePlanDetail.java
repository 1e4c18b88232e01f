package mm.cws.telenor.app.mvp.model.shop.postpaid;

import java.io.Serializable;

/**
 * One benefit of a postpaid plan: its type (which picks the icon), label and volume.
 */
public class ShopPostpaidDataAttributePlanDetail implements Serializable {
    private String type;
    private String label;
    private String volume;

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getVolume() {
        return volume;
    }
}
