/*
 * Serializable holder for the message object of an error, exposed only through a getter.
 */
package mm.cws.telenor.app.mvp.model.common_error;

import java.io.Serializable;

public class CommonErrorErrors implements Serializable {

    private CommonErrorErrorsMessage message;

    public CommonErrorErrorsMessage getMessage() {
        return message;
    }
}
