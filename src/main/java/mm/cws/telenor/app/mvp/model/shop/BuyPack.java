/*
 * Holds a purchase response as a status string plus a BuyPackData body, read and written through
 * plain accessors, and Serializable so it can travel as one value.
 */
package mm.cws.telenor.app.mvp.model.shop;

import java.io.Serializable;

public class BuyPack implements Serializable {

    private static final long serialVersionUID = 4272568452088897493L;

    private BuyPackData data;
    private String status;

    public BuyPackData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BuyPackData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
