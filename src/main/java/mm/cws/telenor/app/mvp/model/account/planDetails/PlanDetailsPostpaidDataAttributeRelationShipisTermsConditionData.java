package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * One line of the plan's terms and conditions.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipisTermsConditionData implements Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
