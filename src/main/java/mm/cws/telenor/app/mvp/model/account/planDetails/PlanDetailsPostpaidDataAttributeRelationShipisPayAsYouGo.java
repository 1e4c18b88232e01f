package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Titled list of pay-as-you-go entries; data is null when never set.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo implements Serializable {

    private ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGoData> data;
    private String title;

    private static final long serialVersionUID = 7453240110277851611L;

    /**
     * Returns the stored list itself, so caller changes show up in this object.
     */
    public ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGoData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGoData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
