package mm.cws.telenor.app.mvp.model.vas;

import java.io.Serializable;

/**
 * A value-added service the user has subscribed to.
 */
public class VasDataAttributeSubscribed implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }
}
