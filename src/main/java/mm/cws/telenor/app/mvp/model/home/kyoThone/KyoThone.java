/*
 * Holds a status string and a KyoThoneData, both readable and replaceable through getters and
 * setters.
 */
package mm.cws.telenor.app.mvp.model.home.kyoThone;

import java.io.Serializable;

public class KyoThone implements Serializable {

    /**
     * Java serialization checks this value on read, so changing it breaks loading of copies
     * serialized earlier.
     */
    private static final long serialVersionUID = 7520543671444691290L;
    private String status;
    private KyoThoneData data;

    public KyoThoneData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(KyoThoneData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
