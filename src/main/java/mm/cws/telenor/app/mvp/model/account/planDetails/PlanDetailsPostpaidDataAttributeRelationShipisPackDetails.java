package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Titled list of pack detail entries; data is null, not empty, when never set.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPackDetails implements Serializable {

    private ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPackDetailsData> data;
    private String title;

    private static final long serialVersionUID = 7446682257665515799L;

    /**
     * Returns the live list, so changes made by the caller alter this object.
     */
    public ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPackDetailsData> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(ArrayList<PlanDetailsPostpaidDataAttributeRelationShipisPackDetailsData> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
