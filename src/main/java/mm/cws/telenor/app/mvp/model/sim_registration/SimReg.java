/*
 * Serializable envelope for a SIM registration response, holding a status string, a SimRegData
 * payload and a CommonErrorErrors error block behind plain accessors.
 */
package mm.cws.telenor.app.mvp.model.sim_registration;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

public class SimReg implements Serializable {

    /**
     * Fixed serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 2679466086090816602L;
    private SimRegData data;
    private String status;
    private CommonErrorErrors errors;

    public SimRegData getData() {
        return data;
    }

    public CommonErrorErrors getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setData(SimRegData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
