package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * One line of the postpaid plan description.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisPostpaidData implements Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
