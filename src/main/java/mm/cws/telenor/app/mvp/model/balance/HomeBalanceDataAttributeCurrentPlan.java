/*
 * Titled wrapper around the current plan breakdown, returned by
 * HomeBalanceDataAttribute.getCurrentPlan(). getData() yields the
 * BalancePrepaidDataAttributeCurrentPlanData holding the data, SMS and voice parts.
 */
package mm.cws.telenor.app.mvp.model.balance;

import java.io.Serializable;

public class HomeBalanceDataAttributeCurrentPlan implements Serializable {

    private BalancePrepaidDataAttributeCurrentPlanData data;
    private String title;

    public BalancePrepaidDataAttributeCurrentPlanData getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(BalancePrepaidDataAttributeCurrentPlanData data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
