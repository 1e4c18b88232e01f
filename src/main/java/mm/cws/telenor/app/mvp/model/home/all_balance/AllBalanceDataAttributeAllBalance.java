/*
 * Holds a titled list of balance groups, each an AllBalanceDataAttributeAllBalanceData; setData
 * keeps the passed list reference as is, so a null or empty list reaches callers unchanged.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBalanceDataAttributeAllBalance implements Serializable {


    private static final long serialVersionUID = 5462864053234032835L;
    private String title;
    private ArrayList<AllBalanceDataAttributeAllBalanceData> data;

    public ArrayList<AllBalanceDataAttributeAllBalanceData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<AllBalanceDataAttributeAllBalanceData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
