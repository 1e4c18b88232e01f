package mm.cws.telenor.app.mvp.model.account;

import java.io.Serializable;

/**
 * Wraps account data with a status string; errors is a public field with no accessor.
 */
public class Account implements Serializable {
    private AccountData data;
    private String status;
    public Error errors;

    public class Error {
        public String message;
    }

    /**
     * Changing this makes earlier serialized Account instances fail to deserialize.
     */
    private static final long serialVersionUID = -2617452138718126099L;

    public AccountData getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public void setData(AccountData data) {
        this.data = data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
