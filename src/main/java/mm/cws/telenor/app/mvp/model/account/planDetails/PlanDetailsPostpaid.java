package mm.cws.telenor.app.mvp.model.account.planDetails;

import java.io.Serializable;

/**
 * Postpaid plan details response with status and data. Changing serialVersionUID breaks reading
 * earlier serialized instances.
 */
public class PlanDetailsPostpaid implements Serializable {
    private PlanDetailsPostpaidData data;
    private String status;

    private static final long serialVersionUID = -5027596893897376749L;

    public PlanDetailsPostpaidData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(PlanDetailsPostpaidData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
