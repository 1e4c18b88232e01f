package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Titled list of terms and conditions entries; data is null, not empty, when never set.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition implements Serializable {

    private ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisTermsConditionData> data;
    private String title;

    private static final long serialVersionUID = -6571392719356237149L;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisTermsConditionData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisTermsConditionData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
