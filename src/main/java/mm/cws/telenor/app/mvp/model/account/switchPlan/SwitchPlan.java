/*
 * Wraps a switch-plan response: a status string, a SwitchPlanData payload and an ErrorBody under
 * the errors key. It can be passed through Java serialization.
 */
package mm.cws.telenor.app.mvp.model.account.switchPlan;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.error_body.ErrorBody;

import com.google.gson.annotations.SerializedName;

public class SwitchPlan implements Serializable {
    /**
     * The fixed id keeps stored instances loadable across compatible field changes. Serializing
     * one also needs any non-null ErrorBody to be serializable.
     */
    private static final long serialVersionUID = 2706325226255307470L;

    private SwitchPlanData data;
    @SerializedName("errors")
    private ErrorBody errors;
    private String status;

    public SwitchPlanData getData() {
        return data;
    }

    public ErrorBody getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SwitchPlanData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
