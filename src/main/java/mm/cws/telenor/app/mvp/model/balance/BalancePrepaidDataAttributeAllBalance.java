/*
 * Groups a titled list of BalancePrepaidDataAttributeAllBalanceData entries;
 * HomeBalanceDataAttribute exposes it through getAllBalance().
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;
import java.util.ArrayList;

public class BalancePrepaidDataAttributeAllBalance implements Serializable {

    /**
     * This is null, not empty, when the response omits the list, so check it before iterating.
     */
    private ArrayList<BalancePrepaidDataAttributeAllBalanceData> data;
    private String  title;

    public ArrayList<BalancePrepaidDataAttributeAllBalanceData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<BalancePrepaidDataAttributeAllBalanceData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
