/*
 * Pairs a section title with the current plan's data, voice and SMS details held in
 * AllBalanceDataAttributeCurrentPlanData; both fields are null until their setters run.
 */
package mm.cws.telenor.app.mvp.model.home.all_balance;

import java.io.Serializable;

public class AllBalanceDataAttributeCurrentPlan implements Serializable {


    private static final long serialVersionUID = -6399026145683817756L;
    private String title;
    private AllBalanceDataAttributeCurrentPlanData data;

    public AllBalanceDataAttributeCurrentPlanData getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(AllBalanceDataAttributeCurrentPlanData data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
