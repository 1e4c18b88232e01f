/*
 * Top-level reply for balance transfer settings: a status string and a data payload whose
 * attribute carries the limits and charges.
 */
package mm.cws.telenor.app.mvp.model.balance_trasnfer_settings;

import java.io.Serializable;

public class BalanceTrasnferSettings implements Serializable {

    private static final long serialVersionUID = -3816744064832650368L;
    /**
     * Null if the JSON has no data key.
     */
    private BalanceTrasnferSettingsData data;
    private String status;
    public BalanceTrasnferSettingsData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(BalanceTrasnferSettingsData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
