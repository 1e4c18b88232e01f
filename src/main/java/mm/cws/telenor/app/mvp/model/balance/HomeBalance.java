/*
 * Top level of the home balance response: a status plus data. getData().getAttribute() leads to
 * every balance section through HomeBalanceData.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class HomeBalance implements Serializable {

    private HomeBalanceData data;
    private String status;

    public HomeBalanceData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(HomeBalanceData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
