package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Titled list of postpaid entries; data is null, not empty, when never set.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPostpaid implements Serializable {

    private ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPostpaidData> data;
    private String title;

    private static final long serialVersionUID = -447391439486234816L;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPostpaidData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPostpaidData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
