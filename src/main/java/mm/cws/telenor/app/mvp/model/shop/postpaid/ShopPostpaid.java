/*
 * Holds a postpaid shop response as a status string plus a ShopPostpaidData body, with plain
 * accessors, and Serializable so it travels as one object.
 */
package mm.cws.telenor.app.mvp.model.shop.postpaid;

import java.io.Serializable;

public class ShopPostpaid implements Serializable{

    private static final long serialVersionUID = -1800684680171096841L;

    private ShopPostpaidData data;
    private String status;

    public ShopPostpaidData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(ShopPostpaidData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
