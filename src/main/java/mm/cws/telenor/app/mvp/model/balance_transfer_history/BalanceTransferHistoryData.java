/*
 * Payload of the history reply: type, response language, shared app settings and a list of
 * transfer entries.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer_history;

import java.io.Serializable;
import java.util.ArrayList;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class BalanceTransferHistoryData implements Serializable {
    private static final long serialVersionUID = 5463875624724015846L;
    private String type;
    private String responseLanguage;
    private CommonApiSettings appSettings;
    /**
     * Null, not empty, when the JSON has no attribute key, so callers that iterate it must check
     * first.
     */
    private ArrayList<BalanceTransferHistoryDataAttribute> attribute;

    /**
     * The getter name differs from the field; Gson reads the field appSettings, so the getter name
     * has no effect on parsing.
     */
    public CommonApiSettings getApp_settings() {
        return appSettings;
    }

    public ArrayList<BalanceTransferHistoryDataAttribute> getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(ArrayList<BalanceTransferHistoryDataAttribute> attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }

}
