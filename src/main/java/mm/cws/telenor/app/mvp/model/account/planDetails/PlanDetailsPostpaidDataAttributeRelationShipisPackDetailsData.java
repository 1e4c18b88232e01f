package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * One line of the plan's pack details: its type (which picks the icon), title and value.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPackDetailsData implements Serializable {
    private String type;
    private String title;
    private String value;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
