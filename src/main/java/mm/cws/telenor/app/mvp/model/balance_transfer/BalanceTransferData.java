/*
 * Payload of a balance transfer reply: a type, a response language, shared app settings and the
 * transfer attribute that holds the result details.
 */
package mm.cws.telenor.app.mvp.model.balance_transfer;

import java.io.Serializable;

import mm.cws.telenor.app.mvp.model.CommonApiSettings;

public class BalanceTransferData implements Serializable {
    /**
     * Same number as BalanceTransferHistoryData; serialVersionUID is checked per class.
     */
    private static final long serialVersionUID = 5463875624724015846L;

    private String type;
    private String responseLanguage;
    /**
     * Has a getter but no setter, so after parsing it can only be read.
     */
    private CommonApiSettings appSettings;
    private BalanceTransferDataAttribute attribute;

    public CommonApiSettings getAppSettings() {
        return appSettings;
    }

    public BalanceTransferDataAttribute getAttribute() {
        return attribute;
    }

    public String getResponseLanguage() {
        return responseLanguage;
    }

    public String getType() {
        return type;
    }

    public void setAttribute(BalanceTransferDataAttribute attribute) {
        this.attribute = attribute;
    }

    public void setResponseLanguage(String responseLanguage) {
        this.responseLanguage = responseLanguage;
    }

    public void setType(String type) {
        this.type = type;
    }
}
