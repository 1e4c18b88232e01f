package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * Four titled sections of the postpaid plan details, each holding a list of data entries.
 */
public class PlanDetailsPostpaidDataAttributeRelationShipis implements Serializable {

    /**
     * Any section may be null when absent, so check it before calling getData.
     */
    private PlanDetailsPostpaidDataAttributeRelationShipisPackDetails planDetails;
    private PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo payAsYouGo;
    private PlanDetailsPostpaidDataAttributeRelationShipisPostpaid postpaid;
    private PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition termsConditions;

    private static final long serialVersionUID = -7887255442413549824L;

    /**
     * Backed by the planDetails field; the accessor and setter are named PackDetails.
     */
    public PlanDetailsPostpaidDataAttributeRelationShipisPackDetails getPackDetails() {
        return planDetails;
    }

    public PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo getPayAsYouGo() {
        return payAsYouGo;
    }

    public PlanDetailsPostpaidDataAttributeRelationShipisPostpaid getPostpaid() {
        return postpaid;
    }

    /**
     * Backed by termsConditions; the accessor and setter use the singular TermsCondition.
     */
    public PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition getTermsCondition() {
        return termsConditions;
    }

    public void setPackDetails(PlanDetailsPostpaidDataAttributeRelationShipisPackDetails planDetails) {
        this.planDetails = planDetails;
    }

    public void setPayAsYouGo(PlanDetailsPostpaidDataAttributeRelationShipisPayAsYouGo payAsYouGo) {
        this.payAsYouGo = payAsYouGo;
    }

    public void setPostpaid(PlanDetailsPostpaidDataAttributeRelationShipisPostpaid postpaid) {
        this.postpaid = postpaid;
    }

    public void setTermsCondition(PlanDetailsPostpaidDataAttributeRelationShipisTermsCondition termsConditions) {
        this.termsConditions = termsConditions;
    }

}
