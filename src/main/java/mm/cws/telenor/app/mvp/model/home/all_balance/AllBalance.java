/*
 * Holds the top of a balance response as a serializable pair: a status string and an
 * AllBalanceData payload, each read and written through plain getters and setters.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalance implements Serializable {


    private static final long serialVersionUID = -6766331788353837953L;
    private AllBalanceData data;
    private String status;

    public AllBalanceData getData() {
        return data;
    }

    public void setData(AllBalanceData data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
