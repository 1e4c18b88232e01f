/*
 * Wraps a status string, a KyoThoneCallData and a KyoThoneError. Status and data have setters.
 * errors has only a getter, so it can be filled only through reflection or deserialization.
 */
package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

public class KyoThoneCall implements Serializable {

    private static final long serialVersionUID = 5184679842648881133L;
    private KyoThoneError errors;
    private String status;
    private KyoThoneCallData data;

    public KyoThoneCallData getData() {
        return data;
    }

    public KyoThoneError getErrors() {
        return errors;
    }

    public String getStatus() {
        return status;
    }

    public void setData(KyoThoneCallData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
