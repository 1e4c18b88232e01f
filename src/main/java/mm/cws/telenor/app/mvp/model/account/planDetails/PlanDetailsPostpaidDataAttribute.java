package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

public class PlanDetailsPostpaidDataAttribute implements Serializable {

    private Double planFee;
    private String planName;
    private String planCode;
    private PlanDetailsPostpaidDataAttributeRelationShipis relationships;

    private static final long serialVersionUID = -7683409647713792036L;

    public String getPlanCode() {
        return planCode;
    }

    /**
     * Double, so it is null when unset; unboxing it to double then throws NullPointerException.
     */
    public Double getPlanFee() {
        return planFee;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Returns relationships; the accessor keeps the RelationShipis spelling of its type.
     */
    public PlanDetailsPostpaidDataAttributeRelationShipis getRelationShipis() {
        return relationships;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRelationShipis(PlanDetailsPostpaidDataAttributeRelationShipis relationships) {
        this.relationships = relationships;
    }

}
