/*
 * Serializable wrapper around one errors block, which can only be read.
 */
package mm.cws.telenor.app.mvp.model.common_error;

import java.io.Serializable;

public class CommonError implements Serializable {

    private CommonErrorErrors errors;

    public CommonErrorErrors getErrors() {
        return errors;
    }
}
