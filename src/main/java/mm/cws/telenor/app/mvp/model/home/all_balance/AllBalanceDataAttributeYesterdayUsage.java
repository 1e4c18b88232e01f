/*
 * Holds a titled list of AllBalanceSummary entries for yesterday's usage; the getters return the
 * stored list reference itself, or null when none is stored.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;
import java.util.ArrayList;

public class AllBalanceDataAttributeYesterdayUsage implements Serializable {

    private static final long serialVersionUID = 6809736593962377809L;
    private String title;
    private ArrayList<AllBalanceSummary> summary;

    public ArrayList<AllBalanceSummary> getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
